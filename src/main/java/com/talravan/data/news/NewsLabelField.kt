/*
 * Singleton delegating every KMutableProperty1 call to the News::label property reference.
 */
package com.talravan.data.news

import kotlin.reflect.KMutableProperty1

object NewsLabelField : KMutableProperty1<News, String> by News::label
