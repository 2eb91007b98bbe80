/*
 * A singleton mutable property reference that gives untyped get and set access to
 * SearchSetting.id.
 */
package com.talravan.data.search

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object `SearchSetting$Companion$io_realm_kotlin_fields$1` :
  MutablePropertyReference1Impl(SearchSetting::class.java, "id", "getId()Ljava/lang/String;", 0) {

  override fun get(receiver: Any?): Any? = (receiver as SearchSetting).id

  /**
   * This is a non-null cast: passing null throws instead of clearing the id.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SearchSetting).id = value as String
  }
}
