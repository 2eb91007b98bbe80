// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable
import io.realm.kotlin.types.BaseRealmObject

/**
 * The objects a query found: frozen copies when read from a Realm, live objects inside a write.
 */
public interface RealmResults<T : BaseRealmObject> : List<T>, Deleteable
