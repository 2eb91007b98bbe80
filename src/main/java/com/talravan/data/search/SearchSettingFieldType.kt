/*
 * A singleton mutable property reference that gives untyped get and set access to
 * SearchSetting.type.
 */
package com.talravan.data.search

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object `SearchSetting$Companion$io_realm_kotlin_fields$2` :
  MutablePropertyReference1Impl(SearchSetting::class.java, "type", "getType()Ljava/lang/String;", 0) {

  override fun get(receiver: Any?): Any? = (receiver as SearchSetting).type

  /**
   * This is a non-null cast: null throws rather than clearing type.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SearchSetting).type = value as String
  }
}
