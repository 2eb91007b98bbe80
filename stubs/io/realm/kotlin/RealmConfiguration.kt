// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin

import io.realm.kotlin.internal.RealmInitializer
import io.realm.kotlin.types.BaseRealmObject
import java.io.File
import kotlin.reflect.KClass

/**
 * Which realm to open (its name, and its path in the app's files folder) and the classes it
 * holds.
 */
public class RealmConfiguration private constructor(
    public val name: String,
    public val path: String,
    public val schema: Set<KClass<out BaseRealmObject>>,
    public val deleteRealmIfMigrationNeeded: Boolean
) {

    public class Builder(private val schema: Set<KClass<out BaseRealmObject>>) {
        private var name: String = "default.realm"
        private var deleteRealmIfMigrationNeeded: Boolean = false

        public fun name(name: String): Builder = apply { this.name = name }

        /**
         * Opening the realm with another schema than the stored one then drops the stored data
         * instead of failing.
         */
        public fun deleteRealmIfMigrationNeeded(): Builder = apply { deleteRealmIfMigrationNeeded = true }

        public fun build(): RealmConfiguration {
            val path = RealmInitializer.filesDir?.let { File(it, name).path } ?: name
            return RealmConfiguration(name, path, schema, deleteRealmIfMigrationNeeded)
        }
    }
}
