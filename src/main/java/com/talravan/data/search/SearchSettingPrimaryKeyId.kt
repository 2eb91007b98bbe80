/*
 * A singleton mutable property reference for SearchSetting.id that behaves the same as the id
 * field accessor object.
 */
package com.talravan.data.search

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object `SearchSetting$Companion$io_realm_kotlin_primaryKey$1` :
  MutablePropertyReference1Impl(SearchSetting::class.java, "id", "getId()Ljava/lang/String;", 0) {

  override fun get(receiver: Any?): Any? = (receiver as SearchSetting).id

  /**
   * Null throws rather than clearing the key.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SearchSetting).id = value as String
  }
}
