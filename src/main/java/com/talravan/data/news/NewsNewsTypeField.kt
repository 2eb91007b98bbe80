/*
 * Singleton delegating every KMutableProperty1 call to the News::newsType property reference.
 */
package com.talravan.data.news

import kotlin.reflect.KMutableProperty1

object NewsNewsTypeField : KMutableProperty1<News, Int> by News::newsType
