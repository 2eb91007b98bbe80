/*
 * A singleton mutable property reference that reads and writes SearchSetting.boolValue through
 * untyped receivers and values.
 */
package com.talravan.data.search

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object `SearchSetting$Companion$io_realm_kotlin_fields$4` :
  MutablePropertyReference1Impl(SearchSetting::class.java, "boolValue", "getBoolValue()Ljava/lang/Boolean;", 0) {

  override fun get(receiver: Any?): Any? = (receiver as SearchSetting).boolValue

  /**
   * Null is stored as-is. A receiver that is not a SearchSetting, or a non-Boolean value, throws
   * ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SearchSetting).boolValue = value as Boolean?
  }
}
