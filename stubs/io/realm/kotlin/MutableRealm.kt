// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin

import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject

/**
 * The realm as seen inside write { }: objects read here are live, and changes to them, copies
 * into the realm and deletes are committed together when the block returns.
 */
public interface MutableRealm : TypedRealm {

    /**
     * Stores [instance] and the objects it links to, and returns the managed object. An object
     * whose primary key is stored already is overwritten with UpdatePolicy.ALL and refused with
     * UpdatePolicy.ERROR.
     */
    public fun <T : RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T

    /**
     * Deletes a live object, or every object of live query results.
     */
    public fun delete(deleteable: Deleteable)

    /**
     * The live version of a managed object, or null when it is deleted or no longer valid.
     */
    public fun <T : BaseRealmObject> findLatest(obj: T): T?
}
