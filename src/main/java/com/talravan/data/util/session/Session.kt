package com.talravan.data.util.session

import com.talravan.extension.realmDelete
import com.talravan.extension.realmInsertOrUpdate
import com.talravan.extension.realmQueryFirst
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A running session, stored under its type: the app's main session (start/end, from foreground to
 * background) and the misc sessions of the launch and logged parts. end hands the ended session,
 * with its duration, to the caller.
 */
class Session() : RealmObject {

    /**
     * One row per type. Starting a type again replaces its row and resets startTime.
     */
    @PrimaryKey
    var type: String = MAIN

    var startTime: Long = 0

    var endTime: Long = 0

    /**
     * Valid only once endTime is set. For example, start 1_000 and end 4_000 give 3_000 ms.
     */
    val duration: Long
        get() = endTime - startTime

    constructor(type: String) : this() {
        this.type = type
        this.startTime = System.currentTimeMillis()
    }

    companion object {
        private const val MAIN = "MAIN"

        enum class Type {
            LAUNCH,
            LOGGED
        }

        fun start(performAfter: () -> Unit) = startSession(MAIN, performAfter)

        fun end(onEnd: (Session?) -> Unit) = endSession(MAIN, onEnd)

        fun startMiscSession(type: Type) = startSession(type.name) {}

        /**
         * The ended misc session is not passed on. performAfter runs even when no session of that
         * type was started.
         */
        fun endMiscSession(type: Type, performAfter: () -> Unit) = endSession(type.name) { performAfter() }

        private fun startSession(type: String, performAfter: () -> Unit) {
            Session(type).realmInsertOrUpdate(performAfter)
        }

        /**
         * Without a started session of this type, onEnd gets null.
         */
        private fun endSession(type: String, onEnd: (Session?) -> Unit) {
            val session = Session().realmQueryFirst("type == $0", type)
            if (session == null) {
                onEnd(null)
                return
            }
            // endTime is set before the row is deleted, so the session handed to onEnd carries its
            // duration.
            session.endTime = System.currentTimeMillis()
            // onEnd runs only once the delete has finished.
            Session().realmDelete("type == $0", type) {
                onEnd(session)
            }
        }
    }
}
