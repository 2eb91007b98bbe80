/*
 * Wraps News::id, the same property NewsIdField wraps, under another singleton.
 */
package com.talravan.data.news

import kotlin.reflect.KMutableProperty1

object NewsPrimaryKeyField : KMutableProperty1<News, String> by News::id
