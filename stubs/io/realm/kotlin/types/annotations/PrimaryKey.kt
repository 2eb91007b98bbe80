// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.types.annotations

/**
 * The property that identifies a stored object: a write of an object with the same value
 * replaces the stored one.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
public annotation class PrimaryKey
