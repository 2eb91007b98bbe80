/*
 * Holds a set of Boolean module flags as a Realm object, and each getter reads either a plain JVM
 * field or the stored Realm row. The switch is io_realm_kotlin_objectReference: while it is null
 * the fields are the source of truth, and once it is set each getter goes through readBoolean,
 * which looks the property up by its name string. The modulePayment setter follows the same split.
 * It writes the field when unmanaged and otherwise checks validity, refuses primary-key changes
 * and writes through a native transport. The file-level suppression lets this code reach Realm's
 * internal members directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenneto.data.application

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.types.RealmObject

// Realm-backed module flags. Each accessor uses the plain field while the object is
// unmanaged and reads from or writes through the Realm object reference once it is managed.
@kotlin.OptIn(markerClass = [io.realm.kotlin.internal.InternalRealmApi::class, io.realm.kotlin.types.ExperimentalRealmSerializerApi::class])
public open class Application : RealmObject, RealmObjectInternal {
  @JvmField
  public var moduleHashtags: Boolean = false

  @JvmField
  public var moduleLab: Boolean = false

  @JvmField
  public var moduleLoop: Boolean = false

  @JvmField
  public var moduleMatchingSurvey: Boolean = false

  @JvmField
  public var modulePasswordReset: Boolean = false

  @JvmField
  public var modulePayment: Boolean = false

  @JvmField
  public var moduleSecretAdmirers: Boolean = false

  @JvmField
  public var moduleSmartphoto: Boolean = false

  @JvmField
  public var moduleSwipeRecommendations: Boolean = false

  @JvmField
  public var moduleThreadAudio: Boolean = false

  @JvmField
  public var moduleUserRating: Boolean = false

  @JvmField
  public var moduleUserRatingStats: Boolean = false

  @JvmField
  public var moduleVouchers: Boolean = false

  // Reads a boolean property of the managed object; a stored null fails on unboxing.
  private fun readBoolean(objectReference: RealmObjectReference<Application>, propertyName: String): Boolean {
    // propertyInfoOrThrow throws if the name is not a property of the class, so the string each
    // getter passes must match the schema name exactly.
    val value: realm_value_t = RealmInterop.realm_get_value(JvmMemAllocator,
        objectReference.objectPointer,
        objectReference.propertyInfoOrThrow(propertyName).key)
    val nonNullValue: realm_value_t? = when (value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
      true -> null
      false -> value
    }
    return nonNullValue?.get_boolean()!!
  }

  public fun getModuleHashtags(): Boolean {
    // Example: a new Application with moduleHashtags = true and no reference returns true from the
    // field; after it becomes managed, the same call returns whatever the Realm row holds for
    // "moduleHashtags", regardless of the field.
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleHashtags else
        readBoolean(objectReference,
        "moduleHashtags")
  }

  public fun getModuleLab(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleLab else
        readBoolean(objectReference, "moduleLab")
  }

  public fun getModuleLoop(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleLoop else
        readBoolean(objectReference, "moduleLoop")
  }

  public fun getModuleMatchingSurvey(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleMatchingSurvey else
        readBoolean(objectReference,
        "moduleMatchingSurvey")
  }

  public fun getModulePasswordReset(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) modulePasswordReset else
        readBoolean(objectReference,
        "modulePasswordReset")
  }

  /**
   * Reads the same property name that setModulePayment writes, so a value set on a managed object
   * is seen here on the next read.
   */
  public fun getModulePayment(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) modulePayment else
        readBoolean(objectReference, "modulePayment")
  }

  public fun setModulePayment(value: Boolean) {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    // Unmanaged: only the field changes and no Realm call is made, so no transaction or validity
    // check applies.
    if (objectReference == null) {
      modulePayment = value
    } else {
      val boxedValue: Any = value
      // Runs before the key lookup, so an invalid reference fails here rather than during the
      // native write.
      objectReference.checkValid()
      val key: PropertyKey = objectReference.propertyInfoOrThrow("modulePayment").key
      val metadata: ClassMetadata = objectReference.metadata
      // A class without a primary key yields null here, which makes the guard below always pass.
      val primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
      val primaryKey: PropertyKey? = primaryKeyProperty?.key
      // The primary key of a managed object cannot be changed.
      if (primaryKey != null && key == primaryKey) {
        // Builds a message such as "Cannot update primary key property 'Application.<name>'",
        // taking the class name from the reference and the property name from metadata.
        val name = metadata.get(primaryKey)!!.name
        throw IllegalArgumentException("Cannot update primary key property '"
            + objectReference.className + "." + name + "'")
      }
      // The tracking allocator owns the native memory behind the transport built below; free
      // releases it after the write, so the transport must not be used past that point.
      val allocator = JvmMemTrackingAllocator()
      // boxedValue holds a boxed Boolean, so it matches none of String, ByteArray or Long, and the
      // else branch writes it with booleanTransport(value).
      when (boxedValue) {
        is String -> RealmObjectHelper.setValueTransportByKey(objectReference,
            key, allocator.stringTransport(boxedValue))
        is ByteArray -> RealmObjectHelper.setValueTransportByKey(objectReference,
            key, allocator.byteArrayTransport(boxedValue))
        is Long -> RealmObjectHelper.setValueTransportByKey(objectReference,
            key, allocator.longTransport(boxedValue))
        else -> RealmObjectHelper.setValueTransportByKey(objectReference,
            key, allocator.booleanTransport(value))
      }
      allocator.free()
    }
  }

  public fun getModuleSecretAdmirers(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleSecretAdmirers else
        readBoolean(objectReference,
        "moduleSecretAdmirers")
  }

  public fun getModuleSmartphoto(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleSmartphoto else
        readBoolean(objectReference,
        "moduleSmartphoto")
  }

  public fun getModuleSwipeRecommendations(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleSwipeRecommendations else
        readBoolean(objectReference,
        "moduleSwipeRecommendations")
  }

  public fun getModuleThreadAudio(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleThreadAudio else
        readBoolean(objectReference,
        "moduleThreadAudio")
  }

  public fun getModuleUserRating(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleUserRating else
        readBoolean(objectReference,
        "moduleUserRating")
  }

  public fun getModuleUserRatingStats(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleUserRatingStats else
        readBoolean(objectReference,
        "moduleUserRatingStats")
  }

  /**
   * Like every getter here, the property name string alone selects the stored column, so renaming
   * the field without changing this string breaks the managed read.
   */
  public fun getModuleVouchers(): Boolean {
    val objectReference: RealmObjectReference<Application>? = this.io_realm_kotlin_objectReference
    return if (objectReference ==
        null) moduleVouchers else
        readBoolean(objectReference, "moduleVouchers")
  }
}
