package com.talravan.ui.thread.list

import android.view.View

import com.talravan.extension.ViewExtension

/**
 * The row callbacks of ThreadListScreen, as classes rather than lambdas (see OnThreadClick).
 */
fun createBlockAction(threadListScreenViewModel: ThreadListScreenViewModel, index: Int): () -> Unit =
    ThreadBlockAction(threadListScreenViewModel, index)

/**
 * An open swipe expands the row and a closed swipe collapses it.
 */
fun createSwipeAction(threadListScreenViewModel: ThreadListScreenViewModel, index: Int): (Boolean) -> Unit =
    ThreadSwipeAction(threadListScreenViewModel, index)

/**
 * The status is taken when the action is built, not when it is tapped.
 */
fun createItemClickAction(
    isUserGoodStatus: Boolean,
    threadListItemScreenViewModel: ThreadListItemScreenViewModel,
    view: View
): () -> Unit = ThreadItemClickAction(isUserGoodStatus, threadListItemScreenViewModel, view)

class ThreadBlockAction(
    private val threadListScreenViewModel: ThreadListScreenViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Collapses the row first, then asks the screen to confirm the block.
        threadListScreenViewModel.onBlockUser(index)
    }
}

/**
 * The card reports whether it was swiped open (true) or closed (false).
 */
class ThreadSwipeAction(
    private val threadListScreenViewModel: ThreadListScreenViewModel,
    private val index: Int
) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        // Inverted because the screen takes "is collapsing": open gives false.
        threadListScreenViewModel.onThreadItemAnimation(index, !isOpen)
    }
}

/**
 * A user without good status can't be written to: the tap is rejected with haptic feedback.
 */
class ThreadItemClickAction(
    private val isUserGoodStatus: Boolean,
    private val threadListItemScreenViewModel: ThreadListItemScreenViewModel,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        if (isUserGoodStatus) {
            threadListItemScreenViewModel.onClick()
        } else {
            // The rejected tap posts no event.
            with(ViewExtension) { view.hapticFeedbackReject() }
        }
    }
}
