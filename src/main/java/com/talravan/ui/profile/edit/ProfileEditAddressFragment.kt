/*
 * Lets the user edit the address part of a profile in one of two modes: when a "zip" profile field
 * exists, a zipcode field drives a city lookup for the chosen country; otherwise a region dropdown
 * plus a typed city text drives a lookup of cities in that region. Lookups go through the geo
 * address view model. Its observed result state is routed by action to success handlers, which
 * store the returned lists and rebuild the spinners, or to error handlers, which fade the matching
 * view out. Selection state lives in the m-prefixed fields, which listeners, spinner callbacks and
 * handlers all read and overwrite. saveInfo turns that state into request parameters for
 * editAccount.
 */
package com.talravan.ui.profile.edit

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDao
import com.talravan.data.account.geo.GeoResult
import com.talravan.data.account.geo.GeoResultDao
import com.talravan.data.config.profileField.ProfileField
import com.talravan.data.config.profileField.ProfileFieldDao
import com.talravan.databinding.ProfileEditAddressFragmentBinding
import com.talravan.helper.FragmentHelper
import com.talravan.helper.KeyboardHelper
import com.talravan.helper.animation.AnimationHelper
import com.talravan.helper.kotlin.Let
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.network.APIError
import com.talravan.ui.account.geo.GeoAddressScreenViewModel
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.customView.SpinnerCustom
import com.talravan.ui.onboarding.OnboardingFragment
import java.util.Locale

class ProfileEditAddressFragment : BaseProfileEditFragment() {

    //region Variables
    lateinit var bind: ProfileEditAddressFragmentBinding
    /**
     * Scoped to this fragment through viewModels() and handed to the binding, so layout
     * expressions and the observer read the same instance.
     */
    val geoAddressScreenViewModel: GeoAddressScreenViewModel by viewModels()
    /**
     * Assigned in onViewCreated; initUi reads it, so it must be set before initUi runs.
     */
    private lateinit var mActivity: TalravanActivity

    /**
     * Account snapshot taken in initUi. It supplies the default country, zip, region and city, and
     * saveInfo compares against the stored city.
     */
    private var mAccount: Account? = null

    /**
     * When this list has exactly one entry, the country dropdown is hidden and the zip listener
     * uses the account's country instead of the spinner.
     */
    private var mCountries: List<GeoResult>? = null
    /**
     * Holds a country id, not a label; setSelectedCountry converts the spinner label through
     * GeoResultDao.
     */
    private var mCountry: String? = null

    private var mRegion: String? = null
    private var mRegions: List<GeoResult>? = null
    /**
     * Labels of mRegions, built by GeoResult.getStrings; used as spinner data and for index
     * lookups.
     */
    private var mRegionsString: ArrayList<String>? = null

    /**
     * Its presence selects zip mode; its min and max length gate city lookups and cap the zipcode
     * input.
     */
    private var mProfileFieldZip: ProfileField? = null
    private var mCitiesString: ArrayList<String>? = null
    /**
     * Label picked in the city spinner; reset to null by setSelectedCountry.
     */
    private var mCity: String? = null

    // When original zipcode is changed we are obliged to call an endpoint
    private var mZip: String? = null

    // When region is changed we are obliged to call an endpoint
    private var mRegionCity: String? = null
    /**
     * Filled from GET_CITIES_IN_REGION replies; mRegionCitiesString holds their labels for the
     * spinner.
     */
    private var mRegionCities: List<GeoResult>? = null
    private var mRegionCitiesString: ArrayList<String>? = null

    // Last text typed in the region city field
    private var mRegionCityEditText: String? = null

    //endregion

    // region Overrides
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is attached by the fragment framework,
        // not here.
        bind = ProfileEditAddressFragmentBinding.inflate(inflater, container, false)
        // Needed so LiveData bound in the layout follows this fragment's lifecycle.
        bind.lifecycleOwner = this
        bind.setGeoAddressScreenViewModel(geoAddressScreenViewModel)

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the super call so it is already initialised if anything reached from there
        // calls initUi.
        mActivity = activity as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initObservers() {
        super.initObservers()
        // Only the four geo actions pass canHandleApiAction. Statuses other than SUCCESS, ERROR
        // and FAILURE are logged as a parsing problem.
        geoAddressScreenViewModel.resultState.observe(viewLifecycleOwner, { resultState ->
            if (!canHandleApiAction(resultState)) return@observe
            when (resultState.status) {
                ResultState.Status.SUCCESS -> handleSuccessState(resultState)
                ResultState.Status.ERROR -> handleErrorState(resultState)
                ResultState.Status.FAILURE -> NotificationHelper.displayNotification(resultState.errorMessage)
                else -> APIError.logWrongResponseParsing(resultState)
            }
        })
    }

    override fun initOnClickListeners() {
        // Taps on the background or the country container dismiss the keyboard for both text
        // fields.
        bind.container.setOnClickListener { closeKeyboard() }
        bind.countryDropdownContainer.setOnClickListener { closeKeyboard() }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // Adjusts the onboarding host's guideline when that fragment is found; otherwise the call
        // is skipped.
        FragmentHelper.findFragment<OnboardingFragment>(
                mActivity,
                "Onboarding"
        )
                ?.setChildFragmentGuideline()
        // Only a true flag reloads the zip field and account and rebuilds the view. A
        // GET_COUNTRIES success calls this again with true.
        if (fromViewCreated) {
            mProfileFieldZip = ProfileFieldDao.get("zip")
            mAccount = AccountDao.get()
            setView(mAccount)
        }
    }

    override fun initOtherListeners() {
        // Each zipcode edit stores the text, with blank becoming null, resolves a country id and
        // requests cities when the length is in range. With min 5 and max 5, "7500" requests
        // nothing and "75001" calls getCities.
        bind.zipcode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val zipcode = bind.zipcode.text.toString()
                mZip = if (zipcode.isBlank()) null else zipcode
                val country: String? =
                        if (mCountries?.size == 1) {
                            mAccount?.country
                        } else {
                            GeoResultDao.getIdFromLabel(bind.countryDropdown.selectedItem as? String)
                        }
                // Without a country id no lookup is possible, so a generic error is shown instead.
                if (country == null) {
                    NotificationHelper.displayNotification(R.string.error)
                    return
                }
                if (isZipcodeLengthValid(zipcode.length)) {
                    geoAddressScreenViewModel.geoAddressDataViewModel.getCities(country, zipcode)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Done closes the keyboard and consumes the action; other actions return false so default
        // handling runs.
        bind.zipcode.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardHelper.closeKeyboard(bind.zipcode)
                true
            } else false
        }
        // Every change, including programmatic setText calls, requests cities in the current
        // region filtered by the typed text. A country and a region id are both required.
        bind.regionCityText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mRegionCityEditText = bind.regionCityText.text.toString()
                val country = mCountry
                val region = mRegion
                if (country == null || region == null) {
                    NotificationHelper.displayNotification(R.string.error)
                    return
                }
                geoAddressScreenViewModel.geoAddressDataViewModel.getCitiesInRegion(
                        country,
                        region,
                        bind.regionCityText.text.toString()
                )
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        bind.regionCityText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardHelper.closeKeyboard(bind.regionCityText)
                true
            } else false
        }
    }

    //endregion

    //region Private
    fun isZipcodeLengthValid(length: Int): Boolean {
        // Both limits must be present; when Let yields null, for example before the zip field is
        // loaded, the length counts as invalid. With min 4 and max 6, a length of 3 gives false
        // and 4 to 6 give true.
        return Let(
                mProfileFieldZip?.minLength,
                mProfileFieldZip?.maxLength
        ) { minzipcodeLength: Number, maxzipcodeLength: Number ->
            length >= minzipcodeLength.toInt() && length <= maxzipcodeLength.toInt()
        } ?: false
    }

    /**
     * Each action stores its list and refreshes its own view. GET_COUNTRIES calls initUi(true),
     * which runs setView again.
     */
    fun handleSuccessState(resultState: ResultState) {
        when (resultState.action) {
            ResultState.Action.GET_COUNTRIES -> {
                mCountries = geoAddressScreenViewModel.getData()?.countries
                initUi(true)
            }
            ResultState.Action.GET_REGIONS -> {
                mRegions = geoAddressScreenViewModel.getData()?.regions
                mRegionsString = GeoResult.getStrings(mRegions)
                updateViewForRegions()
            }
            ResultState.Action.GET_CITIES_IN_REGION -> {
                mRegionCities = geoAddressScreenViewModel.getData()?.citiesInRegion
                mRegionCitiesString = GeoResult.getStrings(mRegionCities)
                updateViewForCitiesInRegion()
            }
            ResultState.Action.GET_CITIES -> {
                mCitiesString = GeoResult.getStrings(geoAddressScreenViewModel.getData()?.cities)
                updateViewForCities()
            }
            else -> APIError.logWrongResponseParsing(resultState)
        }
    }

    /**
     * A failed country load shows the message. Other actions fade out the view of their step over
     * 200 ms, so a stale list is not offered.
     */
    fun handleErrorState(resultState: ResultState) {
        when (resultState.action) {
            ResultState.Action.GET_COUNTRIES -> NotificationHelper.displayNotification(resultState.errorMessage)
            ResultState.Action.GET_REGIONS -> AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.regionCityText)
            ResultState.Action.GET_CITIES_IN_REGION -> AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.regionCityDropdownContainer)
            ResultState.Action.GET_CITIES -> AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.cityDropdownContainer)
            else -> APIError.logWrongResponseParsing(resultState)
        }
    }

    fun setView(account: Account?) {
        // Countries are read from the DAO. When none are stored, they are requested and building
        // stops until the GET_COUNTRIES reply calls initUi again.
        mCountries = GeoResultDao.getAllCountries()
        if (mCountries.isNullOrEmpty()) {
            // Call to countries
            geoAddressScreenViewModel.geoAddressDataViewModel.getCountries()
            return
        }
        if (mCountries?.size == 1) {
            bind.countryDropdownContainer.visibility = View.GONE
        } else {
            bind.countryDropdownContainer.visibility = View.VISIBLE
            setSpinner(
                    bind.countryDropdown,
                    bind.countryDropdownContainer,
                    bind.countryArrow,
                    GeoResult.getStrings(mCountries),
                    GeoResultDao.getLabelFromId(account?.country),
            ) {
                // The callback receives the chosen country label; the account country is passed so
                // setSelectedCountry can tell whether the choice differs from it.
                setSelectedCountry(account?.country, it)
            }
        }
        mCountry = account?.country
        // We determine if we are using zipcode or city, region
        if (mProfileFieldZip != null) {
            setContainerVisibility(true)
            mZip = mAccount?.zip
            bind.zipcode.setText(mZip)
            setupZipcodeMaxLengthFilter()
            // Built with the current city list, which may be null. In that case setSpinner only
            // disables the spinner and hides the arrow.
            setSpinner(
                    bind.cityDropdown,
                    bind.cityDropdownContainer,
                    bind.cityArrow,
                    mCitiesString,
                    null,
            ) {
                mCity = it
            }
        } else {
            setContainerVisibility(false)
            val country = mAccount?.country
            if (country == null) {
                NotificationHelper.displayNotification(R.string.error)
                return
            }
            geoAddressScreenViewModel.geoAddressDataViewModel.getRegions(country)
        }
    }

    fun updateViewForRegions() {
        // Preselects the account's region by mapping its regionId to a label, then to an index.
        // With regions r1 "North" and r2 "South" and account regionId r2, the index is 1 and
        // mRegion becomes r2.
        if (mRegionsString.isNullOrEmpty()) return
        val accountRegion = mRegions?.firstOrNull { it.id == mAccount?.regionId }?.label
        var regionPosition = mRegionsString?.indexOfFirst { it == accountRegion } ?: -1
        if (regionPosition != -1) mRegion = getRegionId(mRegionsString?.get(regionPosition))
        setSpinner(
                bind.regionDropdown,
                bind.regionDropdownContainer,
                bind.regionArrow,
                mRegionsString,
                if (regionPosition != -1) mRegionsString?.get(regionPosition) else null,
        ) {
            // Picking a region clears the typed city and the city choice. Clearing the text fires
            // the watcher, which requests cities for the new region.
            mRegion = getRegionId(it)
            bind.regionCityText.setText("")
            mRegionCity = null
        }
        // Prefers text typed before a reload, then empty text when the country differs from the
        // account's, else the account's city. setText fires the watcher and starts a lookup.
        bind.regionCityText.setText(
                if (!mRegionCityEditText.isNullOrEmpty()) mRegionCityEditText
                else if (mAccount?.country != mCountry) ""
                else mAccount?.user?.summary?.city
        )
        // We store the region city text to restore it when regions are reloaded
        mRegionCityEditText = bind.regionCityText.text.toString()
        AnimationHelper.toggleAlphaAnimation(200, View.VISIBLE, bind.regionCityText)
    }

    /**
     * Maps a label to its id. An unmatched or null label falls back to the account's regionId.
     */
    fun getRegionId(regionValue: String?): String? {
        return mRegions?.firstOrNull { it.label == regionValue }?.id ?: mAccount?.regionId
    }

    fun updateViewForCitiesInRegion() {
        // Matches case-insensitively on the current choice, or on the account's city when there is
        // none. With no choice, account city "Lyon" and labels ["Lille", "lyon"], the found
        // position is 1.
        val accountCity = mAccount?.user?.summary?.city?.lowercase(Locale.ROOT)
        val foundCity = mRegionCities?.firstOrNull { city ->
            city.label?.lowercase(Locale.ROOT) == (mRegionCity ?: accountCity)?.lowercase(Locale.ROOT)
        }
        val foundCityPosition = mRegionCitiesString?.indexOf(foundCity?.label) ?: -1
        if (foundCityPosition != -1) {
            mRegionsString?.let {
                mRegionCity = mRegionCitiesString?.get(foundCityPosition)
            }
        } else {
            // Without a match, the first label becomes the choice, or null for an empty list.
            mRegionCity = mRegionCitiesString?.firstOrNull()
        }
        if (mRegionCitiesString?.isNotEmpty() == true) {
            setSpinner(
                    bind.regionCityDropdown,
                    bind.regionCityDropdownContainer,
                    bind.regionCityArrow,
                    mRegionCitiesString,
                    mRegionCity,
            ) {
                // The choice is stored lowercased, and that lowercased value is what saveInfo
                // sends. Copying the label into the text fires the watcher, which starts another
                // lookup.
                mRegionCity = it.lowercase(Locale.ROOT)
                bind.regionCityText.setText(it)
            }
            AnimationHelper.toggleAlphaAnimation(200L, View.VISIBLE, bind.regionCityDropdownContainer)
        } else {
            AnimationHelper.toggleAlphaAnimation(200L, View.GONE, bind.regionCityDropdownContainer)
        }
    }

    fun updateViewForCities() {
        // The account's city is considered only while the selected country is the account's.
        // Otherwise no string matches, and the first city is chosen unless mCity already matches.
        val accountCity = if (mCountry == mAccount?.country) mAccount?.user?.summary?.city else -1
        val selectedCityPosition = mCitiesString?.indexOfFirst { it == mCity ?: accountCity }
        if (selectedCityPosition != null && selectedCityPosition != -1) {
            mCity = mCitiesString?.get(selectedCityPosition)
        } else {
            mCity = mCitiesString?.firstOrNull()
        }
        // An empty list leaves the container's visibility as it was; only a non-empty list fades
        // it in.
        if (mCitiesString?.isNotEmpty() == true) {
            setSpinner(
                    bind.cityDropdown,
                    bind.cityDropdownContainer,
                    bind.cityArrow,
                    mCitiesString,
                    mCity,
            ) {
                mCity = it
            }
            AnimationHelper.toggleAlphaAnimation(200L, View.VISIBLE, bind.cityDropdownContainer)
        }
    }

    fun setSpinner(
            spinner: SpinnerCustom?,
            container: ConstraintLayout,
            arrow: ImageView,
            list: ArrayList<String>?,
            defaultValue: String?,
            onSelected: (String) -> Unit,
    ) {
        // The spinner is configured only when both the view and the list are non-null; opening it
        // closes the keyboard.
        Let(spinner, list) { nonNullSpinner: SpinnerCustom, nonNullList: ArrayList<String> ->
            SpinnerCustom.setSpinner(
                    containerView = container,
                    spinner = nonNullSpinner,
                    data = nonNullList,
                    default = defaultValue,
                    isClickable = true,
                    onOpen = { closeKeyboard() },
                    onSelected = { onSelected(it) },
            )
        }
        // A one-entry list is shown but locked, with no arrow. Two or more entries enable the
        // spinner and show the arrow.
        spinner?.isEnabled = (list?.size ?: 0) > 1
        arrow.visibility = if ((list?.size ?: 0) > 1) View.VISIBLE else View.GONE
    }

    /**
     * Zip mode and region mode views are mutually exclusive: each flag value shows one set and
     * hides the other.
     */
    fun setContainerVisibility(isZip: Boolean) {
        bind.zipcode.visibility = if (isZip) View.VISIBLE else View.GONE
        bind.cityDropdownContainer.visibility = if (isZip) View.VISIBLE else View.GONE
        bind.regionDropdownContainer.visibility = if (isZip) View.GONE else View.VISIBLE
        bind.regionCityText.visibility = if (isZip) View.GONE else View.VISIBLE
        bind.regionCityDropdownContainer.visibility = if (isZip) View.GONE else View.VISIBLE
    }

    fun setSelectedCountry(preferredCountry: String?, selectedValue: String?) {
        val previousCountry = mCountry
        // The label becomes an id. Regions are dropped only when the new id differs from the
        // account's country and more than one country exists.
        mCountry = GeoResultDao.getIdFromLabel(selectedValue)
        if (preferredCountry != mCountry && (mCountries?.size ?: 0) > 1) {
            mRegions = null
        }
        // In region mode the regions are loaded again for a newly selected country.
        if (null == mProfileFieldZip && null != previousCountry && previousCountry != mCountry) {
            mRegion = null
            mCountry?.let { geoAddressScreenViewModel.geoAddressDataViewModel.getRegions(it) }
        }
        // Clearing the zipcode fires its watcher, which stores null; a city lookup follows only if
        // the minimum length is zero.
        bind.zipcode.setText("")
        mCity = null
        bind.cityDropdownContainer.visibility = View.GONE
    }

    /**
     * Saving is allowed only when a city choice in either mode exists and differs from the
     * account's stored city.
     */
    fun canSave(account: Account?): Boolean {
        if (
                mCity != null && mCity != account?.user?.summary?.city ||
                mRegionCity != null && mRegionCity != account?.user?.summary?.city
        ) return true
        return false
    }

    fun setupZipcodeMaxLengthFilter() {
        // The zipcode input is capped at the field's max length; when no max is set, the existing
        // filters stay.
        mProfileFieldZip?.let { field: ProfileField ->
            field.maxLength?.toInt()?.let { maxLength: Int ->
                bind.zipcode.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            }
        }
    }

    //endregion

    //region Save
    override fun saveInfo(trackHeader: BiTrackerHelper.Track) {
        val account = AccountDao.get()
        // Nothing is sent while isEditing is set or when canSave rejects the current choice.
        if (isEditing || !canSave(account)) {
            return
        }
        val params: HashMap<String, String> = HashMap<String, String>().also {
            mCountry?.let { country: String ->
                it["country"] = country
            }
        }
        // The returns inside these lets leave saveInfo itself, so an unchanged or missing city
        // sends nothing. In zip mode with zip "75001", city "Paris" and stored city "Lyon", the
        // params are country, zip and city.
        mProfileFieldZip?.let {
            mZip?.let { zip: String ->
                params["zip"] = zip
            }
            mCity?.let {
                if (it == account?.user?.summary?.city) {
                    return
                }
                params["city"] = it
            } ?: return
        } ?: run {
            // In region mode the region id is added when known, and the lowercased region city
            // goes in as "city".
            mRegion?.let {
                params["region_id"] = it
            }
            mRegionCity?.let {
                if (it == account?.user?.summary?.city) {
                    return
                }
                params["city"] = it
            } ?: return
        }
        editAccount(params, trackHeader)
    }
    //endregion

    // region Scroll
    override fun setScrollBar() {
        // Enables the vertical scroll bar of the data container; hideScrollBar turns it off again.
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }
    //endregion

    //region CloseKeyboard
    override fun closeKeyboard() {
        // Both text fields are passed, so the keyboard closes whichever of them has focus.
        KeyboardHelper.closeKeyboard(
                bind.zipcode,
                bind.regionCityText,
        )

    }

    //endregion

    private fun canHandleApiAction(resultState: ResultState): Boolean {
        // Filters out results of actions this fragment does not handle, so the observer ignores
        // them entirely.
        return when (resultState.action) {
            ResultState.Action.GET_COUNTRIES, ResultState.Action.GET_REGIONS, ResultState.Action.GET_CITIES_IN_REGION,
            ResultState.Action.GET_CITIES -> true
            else -> false
        }
    }
}
