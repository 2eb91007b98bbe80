/*
 * Serializable FAQ link; toEntity flattens the id and nested attributes url into one Room link
 * row.
 */
package com.talravan.data.config.faq

import com.talravan.data.base.BaseDto
import kotlinx.serialization.Serializable

@Serializable
class FaqLinkDto(
    val id: String,
    val attributes: Attributes
) : BaseDto<FaqLinkEntity> {

    @Serializable
    data class Attributes(
        val url: String
    )

    override fun toEntity() = FaqLinkEntity(
        id = id,
        url = attributes.url
    )
}
