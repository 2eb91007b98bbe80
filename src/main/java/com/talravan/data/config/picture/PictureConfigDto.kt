package com.talravan.data.config.picture

import com.talravan.data.base.BaseDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PictureConfigDto(
    val id: String,
    val attributes: Attributes,
) : BaseDto<PictureConfigEntity> {

    /**
     * Every field is optional so partial payloads still deserialize.
     */
    @Serializable
    data class Attributes(
        /** Max picture count the user can pick */
        @SerialName("max_picture_count") val maxCount: Int? = null,
        /** Minimum image size before it gets optimized */
        @SerialName("min_size") val minSize: Long? = null,
        /** Quality rate after optimization */
        @SerialName("quality") val quality: Int? = null,
        /** Size images get resized to */
        @SerialName("resize_size") val resizeSize: Long? = null,
    )

    /**
     * Each missing attribute gets a fallback, so an empty payload gives one picture, min and
     * resize size 500, and quality 80.
     */
    override fun toEntity(): PictureConfigEntity =
        PictureConfigEntity(
            maxCount = attributes.maxCount ?: 1,
            minSize = attributes.minSize ?: 500L,
            resizeSize = attributes.resizeSize ?: 500L,
            quality = attributes.quality ?: 80,
            id = id,
        )
}
