// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.ext

import io.realm.kotlin.internal.ManagedObjects
import io.realm.kotlin.types.BaseRealmObject

/**
 * False for a managed object that was deleted or whose realm instance was closed; an unmanaged
 * object is always valid.
 */
public fun BaseRealmObject.isValid(): Boolean = ManagedObjects.isValid(this)
