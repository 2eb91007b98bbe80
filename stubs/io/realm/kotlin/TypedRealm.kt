// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin

import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import kotlin.reflect.KClass

/**
 * What a Realm and the MutableRealm of a write have in common: queries and detached copies.
 */
public interface TypedRealm {

    /**
     * A query over the stored objects of [clazz]; [query] is a predicate in Realm's query
     * language whose placeholders $0, $1 … take [args] in order. A bad predicate, an unknown
     * property or a class outside the schema throws IllegalArgumentException here.
     */
    public fun <T : BaseRealmObject> query(
        clazz: KClass<T>,
        query: String = "TRUEPREDICATE",
        vararg args: Any?
    ): RealmQuery<T>

    /**
     * An unmanaged copy of a managed object and everything it links to. An unmanaged or invalid
     * object throws IllegalArgumentException.
     */
    public fun <T : BaseRealmObject> copyFromRealm(obj: T): T
}
