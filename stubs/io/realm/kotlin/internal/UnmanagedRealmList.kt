// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.internal

import io.realm.kotlin.types.RealmList

/**
 * The list behind every RealmList here: stored objects keep their lists as these too.
 */
internal class UnmanagedRealmList<E>(elements: Collection<E> = emptyList()) : ArrayList<E>(elements), RealmList<E>
