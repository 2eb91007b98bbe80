/*
 * Singleton delegating every KMutableProperty1 call to the News::id property reference.
 */
package com.talravan.data.news

import kotlin.reflect.KMutableProperty1

object NewsIdField : KMutableProperty1<News, String> by News::id
