package com.talravan.data.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * An API answer whose data is a single resource, read with kotlinx.serialization; the resource is
 * kept as JSON for the parser to decode into its Dto.
 */
@Serializable
class ApiReturnObjectDto(
    val data: JsonObject? = null,
    val included: List<JsonObject>? = null
) : BaseApiObjectDto()
