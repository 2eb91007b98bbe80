package com.talravan.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The meta block of an answer read with kotlinx.serialization; the counterpart of Meta. The
 * notification counters stay raw JSON, which MetaNotification.setCounters copies from.
 */
@Serializable
class MetaDto(
    val notifications: JsonObject? = null,
    val rewards: List<Reward>? = null,
    val message: String? = null
) {
    /**
     * Sent as is in the REWARD broadcast, hence java.io.Serializable.
     */
    @Serializable
    class Reward(
        val type: String? = null,
        val count: Int? = null,
        val progress: Float? = null,
        @SerialName("expire_at") val expireAt: Long? = null,
        @SerialName("max_ttl") val maxTtl: Int? = null
    ) : java.io.Serializable
}
