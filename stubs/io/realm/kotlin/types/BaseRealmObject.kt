// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

/**
 * Common type of the objects a realm stores.
 */
public interface BaseRealmObject : Deleteable
