/*
 * Singleton delegating every KMutableProperty1 call to the News::timestamp property reference.
 */
package com.talravan.data.news

import kotlin.reflect.KMutableProperty1

object NewsTimestampField : KMutableProperty1<News, Long> by News::timestamp
