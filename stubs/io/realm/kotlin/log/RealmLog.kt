// Stands in for Realm Kotlin (io.realm.kotlin), which the registry does not serve for this build.
package io.realm.kotlin.log

import android.util.Log

/**
 * Realm's log: messages at [level] or above go to the Android log under the tag "REALM".
 */
public object RealmLog {

    /** WARN by default, as in Realm. */
    public var level: LogLevel = LogLevel.WARN

    public fun debug(message: String) {
        if (level <= LogLevel.DEBUG) Log.d(TAG, message)
    }

    public fun info(message: String) {
        if (level <= LogLevel.INFO) Log.i(TAG, message)
    }

    public fun warn(message: String) {
        if (level <= LogLevel.WARN) Log.w(TAG, message)
    }

    private const val TAG = "REALM"
}
