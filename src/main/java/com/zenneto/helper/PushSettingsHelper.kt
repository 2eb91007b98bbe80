package com.zenneto.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import com.zenneto.AumApp
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.notification.pushSettings.PushSettings
import com.zenneto.data.notification.pushSettings.PushSettingsDao
import com.zenneto.data.notification.pushSettings.PushType
import com.zenneto.databinding.AccountPushsettingBlocBinding
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.getStatus
import com.zenneto.helper.parser.Parser
import com.zenneto.network.APIError
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.base.TalravanActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the push device and push settings, and builds the account screen rows that toggle each
 * push type.
 */
object PushSettingsHelper {

    /** Throw broadcast to update push settings and send a new push device if push token has changed.
     *  @param [pushToken] Push token used to update settings.
     *  @param [forceUpdate] A [Boolean] indicating if push settings need to be updated.
     *  @param [isFromAccount] Indicate that this is fired from page which fetch new push options, avoid to fetch them again. */
    fun throwDeviceBroadcast(pushToken: String?, forceUpdate: Boolean = false, isFromAccount: Boolean = false) {
        // Receivers read these three extra keys by name, so renaming a key here means changing it
        // wherever the broadcast is received.
        BroadcastHelper.throwBroadcast("DEVICE_UPDATE", hashMapOf("PUSH_TOKEN" to pushToken, "PUSH_UPDATE" to forceUpdate, "PUSH_FROM_ACCOUNT" to isFromAccount))
    }

    /** Send push device, then fetch push settings or send pending updates.
     *  @param [activity] Activity used to display error messages.
     *  @param [pushToken] Push token used to set device.
     *  @param [forceUpdate] A [Boolean] indicating if push settings need to be updated. */
    fun postDevice(activity: TalravanActivity, pushToken: String?, forceUpdate: Boolean = false) { ApiCall.postDevice(pushToken, BaseCallback(activity, object : Callback<ApiReturn>{

        override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {

            when(response.getStatus()){

                CallbackStatus.SUCCESS -> {

                    val pushSettings = PushSettingsDao.get()

                    // True when there are no stored settings, no push types or an empty list, or
                    // when the stored token differs from the new one. In those cases fresh
                    // settings are fetched rather than posting stale ones.
                    if(pushSettings?.pushTypes?.isEmpty() != false || PushSettingsDao.get()?.token != pushToken){

                        ApiCall.getPushSettings(pushToken, pushSettingsCallback(activity))
                    }
                    else if(pushSettings?.isUpdated() == true || forceUpdate){

                        postPushSettings(activity, forceUpdate)
                    }
                }

                CallbackStatus.ERROR -> APIError.showErrorMessage(response)

                else -> APIError.logWrongResponseParsing(response.getStatus())
            }
        }

        override fun onFailure(call: Call<ApiReturn>, t: Throwable) {

            APIError.showFailureMessage(t)
        }
    })) }

    /** Send new push device and its settings with updates if successful
     *  @param [activity] Activity used to display error messages.
     *  @param [pushToken] Push token used to set device. */
    fun sendNewPushSettings(activity: TalravanActivity, pushToken: String?) {

        val pushSettings = PushSettingsDao.get()

        // A changed or missing token goes through postDevice first, whose success callback then
        // chooses between fetching and posting.
        if(pushSettings?.token != pushToken) postDevice(activity, pushToken)
        else if(pushSettings?.isUpdated() == true) postPushSettings(activity)
    }

    /** Base callback used to get and set push settings. */
    fun pushSettingsCallback(activity: TalravanActivity): BaseCallback<ApiReturn> = BaseCallback(activity, object : Callback<ApiReturn>{

        override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {

            when(response.getStatus()){

                // Parsing happens only when the body has a first item; otherwise the update
                // receives null.
                CallbackStatus.SUCCESS -> PushSettingsDao.update(response.body()?.firstItem?.let { Parser.parsePushSettings(it, response.body()?.included) })

                CallbackStatus.ERROR -> APIError.showErrorMessage(response)

                else -> APIError.logWrongResponseParsing(response.getStatus())
            }
        }

        // Only network or transport failures land here; HTTP error codes go through onResponse.
        override fun onFailure(call: Call<ApiReturn>, t: Throwable) = APIError.showFailureMessage(t)
    })

    /** Send push settings with updates if successful
     *  @param [activity] Activity used to display error messages.
     *  @param [forceUpdate] A [Boolean] indicating if push settings need to be updated. */
    fun postPushSettings(activity: TalravanActivity, forceUpdate: Boolean = false) {

        val pushSettings = PushSettingsDao.get()

        // Nothing is sent without a non-empty stored token. The callback reuses this same
        // snapshot, so its token matches the one posted.
        if(!pushSettings?.token.isNullOrEmpty()) ApiCall.postPushSettings(pushSettings?.token ?: "", pushSettings, BaseCallback(activity, object : Callback<ApiReturn>{

            override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {

                when(response.getStatus()){

                    // SUCCESS_EMPTY counts as success here, unlike the other callbacks, where it
                    // falls through to the logging branch.
                    CallbackStatus.SUCCESS, CallbackStatus.SUCCESS_EMPTY -> {

                        // forceUpdate re-reads the server's settings after posting, instead of
                        // finishing local storage.
                        if(forceUpdate){

                            ApiCall.getPushSettings(pushSettings?.token ?: "", pushSettingsCallback(activity))
                        }
                        else{

                            PushSettings.finishStorage()
                        }
                    }

                    CallbackStatus.ERROR -> APIError.showErrorMessage(response)

                    else -> APIError.logWrongResponseParsing(response.getStatus())
                }
            }

            override fun onFailure(call: Call<ApiReturn>, t: Throwable) {

                APIError.showFailureMessage(t)
            }
        }))
    }

    /** Set push setting view into given bloc layout.
     *  @param [mainBloc] Main layout view.
     *  @param [container] Layout view used to add push settings views into. */
    fun setPushSettingsView(mainBloc: LinearLayout, container: LinearLayout) {

        val pushSettings = PushSettingsDao.get()?.pushTypes

        // True only for a non-null, non-empty list; otherwise the whole block is hidden.
        if(pushSettings?.isNullOrEmpty() == false){

            mainBloc.visibility = View.VISIBLE
            // Clearing first keeps repeated calls from stacking duplicate rows.
            container.removeAllViews()

            pushSettings.forEach {

                container.addView(addPushSettingView(container, it))
            }
        }
        else{

            mainBloc.visibility = View.GONE
        }
    }

    /** Create push setting view.
     *  @param [parent] Parent view.
     *  @param [pushType] Push type with push value to apply to view.
     *  @return [View] Created push setting view related to given value. */
    @Suppress("DEPRECATION")
    fun addPushSettingView(parent: ViewGroup, pushType: PushType): View {

        // attachToParent is false because the caller adds the row with addView; attaching here too
        // would make that call fail, since the view would already have a parent.
        val binding = AccountPushsettingBlocBinding.inflate(LayoutInflater.from(AumApp.context), parent, false)

        binding.label.text = pushType.label

        setCheckbox(pushType, binding.checkbox)

        return binding.root
    }

    /** Set checkbox checked state and its behavior.
     *  @param [pushType] Push type.
     *  @param [checkBox] CheckBox to apply new state and behavior to. */
    fun setCheckbox(pushType: PushType, checkBox: CheckBox){

        // Only exactly 1 shows as checked; any other value shows unchecked.
        checkBox.isChecked = pushType.actualValue == 1

        // The new value comes from actualValue at click time, not from the listener's checked
        // flag: 0 becomes 1, and anything else becomes 0.
        checkBox.setOnCheckedChangeListener { _, _ -> PushSettings.setPushTypeSetting(pushType, if(pushType.actualValue == 0) 1 else 0) }
    }
}
