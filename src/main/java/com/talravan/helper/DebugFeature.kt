package com.talravan.helper

import com.talravan.helper.log.LogHelper

/**
 * The parts of the app that write debug traces. A feature's traces go to [LogHelper] only while
 * it is enabled here; all are off in the shipped app. The name of the feature is also the key
 * under which its errors are reported.
 */
enum class DebugFeature(private val enabled: Boolean = false) {
    /**
     * Every entry takes the default false, so debug writes nothing until an entry passes true.
     */
    API_PARSER,
    BROADCAST,
    GOOGLE_PLAY_SERVICE,
    HTTP_CACHE,
    MIGRATION,
    NOTIFICATION,
    PICTURE,
    REALM,
    REENGAGE_BY_PROFILE_FIELD,
    SOUND,
    STRING,
    SWIPE,
    TRACKING,
    USER_LIST;

    fun isEnabled(): Boolean = enabled

    /**
     * Writes [message] under this feature's name, or under "NAME tag" when a [tag] is given.
     */
    fun debug(tag: String? = null, message: String) {
        if (isEnabled()) {
            // For example, SWIPE.debug("card", "x") logs under the tag "SWIPE card".
            LogHelper.d(if (tag != null) "$name $tag" else name, message)
        }
    }
}
