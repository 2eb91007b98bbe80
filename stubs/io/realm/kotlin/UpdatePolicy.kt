// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin

/**
 * What copyToRealm does with an object whose primary key is already stored: ERROR throws, ALL
 * overwrites every stored property of that object.
 */
public enum class UpdatePolicy {
    ERROR,
    ALL
}
