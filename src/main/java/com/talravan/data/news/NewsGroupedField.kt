/*
 * Singleton delegating every KMutableProperty1 call to the News::grouped property reference.
 */
package com.talravan.data.news

import kotlin.reflect.KMutableProperty1

object NewsGroupedField : KMutableProperty1<News, Int> by News::grouped
