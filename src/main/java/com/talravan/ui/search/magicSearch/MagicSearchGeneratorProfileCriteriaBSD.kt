package com.talravan.ui.search.magicSearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.chip.Chip
import com.talravan.R
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.data.search.MagicSearchGeneratorProfileCriteriaDao
import com.talravan.data.search.magicSearch.MagicSearchGeneratorProfileCriteria
import com.talravan.databinding.MagicSearchGeneratorProfileCriteriaBsdBinding
import com.talravan.databinding.MagicSearchGeneratorViewTitleChipBinding
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType

/**
 * The criteria of the magic search generator: one title with its chips per profile field of
 * config_magic_search_generator.json ("choice": one value, "multi_choice": several, "range": one
 * band of the field's span). Each change is stored as a [MagicSearchGeneratorProfileCriteria]
 * (none while nothing is picked), then [onCriteriaChanged] is told. A sheet that the system makes
 * again (a rotation, a restored process) has no one to tell and closes.
 */
class MagicSearchGeneratorProfileCriteriaBSD(private val onCriteriaChanged: (() -> Unit)?) : BaseBSD() {
    constructor() : this(null)

    override val bsdType = BSDType.MAGIC_SEARCH_GENERATOR_PROFILE_CRITERIA

    private lateinit var bind: MagicSearchGeneratorProfileCriteriaBsdBinding

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        bind = MagicSearchGeneratorProfileCriteriaBsdBinding.inflate(inflater, container, false)
        return bind
    }

    override fun initUi() {
        if (onCriteriaChanged == null) return dismiss()
        bind.title.text = getString(R.string.search_magic_title)
        bind.magicSearchGeneratorProfileCriteriaContent.removeAllViews()
        ConfigProfileField.getMagicSearchGeneratorConfigList()?.forEach { field ->
            val id = field.id ?: return@forEach
            getCriterionView(id, field.type)?.let { bind.magicSearchGeneratorProfileCriteriaContent.addView(it.root) }
        }
    }

    private fun getCriterionView(fieldId: String, type: String?): MagicSearchGeneratorViewTitleChipBinding? {
        val profileField = ProfileFieldDao.get(fieldId) ?: return null
        val choices = if (type == TYPE_RANGE) getRangeBands(profileField.minValue, profileField.maxValue, profileField.unit)
            else profileField.values.mapNotNull { it.value }
        if (choices.isEmpty()) return null

        val stored = MagicSearchGeneratorProfileCriteriaDao.getAll().firstOrNull { it.type == fieldId }
        val picked = stored?.values?.toSet().orEmpty() + listOfNotNull(stored?.value?.takeIf { it.isNotEmpty() })

        val criterionBind = MagicSearchGeneratorViewTitleChipBinding.inflate(layoutInflater)
        criterionBind.title.text = profileField.label ?: fieldId
        criterionBind.edit.isVisible = false
        criterionBind.chips.isSingleSelection = type != TYPE_MULTI_CHOICE
        choices.forEach { choice ->
            criterionBind.chips.addView(Chip(requireContext()).apply {
                text = choice
                isCheckable = true
                isChecked = choice in picked
                setOnCheckedChangeListener { _, _ -> saveCriterion(fieldId, type, criterionBind) }
            })
        }
        return criterionBind
    }

    /**
     * Stores the chips checked for the field, or drops its criterion when none is.
     */
    private fun saveCriterion(fieldId: String, type: String?, criterionBind: MagicSearchGeneratorViewTitleChipBinding) {
        val checked = (0 until criterionBind.chips.childCount)
            .mapNotNull { criterionBind.chips.getChildAt(it) as? Chip }
            .filter { it.isChecked }
            .map { it.text.toString() }
        val stored = MagicSearchGeneratorProfileCriteriaDao.getAll().firstOrNull { it.type == fieldId }
        if (checked.isEmpty()) {
            MagicSearchGeneratorProfileCriteriaDao.delete(stored?.id) { onCriteriaChanged?.invoke() }
            return
        }
        val criteria = if (type == TYPE_MULTI_CHOICE) MagicSearchGeneratorProfileCriteria.create(stored?.id, fieldId, "", checked)
            else MagicSearchGeneratorProfileCriteria.create(stored?.id, fieldId, checked.first(), emptyList())
        MagicSearchGeneratorProfileCriteriaDao.update(criteria) { onCriteriaChanged?.invoke() }
    }

    /**
     * The span of a range field cut in bands of [RANGE_BAND] (the last one may be shorter).
     */
    private fun getRangeBands(min: Int?, max: Int?, unit: String?): List<String> {
        if (min == null || max == null || max <= min) return emptyList()
        return (min until max step RANGE_BAND).map { from ->
            getString(R.string.magic_generator_profile_criteria_range_tag, from, minOf(from + RANGE_BAND, max), unit.orEmpty()).trim()
        }
    }

    companion object {
        private const val TYPE_RANGE = "range"
        private const val TYPE_MULTI_CHOICE = "multi_choice"
        private const val RANGE_BAND = 10
    }
}
