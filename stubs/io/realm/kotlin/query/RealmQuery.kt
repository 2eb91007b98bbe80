// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.query

import io.realm.kotlin.types.BaseRealmObject

/**
 * A query over one class of a realm; it is evaluated on each find.
 */
public interface RealmQuery<T : BaseRealmObject> {

    /** Every object that matches, in stored order or in the order the predicate's SORT gives. */
    public fun find(): RealmResults<T>

    /** The first object that matches. */
    public fun first(): RealmSingleQuery<T>

    /** How many objects match. */
    public fun count(): RealmScalarQuery<Long>
}
