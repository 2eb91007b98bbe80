/*
 * Singleton delegating every KMutableProperty1 call to the nullable News::from reference.
 */
package com.talravan.data.news

import com.talravan.data.user.User
import kotlin.reflect.KMutableProperty1

object NewsFromField : KMutableProperty1<News, User?> by News::from
