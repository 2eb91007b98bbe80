/*
 * Handles the application API response. On success it parses the first item and derives reward
 * magic mode info from it. It then broadcasts an update, plus an upgrade request when a redirect
 * is set. It stores the application and reward, and refetches profile fields when the config etag
 * differs from the stored one. The resulting status is returned to the caller.
 */
package com.zenneto.network.apiCallback

import com.zenneto.data.api.ApiReturn
import com.zenneto.data.application.ApplicationDao
import com.zenneto.data.config.profileField.ProfileFieldDao
import com.zenneto.data.reward.Reward
import com.zenneto.data.reward.RewardDao
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.getStatus
import com.zenneto.helper.BroadcastHelper
import com.zenneto.helper.parser.Parser
import com.zenneto.network.APIError
import com.zenneto.network.apiCall.ApiCall
import retrofit2.Response

class ApiCallbackResponse {
    object ApplicationCallback {
        fun onResponse(response: Response<ApiReturn>): CallbackStatus {
            var status = response.getStatus()

            when (status) {
                CallbackStatus.SUCCESS -> {
                    // A missing body, a missing first item or a failed parse all leave application
                    // null, which turns SUCCESS into ERROR.
                    val application = response.body()?.firstItem?.let { Parser.parseApplication(it) }

                    if (application != null) {
                        // The reward is derived before anything is stored, and it is saved right
                        // after the application.
                        val reward = Reward.setMagicModeInfoFromApplication(application)

                        BroadcastHelper.throwBroadcast("APPLICATION_UPDATE")

                        if (application.redirectUpgrade.isNullOrEmpty().not()) {
                            BroadcastHelper.throwBroadcast(
                                "SHOULD_APP_UPGRADE",
                                hashMapOf("REDIRECT_UPGRADE" to application.redirectUpgrade)
                            )
                        }

                        ApplicationDao.update(application)
                        RewardDao.update(reward)

                        // With no stored config the right side is null, so any non-null configEtag
                        // triggers a refetch. A null configEtag with no stored config skips the
                        // fetch.
                        if (application.configEtag != ProfileFieldDao.getConfig()?.etag) {
                            ApiCall.getProfileFields(DefaultCallback.profileFieldsCallback())
                        }

                        status = CallbackStatus.SUCCESS
                    } else {
                        status = CallbackStatus.ERROR
                    }
                }

                // ERROR passes through unchanged. Any other status is logged by APIError and also
                // returned unchanged.
                CallbackStatus.ERROR -> {
                    status = CallbackStatus.ERROR
                }

                else -> APIError.logWrongResponseParsing(status)
            }

            return status
        }
    }
}
