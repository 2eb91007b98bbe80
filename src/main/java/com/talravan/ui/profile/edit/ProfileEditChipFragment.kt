package com.talravan.ui.profile.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.material.chip.Chip
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.config.profileField.ProfileField
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.data.config.profileField.ProfileFieldValue
import com.talravan.databinding.ProfileEditChipFragmentBinding
import com.talravan.extension.StringExtension.capitalize
import com.talravan.helper.tracking.bi.BiTrackerHelper

/**
 * Edits one choice or multiple-choice profile field: one checkable chip per value of the field,
 * one of them checked for a choice, at most maxValue when the field sets it. The checked ids are
 * sent comma-separated.
 */
class ProfileEditChipFragment : BaseProfileEditFragment() {

    companion object {
        private const val SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID = "SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID"

        fun newInstance(configProfileFieldId: String?) = ProfileEditChipFragment().apply {
            this.configProfileFieldId = configProfileFieldId
            // The data is loaded at creation. These fields are not in the arguments, so a
            // recreated page reads the id back from the bundle.
            initData()
        }
    }

    /**
     * One value of the field and whether its chip is checked.
     */
    class FieldValue(val profileFieldValue: ProfileFieldValue?, var isChecked: Boolean)

    lateinit var bind: ProfileEditChipFragmentBinding

    private var configProfileFieldId: String? = null
    private var configProfileField: ConfigProfileField? = null
    private var profileField: ProfileField? = null
    private val fieldValues: ArrayList<FieldValue> = ArrayList()
    private var storedValue: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileEditChipFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only on recreation: the id set by newInstance is lost, so it is read back from the bundle.
        savedInstanceState?.apply {
            configProfileFieldId = getString(SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID)
            initData()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This lets a recreated page find its field again.
        outState.putString(SAVEINSTANCE_CONFIG_PROFILE_FIELD_ID, configProfileFieldId)
    }

    private fun initData() {
        configProfileField = ConfigProfileField.getEditConfigProfileField(configProfileFieldId)
        profileField = ProfileFieldDao.get(configProfileField?.id)
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        bind.subtitle.text = profileField?.subtitle?.capitalize()
        val item = AccountDao.get()?.user?.profile?.getItem(configProfileField?.id)
        // A multiple-choice item gives a list, a single choice gives one value, and no item gives
        // an empty list.
        val checkedIds = (item?.getListItemValue() ?: listOfNotNull(item?.getItemValue())).map { it.id }
        // This is sorted like the value saveInfo builds, so checking the same chips in another
        // order is no change. A stored "3,7" and checks on 7 then 3 both give "3,7".
        storedValue = checkedIds.sorted().joinToString(",")

        // Values with an index keep the configured order; otherwise they are sorted by text.
        val values = profileField?.values?.map { FieldValue(it, it.id in checkedIds) } ?: emptyList()
        fieldValues.clear()
        // One value without an index puts the whole list in text order.
        fieldValues.addAll(values.sortedWith(if (values.all { it.profileFieldValue?.index != null }) FieldValueByIndexComparator() else FieldValueByValueComparator()))

        // The chips are cleared first, so building again does not add them twice.
        bind.chipGroup.removeAllViews()
        // A "choice" field holds one value: checking a chip unchecks the others.
        bind.chipGroup.isSingleSelection = profileField?.type == "choice"
        fieldValues.forEach { fieldValue ->
            val chip = Chip(bind.chipGroup.context).apply {
                text = fieldValue.profileFieldValue?.value?.capitalize()
                isCheckable = true
                isChecked = fieldValue.isChecked
            }
            chip.setOnCheckedChangeListener { button, isChecked ->
                // A check past the limit is undone.
                if (isChecked && isLimitReached()) {
                    // Unchecking re-enters the listener with false, which leaves the value
                    // unchecked and refreshes the counter.
                    button.isChecked = false
                } else {
                    fieldValue.isChecked = isChecked
                    updateCounter()
                }
            }
            bind.chipGroup.addView(chip)
        }
        updateCounter()
    }

    /**
     * A maxValue that is missing, zero or negative means no limit.
     */
    private fun getMaxChecked(): Int? = profileField?.maxValue?.takeIf { it > 0 }

    /**
     * The limit is reached at equality: with maxValue 3, three checked chips refuse a fourth.
     */
    private fun isLimitReached(): Boolean = getMaxChecked()?.let { fieldValues.count { it.isChecked } >= it } ?: false

    private fun updateCounter() {
        val max = getMaxChecked()
        bind.counter.isVisible = max != null
        bind.maxLimit.isVisible = isLimitReached()
        max?.let { bind.counter.text = App.getString(R.string.counter, fieldValues.count { it.isChecked }.toString(), it.toString()) }
    }

    override fun closeKeyboard() {

    }

    override fun saveInfo(trackHeader: BiTrackerHelper.Track) {
        if (!isEditing) {
            val value = fieldValues.filter { it.isChecked }.mapNotNull { it.profileFieldValue?.id }.sorted().joinToString(",")
            // Nothing checked clears the field, as "-1" does for the other editors.
            if (storedValue != value) {
                configProfileField?.id?.let { editAccount(hashMapOf(it to value.ifEmpty { "-1" }), trackHeader) }
            }
        }
    }

    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }
}
