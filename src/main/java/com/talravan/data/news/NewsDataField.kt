/*
 * Singleton delegating every KMutableProperty1 call to the News::data property reference.
 */
package com.talravan.data.news

import kotlin.reflect.KMutableProperty1

object NewsDataField : KMutableProperty1<News, Int?> by News::data
