// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.types

/**
 * Marks a class whose instances a realm stores. The class needs a constructor without arguments;
 * its fields are the stored properties, except those marked @Ignore.
 */
public interface RealmObject : BaseRealmObject
