/*
 * Contract for DTOs that convert themselves into an entity type through toEntity.
 */
package com.talravan.data.base

interface BaseDto<ENTITY> {
	fun toEntity() : ENTITY
}
