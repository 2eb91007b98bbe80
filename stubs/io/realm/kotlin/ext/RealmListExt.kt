// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.ext

import io.realm.kotlin.internal.UnmanagedRealmList
import io.realm.kotlin.types.RealmList

/**
 * A new unmanaged list holding [elements].
 */
public fun <T> realmListOf(vararg elements: T): RealmList<T> = UnmanagedRealmList(elements.asList())
