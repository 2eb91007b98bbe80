// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin

/**
 * What MutableRealm.delete takes: a managed object or the results of a query.
 */
public interface Deleteable
