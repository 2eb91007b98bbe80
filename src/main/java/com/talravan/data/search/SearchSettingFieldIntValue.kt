/*
 * A singleton mutable property reference that gives untyped get and set access to
 * SearchSetting.intValue.
 */
package com.talravan.data.search

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object `SearchSetting$Companion$io_realm_kotlin_fields$3` :
  MutablePropertyReference1Impl(SearchSetting::class.java, "intValue", "getIntValue()Ljava/lang/Integer;", 0) {

  override fun get(receiver: Any?): Any? = (receiver as SearchSetting).intValue

  /**
   * Null clears the value. A non-Int value or a foreign receiver throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SearchSetting).intValue = value as Int?
  }
}
