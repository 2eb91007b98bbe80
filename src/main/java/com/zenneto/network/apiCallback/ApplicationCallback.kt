/*
 * Handles the old-style application config response. On success it parses the first returned item,
 * stores the application and its reward, and refreshes the profile-field and FAQ-link configs when
 * their etags differ from the stored ones. The result is SUCCESS only if that item exists and
 * parses. ERROR passes straight through, and any other status is logged and returned unchanged.
 */
package com.zenneto.network.apiCallback

import com.zenneto.data.api.ApiReturn
import com.zenneto.data.config.application.Application
import com.zenneto.data.config.application.ApplicationDao
import com.zenneto.data.config.faq.FaqLinkDao
import com.zenneto.data.config.profileField.ProfileFieldDao
import com.zenneto.data.reward.Reward
import com.zenneto.data.reward.RewardDao
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.status
import com.zenneto.helper.BroadcastHelper
import com.zenneto.helper.parser.Parser
import com.zenneto.network.APIError
import com.zenneto.network.apiCall.ApiCall
import retrofit2.Response

object ApiCallbackResponseOld {

    object ApplicationCallback {

        fun onResponse(response: Response<ApiReturn>): CallbackStatus {
            val status = response.status
            return when (status) {
                CallbackStatus.SUCCESS -> {
                    val ar = response.body()

                    // A missing body, a missing first item or a failed parse makes the let chain
                    // yield null, and the elvis operator turns that into ERROR.
                    ar?.firstItem?.let { aoFirst ->
                        Parser.parseApplication(aoFirst)?.let { app ->
                            val reward = Reward.setMagicModeInfoFromApplication(app)

                            // The broadcasts are sent from the update callback. RewardDao.update
                            // and the config checks below are called as soon as update returns,
                            // without waiting for that callback.
                            ApplicationDao.update(app) {
                                BroadcastHelper.throwBroadcast("MODULES_UPDATE")

                                // The upgrade broadcast fires only for a non-null, non-empty
                                // redirectUpgrade, and carries it under the key REDIRECT_UPGRADE.
                                if (!app.redirectUpgrade.isNullOrEmpty()) {
                                    BroadcastHelper.throwBroadcast(
                                        "SHOULD_APP_UPGRADE",
                                        hashMapOf("REDIRECT_UPGRADE" to app.redirectUpgrade)
                                    )
                                }
                            }
                            RewardDao.update(reward)

                            getProfileFieldsConfig(app)

                            getFaqLinksConfig(app)

                            CallbackStatus.SUCCESS
                        }
                    } ?: CallbackStatus.ERROR
                }
                CallbackStatus.ERROR -> {
                    CallbackStatus.ERROR
                }
                else -> {
                    APIError.logWrongResponseParsing(status)
                    status
                }
            }
        }

        fun getProfileFieldsConfig(app: Application) {
            // Hashtags are enabled but the stored config has none: reload it from scratch
            if (ApplicationDao.isModuleHashtagsEnable() && ProfileFieldDao.config?.configWithHashtags == false) {
                // The fetch starts inside the deleteAll callback, after the delete has run. The
                // return then skips the etag check.
                ProfileFieldDao.deleteAll {
                    ApiCall.getProfileFieldsOld(DefaultCallback.profileFieldsCallbackOld())
                }
                return
            }

            // With no stored config, the stored etag is null, so any non-null app etag such as
            // "abc" differs and the fields are fetched. If both etags are null, nothing is
            // fetched.
            if (app.configEtagProfileFields != ProfileFieldDao.config?.etag) {
                ApiCall.getProfileFieldsOld(DefaultCallback.profileFieldsCallbackOld())
            }
        }

        fun getFaqLinksConfig(app: Application) {
            // Uses the same etag rule as the profile fields: the links are fetched only when the
            // app's etag and the stored etag differ.
            if (app.configEtagFaqLinks != FaqLinkDao.config?.etag) {
                ApiCall.getFaqLinksOld(DefaultCallback.faqLinksCallbackOld())
            }
        }

    }
}
