/*
 * Shows a non-cancelable dialog for choosing between the prod and preprod API environments and
 * reports the choice to the caller. onCreateView inflates the binding, attaches all listeners and
 * then applies the saved state. Turning the switch on or off saves the choice to shared
 * preferences at once. Turning it on also refills the fields from saved values. The validate
 * button sends the saved choice and the field texts to OnActionListener.
 */
package com.talravan.ui.dev

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.talravan.Constants.Preference
import com.talravan.R
import com.talravan.databinding.DevEnvChoiceDialogBinding
import com.talravan.helper.animation.AnimationHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.dialog.BaseDialog

class DevEnvChoiceDialog(
    activity: TalravanActivity,
    private var listener: OnActionListener
) : BaseDialog(activity) {

    private lateinit var bind: DevEnvChoiceDialogBinding

    private var sharedPref: SharedPreferences = SharedPreferencesHelper.get()

    /**
     * Any saved value other than "prod" counts as preprod; a missing key falls back to "prod", so
     * the first launch starts with preprod off.
     */
    private var preProdSelected: Boolean = sharedPref.getString(
        Preference.API_ENVIRONMENT_WAY.key,
        "prod"
    ) != "prod"

    private fun initOnClickListeners() {
        bind.envDefaultValue.setOnClickListener {
            bind.envValue.setText("preprod")
        }

        bind.envDefaultCountry.setOnClickListener {
            bind.envCountry.setText("it")
        }

        bind.validateButton.setOnClickListener {
            dismissAllowingStateLoss()

            // Blank fields get their defaults before being read, so onValidate never receives an
            // empty value or country.
            if (bind.envValue.text.isNullOrBlank()) {
                bind.envValue.setText("preprod")
            }

            if (bind.envCountry.text.isNullOrBlank()) {
                bind.envCountry.setText("it")
            }

            // envChoice is read back from preferences rather than from preProdSelected; the switch
            // listener has already written it, and apply updates the in-memory copy at once.
            listener.onValidate(
                envChoice = sharedPref.getString(Preference.API_ENVIRONMENT_WAY.key, "prod"),
                value = bind.envValue.text.toString(),
                country = bind.envCountry.text.toString()
            )
        }
    }

    fun initOtherListener() {
        bind.envSwitch.setOnCheckedChangeListener { _, isCheckedSwitch ->
            preProdSelected = isCheckedSwitch

            // Saved on every toggle, so the choice persists even if the dialog is never validated.
            sharedPref.edit()
                .putString(
                    Preference.API_ENVIRONMENT_WAY.key,
                    if (preProdSelected) "preprod" else "prod"
                )
                .apply()

            AnimationHelper.expandOrCollapseViewVertically(bind.preprodContainer, preProdSelected, 200)

            // Saved values are reloaded only when turning preprod on; turning it off leaves the
            // field text as it was.
            if (preProdSelected) {
                bind.envValue.setText(
                    (sharedPref.getString(
                        Preference.API_ENVIRONMENT_VALUE.key,
                        "preprod"
                    ))
                )

                bind.envCountry.setText(
                    (sharedPref.getString(
                        Preference.API_ENVIRONMENT_COUNTRY.key,
                        "it"
                    ))
                )

                bind.preprodPhp7Switch.isChecked = sharedPref.getBoolean(Preference.API_ENVIRONMENT_PREPROD_PHP_7.key, false)
            }
        }

        bind.preprodPhp7Switch.setOnCheckedChangeListener { _, isCheckedSwitch ->
            sharedPref.edit().putBoolean(Preference.API_ENVIRONMENT_PREPROD_PHP_7.key, isCheckedSwitch).apply()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = DevEnvChoiceDialogBinding.inflate(inflater, container, false)

        // Listeners must exist before the state is applied below, because setting
        // envSwitch.isChecked fires the change listener, which loads saved values and expands the
        // container.
        initOnClickListeners()
        initOtherListener()

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawableResource(R.color.translucent)

        isCancelable = false

        // When preprod is off the container is collapsed directly; when on, checking the switch
        // lets its listener expand it and fill the fields.
        if (!preProdSelected) {
            AnimationHelper.expandOrCollapseViewVertically(bind.preprodContainer, false, 200)
        } else {
            bind.envSwitch.isChecked = true
        }

        return bind.root
    }

    interface OnActionListener {
        fun onValidate(envChoice: String?, value: String?, country: String?)
    }
}
