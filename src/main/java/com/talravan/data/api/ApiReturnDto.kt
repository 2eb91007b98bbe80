package com.talravan.data.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * An API answer whose data is a list of resources, read with kotlinx.serialization; each resource
 * is kept as JSON for the parser to decode into its Dto.
 */
@Serializable
class ApiReturnDto(
    val data: List<JsonObject>? = null,
    val included: List<JsonObject>? = null
) : BaseApiObjectDto()
