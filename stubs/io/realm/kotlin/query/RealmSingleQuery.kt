// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.query

import io.realm.kotlin.types.BaseRealmObject

/**
 * Lacks asFlow, unlike Realm Kotlin's interface.
 */
public interface RealmSingleQuery<T : BaseRealmObject> {

    /** The first match, or null when nothing matches. */
    public fun find(): T?
}
