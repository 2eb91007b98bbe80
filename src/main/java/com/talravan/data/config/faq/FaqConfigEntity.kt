/*
 * Room row for the FAQ configuration, holding a nullable etag under id 0.
 */
package com.talravan.data.config.faq

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "faq_config")
class FaqConfigEntity(
    @PrimaryKey
    val id: Long = 0L,
    val etag: String?
)
