/*
 * Lets the user edit the address part of an account in one of two modes. Zip mode is used when a
 * "zip" profile field is configured, and the user types a zip code and picks a city. Region mode
 * is used otherwise, and the user picks a region, then types or picks a city. Countries come from
 * GeoResultDao, or from the API when that cache is empty. Regions and cities are fetched through
 * ApiCall, and each callback fills the shared m-prefixed fields and builds a spinner through
 * setSpinner. Text watchers start new city lookups on every edit, and saveInfo turns the current
 * selection into the map passed to editAccount.
 */
package com.zenneto.ui.user.account.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenneto.data.api.ApiReturn
import com.zenneto.data.config.geo.GeoResult
import com.zenneto.data.config.geo.GeoResultDao
import com.zenneto.data.config.profileField.ProfileField
import com.zenneto.data.config.profileField.ProfileFieldDao
import com.zenneto.data.user.account.Account
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.ProfileEditAddressFragmentBinding
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.getStatus
import com.zenneto.helper.FragmentHelper
import com.zenneto.helper.KeyboardHelper
import com.zenneto.helper.animation.AnimationHelper
import com.zenneto.helper.kotlin.Let
import com.zenneto.helper.parser.ParserGeo
import com.zenneto.network.APIError
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.base.TalravanActivity
import com.zenneto.ui.base.customView.SpinnerCustom
import com.zenneto.ui.onboarding.OnboardingFragment

import java.util.HashMap
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * isOnboardingLastStep arrives through the constructor, so a recreated instance starts with the
 * default false until onViewCreated restores the value that onSaveInstanceState wrote to the
 * Bundle.
 */
class ProfileEditAddressFragment(var isOnboardingLastStep: Boolean = false) : ProfileEditFragment() {
    lateinit var bind: ProfileEditAddressFragmentBinding
    /**
     * The size of this list drives the UI: with exactly one country the dropdown is hidden and the
     * zip watcher uses the account's country instead of the spinner.
     */
    private var mCountries: List<GeoResult> = mutableListOf()
    private lateinit var mActivity: TalravanActivity
    /**
     * Parsed regions for the current country; setSelectedCountry nulls this, and getRegionId then
     * falls back to the account's regionId.
     */
    private var mRegions: ArrayList<GeoResult>? = null
    private var mRegionsString: ArrayList<String>? = null
    private var mRegionCities: ArrayList<GeoResult>? = null
    private var mRegionCitiesString: ArrayList<String>? = null
    /**
     * City chosen in region mode; it holds the lowercased name when picked from the spinner, and
     * the list label when chosen by getCitiesFromRegionCallback.
     */
    private var mRegionCity: String? = null
    /**
     * Last text typed in regionCityText, so a region reload puts it back instead of the account's
     * stored city.
     */
    private var mRegionCityEditText: String? = null
    /**
     * City labels for zip mode, filled only by getCitiesCallback.
     */
    private var mCitiesString: ArrayList<String>? = null

    private var mAccount: Account? = null
    private var mCountry: String? = null
    private var mRegion: String? = null
    private var mZip: String? = null
    private var mCity: String?= null

    /**
     * A non-null value selects zip mode in setView and saveInfo, and skips the region reload in
     * setSelectedCountry.
     */
    private var mProfileFieldZip: ProfileField? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileEditAddressFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as TalravanActivity
        // The saved flag wins over the constructor value, and the current value is kept when the
        // key is absent.
        savedInstanceState?.let { isOnboardingLastStep = it.getBoolean("isOnboardingLastStep", isOnboardingLastStep) }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isOnboardingLastStep", isOnboardingLastStep)
    }

    /**
     * Only a call with fromViewCreated true reloads the zip field config and the account and
     * rebuilds the view; getCountriesCallback calls it this way once countries are cached.
     */
    override fun initUi(fromViewCreated: Boolean) {
        val fragment = FragmentHelper.findFragment(mActivity, "Onboarding") as OnboardingFragment?
        fragment?.setChildFragmentGuideline()

        if (fromViewCreated) {
            mProfileFieldZip = ProfileFieldDao.get("zip")
            mAccount = AccountDao.get()
            setView(mAccount)
        }
    }

    fun setView(account: Account?) {
        mCountries = GeoResultDao.getAllCountries()

        // With no cached countries the method stops here, and the country callback re-enters
        // through initUi(true) after storing the fetched list.
        if (mCountries.isEmpty()) {
            ApiCall.getCountry(getCountriesCallback())
            return
        }

        if (mCountries.size == 1) {
            bind.countryDropdownContainer.visibility = View.GONE
        } else {
            bind.countryDropdownContainer.visibility = View.VISIBLE

            setSpinner(
                spinner = bind.countryDropdown,
                container = bind.countryDropdownContainer,
                arrow = bind.countryArrow,
                list = GeoResult.getStrings(mCountries),
                defaultValue = GeoResultDao.getLabelFromId(account?.country),
                onSelected = { selected -> setSelectedCountry(account?.country, selected) }
            )
        }

        mCountry = account?.country

        if (null != mProfileFieldZip) { // Address is entered by zip code
            setContainerVisibility(true)
            mZip = mAccount?.zip
            bind.zipcode.setText(mZip)

            // Until getCitiesCallback has filled mCitiesString the list is null, so this call only
            // disables the city spinner and hides its arrow; cities arrive after the zip text
            // changes.
            setSpinner(
                spinner = bind.cityDropdown,
                container = bind.cityDropdownContainer,
                arrow = bind.cityArrow,
                list = mCitiesString,
                defaultValue = null,
                onSelected = { selected -> mCity = selected }
            )

        } else {
            setContainerVisibility(false)
            // Region mode fetches regions for the account's country; the region spinner is built
            // in getRegionsCallback.
            ApiCall.getRegion(mAccount?.country, getRegionsCallback())
        }
    }

    /**
     * Binding goes through Let.bothLet with the spinner and the list, while the enabled state and
     * arrow are set whatever the list holds.
     */
    fun setSpinner(
        spinner: SpinnerCustom,
        container: ConstraintLayout,
        arrow: ImageView,
        list: ArrayList<String>?,
        defaultValue: String?,
        onSelected: (String) -> Unit
    ) {
        Let.bothLet(spinner, list) { bindSpinner, values ->
            SpinnerCustom.setSpinner(
                container,
                bindSpinner,
                values,
                defaultValue,
                true,
                { closeKeyboard() },
                onValueSelected = { selected -> onSelected(selected) }
            )
        }

        // A choice exists only with two or more entries: for a list of size 1, for example, the
        // spinner is disabled and its arrow hidden, and the same happens for an empty or null
        // list.
        spinner.isEnabled = (null != list && list.size > 1)
        arrow.visibility = if (null != list && list.size > 1) View.VISIBLE else View.GONE
    }

    fun setContainerVisibility(
        isZip: Boolean
    ) {
        bind.zipcode.visibility                     = if (isZip) View.VISIBLE else View.GONE

        bind.cityDropdownContainer.visibility       = if (isZip) View.VISIBLE else View.GONE

        bind.regionDropdownContainer.visibility     = if (isZip) View.GONE else View.VISIBLE
        bind.regionCityText.visibility              = if (isZip) View.GONE else View.VISIBLE

        bind.regionCityDropdownContainer.visibility = if (isZip) View.GONE else View.VISIBLE
    }

    /**
     * Runs from the country spinner with the account's country as preferredCountry, and resets
     * every value tied to the previous country.
     */
    fun setSelectedCountry(preferredCountry: String?, selectedValue: String?) {
        val previousCountry = mCountry
        mCountry = GeoResultDao.getIdFromLabel(selectedValue)

        // Cached regions are dropped when the pick differs from the account's country, so
        // getRegionId can't map a label from another country's list.
        if (preferredCountry != mCountry && mCountries.size > 1) {
            mRegions = null
        }

        // In region mode the regions are loaded again for a newly selected country.
        if (null == mProfileFieldZip && null != previousCountry && previousCountry != mCountry) {
            mRegion = null
            ApiCall.getRegion(mCountry, getRegionsCallback())
        }

        // Clearing the zip field fires the zip watcher, which requests cities for the new country
        // with an empty zip. Clearing mCity and hiding the dropdown keep the old country's city
        // from being saved.
        bind.zipcode.setText("")
        mCity = null
        bind.cityDropdownContainer.visibility = View.GONE
    }

    /**
     * On success the parsed countries, or an empty list for a missing body, replace the cache
     * before the view is rebuilt; other statuses are only logged.
     */
    fun getCountriesCallback(): BaseCallback<ApiReturn> {
        return BaseCallback(activity, object : Callback<ApiReturn> {
            override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
                val status = response.getStatus()
                when (status) {
                    CallbackStatus.SUCCESS -> {
                        mCountries = response.body()?.data?.let { ParserGeo.parseGeo(it, "country") } ?: mutableListOf()
                        GeoResultDao.updateAll(mCountries)

                        initUi(true)
                    }
                    else -> APIError.logWrongResponseParsing(status)
                }
            }

            override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
                APIError.showFailureMessage(t)
            }
        })
    }

    fun getRegionsCallback() : BaseCallback<ApiReturn> {
        return BaseCallback(activity, object : Callback<ApiReturn> {
            override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
                val status = response.getStatus()
                when (status) {
                    CallbackStatus.SUCCESS -> {
                        mRegions = response.body()?.data?.let { ParserGeo.parseGeo(it, "region") }
                        mRegionsString = GeoResult.getStrings(mRegions)

                        if (mRegionsString != null && mRegionsString!!.isNotEmpty()) {
                            // Finds the position of the account's region label. For example, with
                            // regions [A id 1, B id 2] and an account regionId of 2, the label is
                            // B, the index is 1 and mRegion becomes "2"; with no match the index
                            // is -1 and mRegion is left unchanged.
                            val index = mRegionsString?.indexOf(mRegions?.firstOrNull { it.id == mAccount?.regionId }?.label) ?: -1

                            if (index != -1)
                                mRegionsString?.let {
                                    mRegion = getRegionId(it[index])
                                }

                            setSpinner(
                                spinner = bind.regionDropdown,
                                container = bind.regionDropdownContainer,
                                arrow = bind.regionArrow,
                                list = mRegionsString,
                                defaultValue = if (index != -1) mRegionsString?.get(index) else null,
                                onSelected = { selected ->
                                    mRegion = getRegionId(selected)

                                    bind.regionCityText.setText("")
                                    mRegionCity = null
                                }
                            )

                            // The previously typed text wins; otherwise the account's city is
                            // shown only while the country is unchanged. Because setText fires the
                            // watcher, this also starts the first region-city lookup.
                            bind.regionCityText.setText(
                                when {
                                    mRegionCityEditText.isNullOrEmpty() -> if (mAccount?.country != mCountry) "" else mAccount?.user?.summary?.city
                                    else -> mRegionCityEditText
                                }
                            )
                            // Stored so a later region reload keeps this text.
                            mRegionCityEditText = bind.regionCityText.text.toString()

                            AnimationHelper.toggleAlphaAnimation(200, View.VISIBLE, bind.regionCityText)
                        }
                    }
                    // An ERROR status hides the city text field along with any city lookup it
                    // would start.
                    CallbackStatus.ERROR -> {
                        AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.regionCityText)
                    }
                    else -> APIError.logWrongResponseParsing(status)
                }
            }

            override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
                APIError.showFailureMessage(t)
            }
        })
    }

    /**
     * Maps a region label to its id; a null mRegions or an unknown label falls back to the
     * account's regionId rather than returning null.
     */
    fun getRegionId(regionValue: String): String? {
        val id = mRegions?.firstOrNull { it.label == regionValue }?.id
        if (null != id) return id

        return mAccount?.regionId
    }

    fun getCitiesFromRegionCallback(): BaseCallback<ApiReturn> {
        return BaseCallback(activity, object : Callback<ApiReturn> {
            override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
                val status = response.getStatus()
                when (status) {
                    CallbackStatus.SUCCESS -> {
                        mRegionCities = response.body()?.data?.let { ParserGeo.parseGeo(it, "city") }
                        mRegionCitiesString = GeoResult.getStrings(mRegionCities)

                        // Matching is case-insensitive against the lowercased label, and the
                        // comparison target is mRegionCity, or the account's lowercased city when
                        // that is null. For example, with mRegionCity null and account city
                        // "Lyon", a label "Lyon" matches and its index is used.
                        val index = mRegionCitiesString?.indexOf(mRegionCities?.firstOrNull { it.label?.lowercase(Locale.ROOT) == mRegionCity ?: mAccount?.user?.summary?.city?.lowercase(Locale.ROOT) }?.label) ?: -1

                        // Without a match the first city becomes the default, or null when the
                        // list is empty.
                        if (index != -1) {
                            if (null != mRegionsString) mRegionCity = mRegionCitiesString?.get(index)
                        } else mRegionCity = mRegionCitiesString?.firstOrNull()

                        // A non-empty result builds the spinner and fades it in; an empty result
                        // fades the dropdown out.
                        if (mRegionCitiesString != null && mRegionCitiesString!!.isNotEmpty()) {
                            setSpinner(
                                spinner = bind.regionCityDropdown,
                                container = bind.regionCityDropdownContainer,
                                arrow = bind.regionCityArrow,
                                list = mRegionCitiesString,
                                defaultValue = mRegionCity,
                                onSelected = {
                                    mRegionCity = it.lowercase(Locale.ROOT)
                                    bind.regionCityText.setText(it)
                                }
                            )

                            AnimationHelper.toggleAlphaAnimation(200, View.VISIBLE, bind.regionCityDropdownContainer)
                        } else {
                            AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.regionCityDropdownContainer)
                        }
                    }
                    CallbackStatus.ERROR -> {
                        AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.regionCityDropdownContainer)
                    }
                    else -> APIError.logWrongResponseParsing(status)
                }
            }

            override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
                APIError.showFailureMessage(t)
            }
        })
    }

    fun getCitiesCallback(): BaseCallback<ApiReturn> {
        return BaseCallback(activity, object : Callback<ApiReturn> {
            override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
                val status = response.getStatus()
                when (status) {
                    CallbackStatus.SUCCESS -> {
                        mCitiesString = GeoResult.getStrings(response.body()?.data?.let { ParserGeo.parseGeo(it, "city") })

                        // -1 never matches a city label, so another country falls back to the first city
                        val myCity: Any? = if (mCountry == mAccount?.country)
                            mAccount?.user?.summary?.city else -1

                        // An already chosen mCity takes precedence over the account's city. For
                        // example, with mCity null, an unchanged country and account city "Paris"
                        // present in the list, "Paris" is selected; otherwise the first city is
                        // used.
                        val index = mCitiesString?.indexOf(mCity ?: myCity) ?: -1
                        if (index != -1) mCitiesString?.let { mCity = it[index] } else mCity = mCitiesString?.firstOrNull()

                        // An empty list leaves the dropdown as it was, which after
                        // setSelectedCountry means hidden.
                        if (mCitiesString?.isNotEmpty() == true) {

                            setSpinner(
                                spinner = bind.cityDropdown,
                                container = bind.cityDropdownContainer,
                                arrow = bind.cityArrow,
                                list = mCitiesString,
                                defaultValue = mCity,
                                onSelected = { selected -> mCity = selected }
                            )

                            AnimationHelper.toggleAlphaAnimation(200, View.VISIBLE, bind.cityDropdownContainer)
                        }
                    }
                    // An ERROR status hides the city dropdown, while other non-success statuses
                    // are only logged.
                    CallbackStatus.ERROR -> {
                        AnimationHelper.toggleAlphaAnimation(200, View.GONE, bind.cityDropdownContainer)

                    }
                    else -> APIError.logWrongResponseParsing(status)
                }
            }

            override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
                APIError.showFailureMessage(t)
            }
        })
    }

    /**
     * Taps on the background or on the country row dismiss the keyboard.
     */
    override fun initOnClickListeners() {
        bind.container.setOnClickListener { closeKeyboard() }
        bind.countryDropdownContainer.setOnClickListener { closeKeyboard() }
    }

    override fun initOtherListeners() {
        bind.zipcode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // With a single country the spinner is hidden, so the account's country is used;
                // otherwise the spinner's selected label is mapped back to an id.
                val country = when {
                    mCountries.size == 1 -> mAccount?.country
                    else -> GeoResultDao.getIdFromLabel(bind.countryDropdown.selectedItem as? String)
                }

                // A blank zip is stored as null so saveInfo leaves it out, while the request still
                // sends the raw text.
                mZip = bind.zipcode.text.toString().let { if (it.isNotBlank()) it else null }
                ApiCall.getCities(country,bind.zipcode.text.toString(), getCitiesCallback())
            }
        })
        // Done closes the keyboard and consumes the action; any other action returns false for
        // default handling.
        bind.zipcode.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    KeyboardHelper.closeKeyboard(bind.zipcode)
                    true
                }
                else -> false
            }
        }

        bind.regionCityText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Every edit is remembered for region reloads and starts a new lookup with the
                // current country and region.
                mRegionCityEditText = bind.regionCityText.text.toString()
                ApiCall.getCitiesInRegion(mCountry, mRegion, bind.regionCityText.text.toString(), getCitiesFromRegionCallback())
            }
        })
        bind.regionCityText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    KeyboardHelper.closeKeyboard(bind.regionCityText)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * True when either mode's city is set and differs from the stored city. For example, with
     * stored city "Nice", mCity "Nice" and mRegionCity "lyon", the result is true.
     */
    fun canSave(account: Account?): Boolean =
        mCity != null && mCity != account?.user?.summary?.city
        || mRegionCity != null && mRegionCity != account?.user?.summary?.city

    override fun saveInfo() {
        val account = AccountDao.get()

        // Nothing is sent while isEditing is set or when neither city has changed.
        if (isEditing || !canSave(account)) return

        val data = HashMap<String, String>()

        if (mCountry != null) data["country"] = mCountry!!

        if (mProfileFieldZip != null) {
            if (mZip != null) data["zip"] = mZip!!

            // canSave accepts a change in either mode, so each branch re-checks only its own
            // mode's city before sending.
            if (mCity == null || mCity == account?.user?.summary?.city) return
            data["city"] = mCity!!

        } else {
            if (mRegion != null) data["region_id"] = mRegion!!

            if (mRegionCity == null || mRegionCity == account?.user?.summary?.city) return
            data["city"] = mRegionCity!!
        }

        // The map always holds "city" at this point, plus country and either zip or region_id when
        // they are set.
        editAccount(data, isOnboardingLastStep)
    }

    override fun setScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = true
    }

    override fun hideScrollBar() {
        bind.dataContainer.isVerticalScrollBarEnabled = false
    }

    /**
     * Both text inputs are passed, so the keyboard closes whichever one has focus.
     */
    override fun closeKeyboard() {
        KeyboardHelper.closeKeyboard(bind.zipcode, bind.regionCityText)
    }
}
