/*
 * Open kotlinx-serializable base class whose subclasses inherit an optional meta block, null when
 * absent.
 */
package com.talravan.data.api

import kotlinx.serialization.Serializable

@Serializable
open class BaseApiObjectDto(val meta: MetaDto? = null)
