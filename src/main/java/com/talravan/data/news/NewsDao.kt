/*
 * Reads, clears and inserts-or-updates stored News records through the imported extension
 * functions, keeping no state of its own.
 */
package com.talravan.data.news

import com.talravan.extension.realmDeleteAll
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryAll

object NewsDao {

    fun getAll(): List<News> {
        // A null query result becomes an empty list, so callers never receive null.
        return News().realmQueryAll() ?: emptyList()
    }

    fun deleteAll() {
        News().realmDeleteAll()
    }

    fun update(news: List<News>) {
        news.realmInsertOrUpdate()
    }
}
