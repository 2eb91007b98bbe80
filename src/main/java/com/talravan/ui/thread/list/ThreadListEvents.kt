package com.talravan.ui.thread.list

import com.talravan.data.user.User
import com.talravan.util.event.Events

/**
 * The one-shot actions of the conversation list, posted through the list screen's events.
 */
class ClickOnThreadsFilter : Events()

/**
 * Carries the user to confirm. A confirmed block calls blockUser on the list screen.
 */
class BlockUser(val user: User) : Events()
