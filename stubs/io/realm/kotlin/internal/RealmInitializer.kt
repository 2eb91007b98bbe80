// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.internal

import android.content.Context
import androidx.startup.Initializer
import java.io.File

/**
 * Startup initializer that records the app's files folder, where realm paths are placed.
 */
public class RealmInitializer : Initializer<Context> {

    override fun create(context: Context): Context {
        filesDir = context.filesDir
        return context
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    internal companion object {
        /** Null until the initializer has run: configurations then use the bare realm name. */
        @Volatile
        var filesDir: File? = null
    }
}
