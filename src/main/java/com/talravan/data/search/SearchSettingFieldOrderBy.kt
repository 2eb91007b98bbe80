/*
 * A singleton mutable property reference that gives untyped get and set access to
 * SearchSetting.orderBy.
 */
package com.talravan.data.search

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object `SearchSetting$Companion$io_realm_kotlin_fields$13` :
  MutablePropertyReference1Impl(SearchSetting::class.java, "orderBy", "getOrderBy()Ljava/lang/String;", 0) {

  override fun get(receiver: Any?): Any? = (receiver as SearchSetting).orderBy

  /**
   * This is a non-null cast: null throws rather than clearing orderBy, and a non-String value
   * throws ClassCastException.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SearchSetting).orderBy = value as String
  }
}
