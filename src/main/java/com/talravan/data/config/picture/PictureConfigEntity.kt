/*
 * Room row holding picture limits and optimization settings, keyed by a string id.
 */
package com.talravan.data.config.picture

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity("picture_config")
data class PictureConfigEntity(
    @PrimaryKey val id: String,
    val maxCount: Int,
    val minSize: Long,
    val quality: Int,
    val resizeSize: Long,
) {
    /**
     * Shows only id and maxCount.
     */
    override fun toString(): String = "id:$id maxCount:$maxCount"

    companion object
}
