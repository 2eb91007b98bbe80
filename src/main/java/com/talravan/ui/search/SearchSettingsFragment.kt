package com.talravan.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.chip.Chip
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.data.search.SearchSetting
import com.talravan.data.search.magicSearch.MagicSearchGeneratorProfileCriteria
import com.talravan.databinding.MagicSearchGeneratorViewTitleChipBinding
import com.talravan.databinding.SearchSettingLocalizeBinding
import com.talravan.databinding.SearchSettingSingleBinding
import com.talravan.databinding.SearchSettingsFragmentBinding
import com.talravan.databinding.SearchSettingsRangesliderBinding
import com.talravan.databinding.SearchSettingsSliderBinding
import com.talravan.extension.StringExtension.getStringResourceId
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.search.MagicSearchHelper
import com.talravan.helper.search.SoughtGenderViewHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.base.BaseActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.bsd.show
import com.talravan.ui.base.customView.SliderWithInfiniteMaxCustom
import com.talravan.ui.base.customView.SliderWithInfiniteMaxCustom.Companion.constructView
import com.talravan.ui.search.magicSearch.MagicSearchGeneratorProfileCriteriaBSD
import com.talravan.ui.search.magicSearch.MagicSearchGeneratorScreenViewModel

/**
 * The member's search criteria: one row per search setting (a range slider, a slider whose top
 * stop means infinite, a single or a multiple choice), the geolocation switch, and the criteria of the magic
 * search generator. Changes are kept in [searchSettingsParams] and posted on validate.
 */
class SearchSettingsFragment : BaseFragment() {

    private lateinit var bind: SearchSettingsFragmentBinding
    /**
     * Two view models: this one holds the settings and their post, the other the generator's
     * criteria.
     */
    private val searchSettingsScreenViewModel by viewModels<SearchSettingsScreenViewModel>()
    private val magicSearchGeneratorScreenViewModel by viewModels<MagicSearchGeneratorScreenViewModel>()

    /**
     * Only the changed values, keyed as the server reads them: the setting id, or id[min] and
     * id[max] for a range, and geoloc_enabled for the switch.
     */
    private var searchSettingsParams: HashMap<String, Any> = HashMap()

    /**
     * What the last validate posted; its geoloc state is stored once the post succeeded.
     */
    private var postedParams: HashMap<String, Any> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = SearchSettingsFragmentBinding.inflate(inflater, container, false)
        // Lets the binding observe the generator view model's LiveData.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.setMagicSearchGeneratorScreenViewModel(magicSearchGeneratorScreenViewModel)
        return bind.root
    }

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(displayBottomBar = false)
    }

    override fun setToolbar() {
        bind.toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun initObservers() {
        super.initObservers()

        searchSettingsScreenViewModel.resultState.observe(viewLifecycleOwner) { result ->
            bind.loader.isVisible = result.status.type == ResultState.StatusType.TYPE_LOADER
            when {
                result.status == ResultState.Status.SUCCESS && result.action == ResultState.Action.GET_SEARCH_SETTINGS -> {
                    setSearchSettingsView()
                }
                result.status == ResultState.Status.SUCCESS && result.action == ResultState.Action.POST_SEARCH_SETTINGS -> {
                    // The geoloc choice is kept locally only once the server took it.
                    when (postedParams[GEOLOC_ENABLED_KEY]) {
                        // An absent key or a NULL state stores nothing.
                        GeolocEnable.ENABLE.state -> SharedPreferencesHelper.setLocationGeolocEnabled(GeolocEnable.ENABLE)
                        GeolocEnable.DISABLE.state -> SharedPreferencesHelper.setLocationGeolocEnabled(GeolocEnable.DISABLE)
                    }
                    // Cleared, so a later post without the switch does not store it again.
                    postedParams = HashMap()
                    // The home grid is read again under the new settings.
                    BroadcastHelper.throwBroadcast("UPDATE_LOCAL_PRODUCT_LIST")
                    // Leaves the screen only after the post succeeded.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                result.status.type == ResultState.StatusType.TYPE_ERROR && result.action == ResultState.Action.POST_SEARCH_SETTINGS -> {
                    // Re-enables validate from the current changes after it was disabled on click.
                    updateValidateButton()
                }
            }
        }

        // The preview shows the query that the generator's criteria make.
        magicSearchGeneratorScreenViewModel.magicSearchGeneratorDataViewModel.data.observe(viewLifecycleOwner) { data ->
            bind.magicSearchPreview.text = getMagicSearchGeneratorQuery(data?.criteria)
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        // Runs on every call, before the early return, so the generator block and preview follow
        // changes made elsewhere.
        magicSearchGeneratorScreenViewModel.magicSearchGeneratorDataViewModel.getMagicSearchGeneratorProfileCriteria()

        // Shown again after being hidden, the screen keeps the unsaved changes on display.
        if (!fromViewCreated) {
            return
        }

        // The stored settings are read only for a new view.
        searchSettingsScreenViewModel.searchSettingsDataViewModel.getSearchSettings()
        updateValidateButton()
    }

    override fun initOnClickListeners() {
        bind.searchSettingsValidate.setOnClickListener {
            // A copy, so changes made while the post runs do not alter the geoloc state stored on
            // success.
            postedParams = HashMap(searchSettingsParams)
            // Blocks a second post; a failed post enables it again.
            bind.searchSettingsValidate.isEnabled = false
            // The view model gets its own copy, so postedParams stays as posted.
            searchSettingsScreenViewModel.searchSettingsDataViewModel.postSearchSettings(HashMap(postedParams))
        }

        // Drops the unsaved changes and shows the stored settings again.
        bind.filterReset.setOnClickListener {
            searchSettingsParams.clear()
            setSearchSettingsView()
        }

        // The generator: its container and logo open the sheet of its criteria, its preview runs
        // the search that they make.
        bind.magicSearchGeneratorContainer.setOnClickListener { showMagicSearchGeneratorProfileCriteria() }
        bind.magicSearchLogo.setOnClickListener { showMagicSearchGeneratorProfileCriteria() }
        bind.magicSearchPreview.setOnClickListener {
            val query = bind.magicSearchPreview.text?.toString()
            // A blank preview means no criteria, so no search starts.
            if (!query.isNullOrBlank()) {
                MagicSearchHelper.toMagicSearch(query, BiTrackerHelper.MagicSearchSourceValue.GENERATOR)
            }
        }
    }

    private fun showMagicSearchGeneratorProfileCriteria() {
        // The callback reads the criteria again, which refreshes the preview and the chips.
        MagicSearchGeneratorProfileCriteriaBSD {
            magicSearchGeneratorScreenViewModel.magicSearchGeneratorDataViewModel.getMagicSearchGeneratorProfileCriteria()
        }.show(requireActivity() as BaseActivity)
    }

    /**
     * The query of the generator: the words of its criteria, in the order of the criteria.
     */
    private fun getMagicSearchGeneratorQuery(criteria: List<MagicSearchGeneratorProfileCriteria>?): String =
        criteria.orEmpty().flatMap { criterion -> listOf(criterion.value) + criterion.values }
            .filter { it.isNotEmpty() }
            .joinToString(" ")

    private fun setSearchSettingsView() {
        // The rows are redrawn from the stored values, so pending changes are dropped to match
        // them.
        searchSettingsParams.clear()
        bind.searchSettingsContent.removeAllViews()

        // Null data leaves only the switch row.
        searchSettingsScreenViewModel.data?.forEach { setting ->
            getSearchSettingView(setting)?.let { bind.searchSettingsContent.addView(it) }
        }
        // The switch row is always last.
        bind.searchSettingsContent.addView(getLocalizeView())

        updateValidateButton()
    }

    /**
     * The row of a setting, or null for a type this screen does not show.
     */
    private fun getSearchSettingView(setting: SearchSetting): View? {
        // The label is looked up by the id, for example "search_settings_label_age" for the id
        // "age".
        val title = getString("search_settings_label_${setting.id}".getStringResourceId())
        return when {
            // Order matters: a single type with setup values is a choice list, without them a
            // slider; a multiple type without setup values is not shown.
            setting.type == TYPE_RANGE -> getRangeView(setting, title)
            setting.type == TYPE_MULTIPLE && setting.setupValues.isNotEmpty() -> getMultipleChoiceView(setting, title)
            setting.type == TYPE_SINGLE && setting.setupValues.isNotEmpty() -> getSingleChoiceView(setting, title)
            setting.type == TYPE_SINGLE -> getSliderView(setting, title)
            else -> null
        }
    }

    private fun getRangeView(setting: SearchSetting, title: String): View {
        val rangeBind = SearchSettingsRangesliderBinding.inflate(layoutInflater, bind.searchSettingsContent, false)
        // Missing bounds fall back to 0 for the minimum and to the minimum for the maximum.
        val setupMin = setting.setupMin ?: 0
        val setupMax = setting.setupMax ?: setupMin
        val unit = setting.unit.orEmpty()

        rangeBind.title.text = title
        rangeBind.slider.apply {
            valueFrom = setupMin.toFloat()
            valueTo = setupMax.toFloat()
            // A null step leaves the slider's current step size.
            setting.step?.let { stepSize = it.toFloat() }
            // The slider only takes a separation that is a whole number of steps.
            setting.minRange?.toFloat()?.let {
                // Example: step 1 and minRange 5 set a separation of 5; step 2 with minRange 3 is
                // skipped, as is a minRange below the step.
                if (stepSize > 0F && it >= stepSize && it % stepSize == 0F) setMinSeparationValue(it)
            }
            // Set after the bounds and the step, since the slider checks its values against them.
            values = listOf((setting.minValue ?: setupMin).toFloat(), (setting.maxValue ?: setupMax).toFloat())
        }
        rangeBind.unit.text = getRangeText(setting.minValue ?: setupMin, setting.maxValue ?: setupMax, unit)

        rangeBind.slider.addOnChangeListener { slider, _, fromUser ->
            val min = slider.values[0].toInt()
            val max = slider.values[1].toInt()
            rangeBind.unit.text = getRangeText(min, max, unit)
            // Changes made by code only update the text.
            if (fromUser) {
                // A bound moved back to its stored value is no longer posted.
                putOrRemove("${setting.id}[min]", min, min == setting.minValue)
                putOrRemove("${setting.id}[max]", max, max == setting.maxValue)
                updateValidateButton()
            }
        }
        return rangeBind.root
    }

    private fun getSliderView(setting: SearchSetting, title: String): View {
        val sliderBind = SearchSettingsSliderBinding.inflate(layoutInflater, bind.searchSettingsContent, false)
        val unit = setting.unit.orEmpty()
        val setupMin = setting.setupMin ?: 0

        sliderBind.constructView(
            title, setting.intValue ?: -1, setupMin, setting.setupMax ?: setupMin, setting.step ?: 1, unit
        )
        sliderBind.slider.listener = object : SliderWithInfiniteMaxCustom.OnSliderWithInfiniteMaxListener {
            override fun onValuesChanging(value: Int) {
                // Dragging only updates the text; the change is kept on release.
                sliderBind.constructUnit(value, unit)
            }

            override fun onValuesChanged(value: Int) {
                // A value back at the stored one, with -1 when none is stored, removes the key.
                putOrRemove(setting.id, value, value == (setting.intValue ?: -1))
                updateValidateButton()
            }
        }
        return sliderBind.root
    }

    private fun getSingleChoiceView(setting: SearchSetting, title: String): View {
        val singleBind = SearchSettingSingleBinding.inflate(layoutInflater, bind.searchSettingsContent, false)
        singleBind.title.text = title
        // Handed searchSettingsParams itself, not a copy; the callback only refreshes the button.
        singleBind.searchSettingSingleLayout.setSearchSettingView(setting, searchSettingsParams, false) {
            updateValidateButton()
        }
        return singleBind.root
    }

    /**
     * Several values chosen at once (the sought genders), drawn as onboarding draws them.
     */
    private fun getMultipleChoiceView(setting: SearchSetting, title: String): View {
        // Reuses the single choice layout for the rows.
        val multipleBind = SearchSettingSingleBinding.inflate(layoutInflater, bind.searchSettingsContent, false)
        multipleBind.title.text = title
        SoughtGenderViewHelper.setSoughtGendersView(multipleBind.searchSettingSingleLayout, listOf(setting), { params ->
            putOrRemove(setting.id, params[setting.id] ?: "", params[setting.id] == null)
            updateValidateButton()
        }, multiChoiceForSought = true)
        return multipleBind.root
    }

    /**
     * The geolocation switch: checked when the stored state is enabled.
     */
    private fun getLocalizeView(): View {
        val localizeBind = SearchSettingLocalizeBinding.inflate(layoutInflater, bind.searchSettingsContent, false)
        // A missing stored state counts as disabled.
        val enabled = SharedPreferencesHelper.isLocationGeolocEnabled() == true

        localizeBind.label.text = getString(R.string.search_setting_geoloc_label)
        localizeBind.searchSettingLocalizeCity.text = getString(R.string.search_setting_city_geoloc)
        localizeBind.searchSettingLocalizeCity.isVisible = enabled
        localizeBind.searchSettingLocalizeSwitch.isChecked = enabled
        localizeBind.searchSettingLocalizeSwitch.setOnCheckedChangeListener { _, isChecked ->
            localizeBind.searchSettingLocalizeCity.isVisible = isChecked
            putOrRemove(
                GEOLOC_ENABLED_KEY,
                if (isChecked) GeolocEnable.ENABLE.state else GeolocEnable.DISABLE.state,
                isChecked == enabled
            )
            updateValidateButton()
        }
        return localizeBind.root
    }

    private fun putOrRemove(key: String, value: Any, isStoredValue: Boolean) {
        if (isStoredValue) searchSettingsParams.remove(key) else searchSettingsParams[key] = value
    }

    private fun updateValidateButton() {
        // Enabled only while some value differs from the stored one.
        bind.searchSettingsValidate.isEnabled = searchSettingsParams.isNotEmpty()
    }

    private fun SearchSettingsSliderBinding.constructUnit(value: Int, unit: String) {
        // -1 is the infinite stop: it is dimmed to half alpha and labelled infinite.
        this.unit.alpha = if (value == -1) 0.5f else 1f
        this.unit.text = value.takeIf { it != -1 }?.let { "$value $unit" } ?: getString(R.string.infinite_with_unit, unit)
    }

    /**
     * Example: 18, 30 and "years" give "18 - 30 years"; an empty unit gives "18 - 30" after the
     * trim.
     */
    private fun getRangeText(min: Int, max: Int, unit: String): String = "$min - $max $unit".trim()

    companion object {

        private const val TYPE_RANGE = "range"
        private const val TYPE_SINGLE = "single"
        private const val TYPE_MULTIPLE = "multiple"
        private const val GEOLOC_ENABLED_KEY = "geoloc_enabled"

        /**
         * The member's geolocation choice, stored in the preferences and posted as geoloc_enabled.
         * NULL means no choice yet.
         */
        enum class GeolocEnable(val state: Int) {
            /**
             * The state is the value posted as geoloc_enabled and compared after a successful
             * post.
             */
            ENABLE(1),
            DISABLE(0),
            NULL(-1)
        }
    }
}

/**
 * Called by the binding with the criteria of the magic search generator: one title with its
 * chips per criterion; the block is hidden while there is none.
 */
fun bindView(
    layout: LinearLayout,
    magicSearchGeneratorScreenViewModel: MagicSearchGeneratorScreenViewModel?,
    criteria: List<MagicSearchGeneratorProfileCriteria>?
) {
    layout.removeAllViews()
    // Views are removed first, so a rebind does not add the rows twice.
    layout.isVisible = magicSearchGeneratorScreenViewModel != null && !criteria.isNullOrEmpty()

    // A criterion's values win over its single value; an empty value adds no chip.
    criteria?.forEach { criterion ->
        val criterionBind = MagicSearchGeneratorViewTitleChipBinding.inflate(LayoutInflater.from(layout.context))
        // Falls back to the raw type when no profile field matches it.
        criterionBind.title.text = ProfileFieldDao.get(criterion.type)?.label ?: criterion.type
        (criterion.values.takeIf { it.isNotEmpty() } ?: listOfNotNull(criterion.value.takeIf { it.isNotEmpty() }))
            .forEach { value ->
                criterionBind.chips.addView(Chip(layout.context).apply { text = value })
            }
        layout.addView(criterionBind.root)
    }
}
