/*
 * A singleton mutable property reference that reads SearchSetting.setupValues and replaces the
 * whole RealmList through untyped values.
 */
package com.talravan.data.search

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object `SearchSetting$Companion$io_realm_kotlin_fields$12` :
  MutablePropertyReference1Impl(SearchSetting::class.java, "setupValues", "getSetupValues()Lio/realm/kotlin/types/RealmList;", 0) {

  override fun get(receiver: Any?): Any? = (receiver as SearchSetting).setupValues

  /**
   * Null throws here. Only the outer RealmList type is checked at runtime; because element types
   * are erased, a list with the wrong element type passes and fails only when its elements are
   * read.
   */
  override fun set(receiver: Any?, value: Any?) {
    (receiver as SearchSetting).setupValues = castList(value as RealmList<*>)
  }

  // Element type is inferred from the property's declared type.
  @Suppress("UNCHECKED_CAST")
  private fun <T> castList(list: RealmList<*>): RealmList<T> = list as RealmList<T>
}
