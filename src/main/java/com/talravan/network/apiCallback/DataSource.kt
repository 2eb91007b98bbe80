/*
 * Post-processes Retrofit responses after an API call: it optionally logs whether OkHttp used its
 * cache, reads the body's meta block on success, then checks the HTTP status for redirects. Meta
 * handling accepts two body shapes, BaseApiObject and BaseApiObjectDto. For each it saves
 * notification counters through MetaNotificationDao, broadcasts a counter update, may show an
 * in-app notification, and broadcasts each reward. A 409 becomes a banned-account broadcast and a
 * 402 becomes a delayed contextual shop broadcast. The object keeps no state of its own; every
 * effect goes through broadcasts, DAOs and coroutines.
 */
package com.talravan.network.apiCallback

import com.talravan.data.ResultState
import com.talravan.data.api.BaseApiObject
import com.talravan.data.api.BaseApiObjectDto
import com.talravan.data.notification.Notification
import com.talravan.data.notification.NotificationDao
import com.talravan.data.util.metaNotification.MetaNotification
import com.talravan.data.util.metaNotification.MetaNotificationDao
import com.talravan.extension.CallbackStatus
import com.talravan.extension.getStatus
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.DebugFeature
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.shop.ContextualShopHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.network.getShortCleanApiUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Helper to parse API results
 */
object DataSource {

    fun <T> mainParsing(response: Response<T>) {
        if (DebugFeature.HTTP_CACHE.isEnabled()) {
            debugLog(response)
        }

        // Meta is read only for a successful status, but redirectIfNeeded runs whatever the
        // status, so 402 and 409 responses still reach it.
        if (response.getStatus() == CallbackStatus.SUCCESS) {
            parseMeta(response.body())
        }

        redirectIfNeeded(response)
    }

    fun <T> parseMeta(responseBody: T) {
        (responseBody as? BaseApiObject)?.meta?.let { meta ->

            meta.notifications?.let {
                it.setCounters()

                // Parse notification info from meta data
                MetaNotificationDao.update(it) {
                    BroadcastHelper.throwBroadcast("NOTIFICATION_COUNTERS_UPDATE")
                }

                displayInternalNotificationIfNecessary(it)
            }

            // Sends one REWARD broadcast per reward, each carrying its reward under the same key;
            // an empty or null list sends none.
            meta.rewards?.forEach { reward ->
                BroadcastHelper.throwBroadcast(
                    "REWARD",
                    hashMapOf("REWARD" to reward)
                )
            }
        }

        (responseBody as? BaseApiObjectDto)?.meta?.let { meta ->

            meta.notifications?.let {
                // The DTO form has no MetaNotification of its own, so one is built from its
                // counters to reuse the same DAO and display path as the branch above.
                val internalNotification = MetaNotification().apply {
                    setCounters(it)
                }

                // Parse notification info from meta data
                MetaNotificationDao.update(internalNotification) {
                    BroadcastHelper.throwBroadcast("NOTIFICATION_COUNTERS_UPDATE")
                }

                displayInternalNotificationIfNecessary(internalNotification)
            }

            meta.rewards?.forEach { reward ->
                BroadcastHelper.throwBroadcast(
                    "REWARD",
                    hashMapOf("REWARD" to reward)
                )
            }
        }
    }

    fun displayInternalNotificationIfNecessary(internalNotification: MetaNotification?) {
        internalNotification?.let {
            // The notification is saved first and shown only in the update callback, so display
            // always follows the save.
            if (it.needInternalNotification()) {
                val notification = Notification(it)

                // A fresh Main scope is launched, so the caller returns before the save or display
                // happens.
                CoroutineScope(Dispatchers.Main).launch {
                    NotificationDao.update(notification) {
                        NotificationHelper.displayNotification(notification = notification)
                    }
                }
            }
        }
    }

    /**
     * Returns true when a 409 or 402 was handled and false otherwise; 409 is tested first, so one
     * response never triggers both.
     */
    fun <T> redirectIfNeeded(response: Response<T>): Boolean {
        return if (isBanned(response)) {
            // When the recovery URL header is absent, the broadcast is sent with a null extras
            // map.
            BroadcastHelper.throwBroadcast(
                "BANNED_ACCOUNT",
                response.headers()
                    .get("X-Aum-Account-Recovery-Url")?.let { hashMapOf<String, Any>("ACCOUNT_RECOVERY_URL" to it) }
            )
            true

        } else if (needDisplayShop(response)) {
            // The broadcast fires 500 ms later, but true is returned at once, before it is sent.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                // A POST whose short clean URL is "charms" is tagged as not enough charms and
                // opens the charms shop; any other 402 is a forced redirect to the subscriptions.
                val isCharm = response.raw().request.method == "POST" && getShortCleanApiUrl(
                    response.raw().request.url,
                    null
                ) == "charms"
                // Example: a POST whose short URL is "charms" gives CHARM with NOT_ENOUGH_CHARM; a
                // GET to the same URL gives SUB with FORCE_SHOP.
                val value =
                    if (isCharm) {
                        BiTrackerHelper.BuySourceValue.NOT_ENOUGH_CHARM
                    } else {
                        BiTrackerHelper.BuySourceValue.FORCE_SHOP
                    }

                BroadcastHelper.throwBroadcast(
                    "CONTEXTUAL_SHOP_REDIRECTION", hashMapOf(
                        "CONTEXTUAL_SHOP_TYPE" to if (isCharm) ContextualShopHelper.ContextualShopType.CHARM else ContextualShopHelper.ContextualShopType.SUB,
                        "SOURCE_VALUE" to value
                    )
                )
            }
            true

        } else {
            false
        }
    }

    fun needDisplayShop(response: Response<*>): Boolean {
        return response.code() == 402
    }

    fun isBanned(response: Response<*>): Boolean {
        return response.code() == 409
    }

    /**
     * Same 409 test for callers holding a ResultState rather than a raw Response.
     */
    fun isBanned(resultState: ResultState): Boolean {
        return resultState.httpStatusCode == 409
    }

    fun <T> debugLog(apiResponse: Response<T>) {
        // OkHttp leaves cacheResponse null when the cache was not used, so the two logs show which
        // source served the response.
        val cacheResponse = apiResponse.raw().cacheResponse
        DebugFeature.HTTP_CACHE.debug(message = "okhttp cacheResponse $cacheResponse")
        DebugFeature.HTTP_CACHE.debug(message = "okhttp networkResponse ${apiResponse.raw().networkResponse}")
    }
}
