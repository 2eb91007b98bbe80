// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.query

/**
 * Lacks asFlow, unlike Realm Kotlin's interface.
 */
public interface RealmScalarQuery<T> {

    public fun find(): T
}
