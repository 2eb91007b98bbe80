/*
 * A singleton mutable property reference that gives untyped get and set access to
 * SearchSetting.unit.
 */
package com.talravan.data.search

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object `SearchSetting$Companion$io_realm_kotlin_fields$11` :
  MutablePropertyReference1Impl(SearchSetting::class.java, "unit", "getUnit()Ljava/lang/String;", 0) {

  override fun get(receiver: Any?): Any? = (receiver as SearchSetting).unit

  /**
   * This is a non-null cast: null throws rather than clearing unit.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SearchSetting).unit = value as String
  }
}
