// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.types

/**
 * A list property of a realm object: of values, or of links to other realm objects.
 */
public interface RealmList<E> : MutableList<E>
