package com.talravan.helper.dev

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.databinding.DevSettingDescriptionBinding
import com.talravan.databinding.DevSettingItemBinding
import com.talravan.databinding.DevSettingSubtitleBinding
import com.talravan.databinding.DevSettingsSectionItemBinding
import com.talravan.helper.DelayHelper
import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * Builds the rows of the developer settings screen and reads the developer switches the rest of
 * the app follows.
 */
object DevSettingsHelper {

    // region Developer switches

    fun isFastRegistration(): Boolean =
        SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_FAST_REGISTRATION.key, false)

    /**
     * Off unless a developer turned it on.
     */
    fun isCutOnBoarding(): Boolean =
        SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_CUT_ONBOARDING.key, false)

    /**
     * Off unless a developer turned it on.
     */
    fun isApiLogsEnable(): Boolean =
        SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_API_LOGS.key, false)

    /**
     * Whether tracking events are sent at all; on unless a developer turned it off.
     */
    fun needLogEvents(): Boolean =
        SharedPreferencesHelper.get().getBoolean(Constants.Preference.DEBUG_LOG_EVENTS.key, true)

    /**
     * "versionName (versionCode)" of the installed app.
     */
    fun getBuildVersion(): String {
        val context = App.context
        // A missing package gives an empty string.
        return try {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28. Earlier versions only have the deprecated Int
            // versionCode.
            val versionCode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode
                else @Suppress("DEPRECATION") info.versionCode.toLong()
            "${info.versionName} ($versionCode)"
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    // endregion

    // region Rows

    /**
     * One row of the screen: a key, and a value, a switch, an edit field or a button, each shown
     * only when given.
     */
    class DevSettingsItem(
        val key: String?,
        private val value: Any? = null,
        val editTextHint: String? = null,
        private val valueOnChangeListener: ((TextView) -> Unit)? = null,
        val switchIsChecked: Boolean? = null,
        private val checkedChangeListener: ((Boolean) -> Unit)? = null,
        val buttonTitle: String? = null,
        private val clickListener: (() -> Unit)? = null
    ) {
        /** Value shown as text, when it is not edited in place. */
        val valueString: String?
            get() = value?.toString()

        /** Text of the edit field, which starts with the current value. */
        val editTextValue: String?
            get() = value?.toString()

        /**
         * The text shows when there is no edit field and no switch, and either a value is given or
         * there is no button. A key-only row shows it, a button-only row hides it.
         */
        val valueVisibility: Int
            get() = if (valueOnChangeListener == null && switchIsChecked == null && (value != null || clickListener == null)) View.VISIBLE else View.GONE

        val editTextVisibility: Int
            get() = if (valueOnChangeListener != null) View.VISIBLE else View.GONE

        val switchVisibility: Int
            get() = if (switchIsChecked != null) View.VISIBLE else View.GONE

        val buttonVisibility: Int
            get() = if (clickListener != null) View.VISIBLE else View.GONE

        /** The edit field hands its text over when the keyboard's action is pressed. */
        val editTextOnEditorAction: ((TextView) -> Unit)?
            get() = valueOnChangeListener

        /** True reads green, false red, any other value in the text colour. */
        fun getValueColor(context: Context): Int = when (value) {
            // Only Boolean values match here. Any other value, including the string "true", gets
            // the text colour.
            true -> ContextCompat.getColor(context, R.color.dev_green)
            false -> ContextCompat.getColor(context, R.color.dev_red)
            else -> ContextCompat.getColor(context, R.color.black)
        }

        fun onCheckedChanged(isChecked: Boolean) {
            checkedChangeListener?.invoke(isChecked)
        }

        fun onButtonClick() {
            clickListener?.invoke()
        }
    }

    /**
     * The button title comes from labelActionId, else the label when a click listener is given,
     * else null, which means no button.
     */
    fun getDevSettingItem(
        view: ViewGroup,
        label: String,
        value: Any? = null,
        hint: String? = null,
        valueOnChangeListener: ((TextView) -> Unit)? = null,
        isChecked: Boolean? = null,
        checkedChangeListener: ((Boolean) -> Unit)? = null,
        labelActionId: Int? = null,
        clickListener: (() -> Unit)? = null
    ): View = inflateItem(
        view,
        DevSettingsItem(
            key = label,
            value = value,
            editTextHint = hint,
            valueOnChangeListener = valueOnChangeListener,
            switchIsChecked = isChecked,
            checkedChangeListener = checkedChangeListener,
            buttonTitle = labelActionId?.let { App.getString(it) } ?: clickListener?.let { label },
            clickListener = clickListener
        )
    )

    /**
     * Resolves labelId to its string, then builds the same row.
     */
    fun getDevSettingItem(
        view: ViewGroup,
        labelId: Int,
        value: Any? = null,
        hint: String? = null,
        valueOnChangeListener: ((TextView) -> Unit)? = null,
        isChecked: Boolean? = null,
        checkedChangeListener: ((Boolean) -> Unit)? = null,
        labelActionId: Int? = null,
        clickListener: (() -> Unit)? = null
    ): View = getDevSettingItem(
        view, App.getString(labelId), value, hint, valueOnChangeListener,
        isChecked, checkedChangeListener, labelActionId, clickListener
    )

    /**
     * A switch stored under the preference [key]. Without [moduleState] the switch shows the
     * stored value and stores what is chosen. With it, the switch shows the module's state, and
     * each change turns over the stored value, which inverts that module for the app.
     */
    fun getDevSettingSwitchBooleanPreferenceItem(
        view: ViewGroup,
        label: String,
        moduleState: Boolean? = null,
        key: String,
        onCheckedChange: ((Boolean) -> Unit)? = null
    ): View {
        // With moduleState given, e.g. a module that is on and a stored false, the switch shows
        // on. Toggling stores true whatever isChecked is, and onCheckedChange still gets
        // isChecked.
        val preferences = SharedPreferencesHelper.get()
        return getDevSettingItem(
            view,
            label,
            isChecked = moduleState ?: preferences.getBoolean(key, false),
            checkedChangeListener = { isChecked ->
                val newValue = if (moduleState != null) !preferences.getBoolean(key, false) else isChecked
                preferences.edit().putBoolean(key, newValue).apply()
                onCheckedChange?.invoke(isChecked)
            }
        )
    }

    fun getDevSettingSwitchBooleanPreferenceItem(
        view: ViewGroup,
        labelId: Int,
        moduleState: Boolean? = null,
        key: String,
        onCheckedChange: ((Boolean) -> Unit)? = null
    ): View = getDevSettingSwitchBooleanPreferenceItem(
        view, App.getString(labelId), moduleState, key, onCheckedChange
    )

    /**
     * A delay in seconds stored as an Int under [key], [defaultValue] until one is entered.
     */
    fun getDevSettingEditDelayPreference(
        view: ViewGroup,
        labelId: Int,
        key: String,
        defaultValue: Long = DelayHelper.DEV_DEFAULT_DELAY_IN_SECOND
    ): View {
        // Stored as an Int. The Long default is narrowed with toInt.
        val preferences = SharedPreferencesHelper.get()
        return getDevSettingItem(
            view,
            labelId,
            value = preferences.getInt(key, defaultValue.toInt()),
            valueOnChangeListener = { textView ->
                textView.text.toString().toIntOrNull()?.let {
                    // Text that isn't a whole number is ignored and the previous value stays.
                    preferences.edit().putInt(key, it).apply()
                }
            }
        )
    }

    /**
     * Inflated without a parent. The caller adds the row to its container.
     */
    fun getDevSettingSubTitle(view: ViewGroup, labelId: Int): View =
        DevSettingSubtitleBinding.inflate(LayoutInflater.from(view.context)).apply {
            // executePendingBindings shows the bound text at once, before the next frame.
            setSubtitle(App.getString(labelId))
            executePendingBindings()
        }.root

    fun getDevSettingDescription(view: ViewGroup, labelId: Int): View =
        DevSettingDescriptionBinding.inflate(LayoutInflater.from(view.context)).apply {
            setDescription(App.getString(labelId))
            executePendingBindings()
        }.root

    /**
     * Adds a section titled [titleId] to [container] and returns it; its rows go in
     * devSettingChildContainer, which a tap on the title opens or closes.
     */
    fun getDevSettingsSection(
        container: LinearLayout,
        titleId: Int,
        isExpanded: Boolean = false
    ): DevSettingsSectionItemBinding {
        // Attached to the container, so the section appears in it straight away.
        val section = DevSettingsSectionItemBinding.inflate(LayoutInflater.from(container.context), container, true)
        section.devSettingTitle.text = App.getString(titleId)
        setSectionExpanded(section, isExpanded)
        section.devSettingTitleBloc.setOnClickListener {
            // The visibility at tap time decides which way the section toggles.
            setSectionExpanded(section, section.devSettingChildContainer.visibility != View.VISIBLE)
        }
        return section
    }

    private fun setSectionExpanded(section: DevSettingsSectionItemBinding, isExpanded: Boolean) {
        section.devSettingChildContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
        section.devSettingChildCollapse.text = if (isExpanded) "-" else "+"
    }

    /**
     * Inflated without a parent. The caller adds the row to its container.
     */
    private fun inflateItem(view: ViewGroup, item: DevSettingsItem): View =
        DevSettingItemBinding.inflate(LayoutInflater.from(view.context)).apply {
            setDevSettingItem(item)
            executePendingBindings()
        }.root

    // endregion
}
