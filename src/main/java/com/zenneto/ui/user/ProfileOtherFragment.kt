/*
 * Shows another user's profile, identified by an ID string taken from a bundle and kept across
 * state saves. When the fragment becomes visible, it reads the cached user from UserDao, draws
 * whatever is cached and asks the API for the missing fields. The response is parsed and written
 * back to UserDao, and setProfile then redraws from the stored copy. The header buttons send
 * authorize, charm-accept or charm requests, and one shared message callback updates the cached
 * user's contact, fake or block flags, saves the user and redraws. isActionClickable stops a
 * second authorize or charm-accept request from being sent until the first one answers.
 */
package com.zenneto.ui.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.Constants.UserTypeOnSwipe
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.user.User
import com.zenneto.data.user.UserDao
import com.zenneto.databinding.ProfileOtherFragmentBinding
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.ResourceExtension
import com.zenneto.extension.getStatus
import com.zenneto.helper.AppReviewHelper
import com.zenneto.helper.error.ErrorHelper
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.helper.parser.ParserAccountUser
import com.zenneto.helper.user.profile.UserProfileHeaderHelper
import com.zenneto.helper.user.profile.UserProfileHeaderHelper.ButtonAction
import com.zenneto.helper.user.profile.UserProfileHelper
import com.zenneto.network.APIError
import com.zenneto.network.TrackerHelper
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.BaseFragment
import com.zenneto.ui.user.userlist.swipe.SwipeCardUserController
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.wasabeef.blurry.Blurry
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileOtherFragment : BaseFragment() {

    lateinit var bind: ProfileOtherFragmentBinding

    /**
     * The displayed user's ID as a string. newInstance refuses to build the fragment without it,
     * and getUserId converts it to Long for lookups and API calls.
     */
    private var mUserId: String? = null
    private var mUser: User? = null
    /**
     * Origin value read from the bundle's "FROM" key; it is passed with action requests and to the
     * profile header.
     */
    private var mFrom: String? = null

    lateinit var mActivity: LoggedActivity
    private lateinit var cardUserController: SwipeCardUserController

    val userViewModel: UserViewModel by activityViewModels()

    /**
     * Chosen in setActionButtons from the cached user; the right button's click listener
     * dispatches on it.
     */
    private var rightButtonAction: ButtonAction? = null
    /**
     * Set false while an authorize or charm-accept request is pending and reset in both onResponse
     * and onFailure of the message callback; btnAction ignores every click while it is false.
     */
    private var isActionClickable = true

    lateinit var userCallback: BaseCallback<ApiReturn>

    /**
     * userCallback is lateinit, so it must be assigned before initOnVisible calls ApiCall.getUser
     * or that access throws.
     */
    override fun initCallbacks() {
        userCallback = BaseCallback(
            mActivity,
            object : Callback<ApiReturn> {
                override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
                    when (response.getStatus()) {
                        CallbackStatus.SUCCESS -> {
                            // Only the first item is parsed, together with the response's included
                            // list; if either parse step yields null, nothing is stored and the
                            // view stays as it was. setProfile runs only after UserDao.update
                            // completes, so it reads the freshly saved user.
                            response.body()?.getFirstItem()?.let {
                                ParserAccountUser.parseUser(it, response.body()?.included)?.let { user ->
                                    user.needSilent = false
                                    UserDao.update(user) { setProfile() }
                                }
                            }
                        }
                        CallbackStatus.ERROR -> {
                            setError(errorType = ErrorHelper.ErrorType.ERROR_TYPE_RETRY, text = APIError.getErrorMessage(response))
                        }
                        else -> APIError.logWrongResponseParsing(response.getStatus())
                    }
                }

                override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
                    // The buttons are hidden before the retry error is shown, so no action can be
                    // sent for a profile that failed to load.
                    unsetActionButtons()
                    setError(errorType = ErrorHelper.ErrorType.ERROR_TYPE_RETRY, text = APIError.getFailureMessage(t))
                }
            })
    }

    override fun initOnClickListeners() {
        bind.blocProfileOther.btnRight.setOnClickListener {
            // Clicks do nothing while no user is cached or needFullProfile is false. Otherwise the
            // action is mapped to the string key btnAction expects, and any unexpected value is
            // only reported to Crashlytics.
            mUser?.takeIf { it.needFullProfile() }?.let {
                when (rightButtonAction) {
                    ButtonAction.DISCUSS -> btnAction("btnThread")
                    ButtonAction.CHARM_ACCEPT -> btnAction("btnCharmAccept")
                    ButtonAction.SEND_CHARM -> btnAction("btnCharm")
                    ButtonAction.AUTHORIZE -> btnAction("btnAuthorize")
                    else -> FirebaseCrashlytics.getInstance().recordException(Exception(rightButtonAction.toString()))
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = ProfileOtherFragmentBinding.inflate(inflater, container, false)
        bind.lifecycleOwner = this
        bind.userViewModel = userViewModel
        // The controller shares the activity-scoped view model and the profile block; onDestroy
        // releases it.
        cardUserController = SwipeCardUserController(this, userViewModel, bind.blocProfileOther)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as LoggedActivity
        // newInstance sets plain fields rather than fragment arguments, so after recreation the ID
        // is recovered only from this saved key, which must match the one written in
        // onSaveInstanceState.
        savedInstanceState?.let { mUserId = it.getString("SAVEINSTANCE_ID") }

        super.onViewCreated(view, savedInstanceState)
        // The buttons stay invisible until setProfile calls setActionButtons with a loaded user.
        unsetActionButtons()

        // A fragment added while hidden loads later, through onHiddenChanged.
        if (!isHidden) {
            initOnVisible()
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString("SAVEINSTANCE_ID", mUserId)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initOnVisible()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cardUserController.onDestroy()
    }

    override fun setToolbar() {
        bind.toolbar.apply {
            title = null
            navigationIcon = ResourceExtension.getVectorDrawable(R.drawable.ic_arrow_left)

            setNavigationOnClickListener {
                mActivity.onBackPressedDispatcher.onBackPressed()
            }
            // updateMenu re-reads the user from UserDao, so the menu reflects the stored copy at
            // the time the toolbar is built.
            updateMenu()
        }
        super.setToolbarAnimation(bind.toolbarAnimation.animation)
    }

    private fun updateMenu() {
        mUser = UserDao.get(getUserId())
        UserProfileHelper.updateMenu(mActivity, bind.toolbar, mUser) { _, action -> getMessageCallback(action) }
    }

    /**
     * Draws the cached summary at once when it exists, then requests the fields listed by
     * getFieldsAndIncludes. The request is skipped when the map is null or its "fields[user]"
     * entry is null or empty. The loader shows only when no profile is cached, so a cached profile
     * is refreshed without blanking the screen.
     */
    fun initOnVisible() {
        mUser = UserDao.get(getUserId())
        if (mUser?.summary != null) setProfile()

        val profileIsNull = mUser?.profile == null
        val map = mUser?.getFieldsAndIncludes(true, true, true, true, true)
        if (map != null && !map["fields[user]"].isNullOrEmpty()) {
            if (profileIsNull) setLoader(true)
            ApiCall.getUser(mUser, map, userCallback, false)
        }
    }

    /**
     * A new callback is built for each request, and action selects which local flag changes on
     * success. SUCCESS_EMPTY is treated the same as SUCCESS.
     */
    private fun getMessageCallback(action: String) = BaseCallback(mActivity, object : Callback<ApiReturn> {
        override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
            isActionClickable = true
            when (response.getStatus()) {
                CallbackStatus.SUCCESS,
                CallbackStatus.SUCCESS_EMPTY -> {
                    when(action) {
                        "CHARM_ACCEPT", "AUTHORIZE" -> mUser?.inContact = true
                        "FAKE" -> mUser?.setIsFaked(true)
                        "BLOCK" -> mUser?.setIsBlocked(true)
                        "DELETE_CONTACT" -> mUser?.inContact = false
                    }
                    // The user is saved even when action matches none of the cases above.
                    UserDao.update(mUser)

                    // Feedback depends on the action: BLOCK shows nothing, and any action without
                    // its own case shows the response's toast message.
                    when(action) {
                        "CHARM_ACCEPT", "AUTHORIZE" -> NotificationHelper.displayLocalNotification(
                            response.body()?.meta?.message,
                            getUserId()
                        )
                        "FAKE" -> NotificationHelper.displayNotification(R.string.user_report_confirmation)
                        "BLOCK" -> Unit
                        else -> response.body()?.toastMessage()
                    }

                    setProfile()

                    if(action == "CHARM_ACCEPT" || action == "btnAuthorize") AppReviewHelper.setAppReviewEnable(mActivity, true)
                }
                CallbackStatus.ERROR -> APIError.showErrorMessage(response)
                else -> APIError.logWrongResponseParsing(response.getStatus())
            }
        }

        override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
            isActionClickable = true
            APIError.showFailureMessage(t)
        }
    })

    /**
     * Re-reads from UserDao instead of trusting mUser, then pushes the user to the view model and
     * the card controller before binding any views, so the bindings see the same object.
     */
    fun setProfile() {
        mUser = UserDao.get(getUserId())
        userViewModel.setUser(mUser)
        cardUserController.updateViewModel(mUser)

        bind.blocProfileOther.apply {
            profileSectionsContent.visibility = VISIBLE
            errorContainer.visibility = GONE

            setLoader(false)
            updateMenu()
            setActionButtons()

            bind.profilePseudo.text = mUser?.summary?.pseudo

            //Bind profile header
            blocProfileHeader.userViewModel = userViewModel
            blocProfileHeader.from = mFrom

            //Bind profile summary
            UserProfileHelper.bindProfileSectionsContent(mActivity, bind.blocProfileOther, mUser, userViewModel, true)

            // When the user does not need a full profile, needCompleteProfile has already shown
            // the blocked error, so binding stops here. The full sections are bound only when a
            // profile is also cached.
            if(!needCompleteProfile()) return
            if(mUser?.profile != null) UserProfileHelper.bindFullProfile(mActivity, bind.blocProfileOther, mUser, userViewModel)
        }
    }

    private fun setLoader(load: Boolean) {
        bind.blocProfileOther.loader.visibility = if (load) VISIBLE else GONE
    }

    fun setActionButtons() {
        rightButtonAction = UserProfileHeaderHelper.getRightButtonAction(mUser, UserTypeOnSwipe.USER)
        UserProfileHeaderHelper.setButtonsAction(
            rightButtonAction = rightButtonAction,
            btnLeft = bind.blocProfileOther.btnLeft,
            btnRight = bind.blocProfileOther.btnRight
        )
    }

    fun setCurrentItemOnViewPager(pos: Int) {
        // This can be called before onCreateView, so it returns silently until the binding exists.
        if (!isBindInitialized()) return
        bind.blocProfileOther.blocProfileHeader.profilePagerPictures.setCurrentItem(pos, true)
    }

    fun unsetActionButtons() {
        // INVISIBLE rather than GONE keeps the space of both buttons in the layout.
        bind.blocProfileOther.btnLeft.visibility = INVISIBLE
        bind.blocProfileOther.btnRight.visibility = INVISIBLE
    }

    /**
     * A null ID stays null, and a non-numeric string throws NumberFormatException.
     */
    private fun getUserId() = mUserId?.toLong()

    /**
     * When true, this removes the blur from the layout and the card and hides the error. Otherwise
     * it shows the blocked-user error with the search error type and returns false, which also
     * happens when no user is cached.
     */
    fun needCompleteProfile(): Boolean {
        if (mUser?.needFullProfile() == true) {
            Blurry.delete(bind.blocProfileOther.layout)
            bind.blocProfileOther.errorContainer.visibility = GONE
            cardUserController.setBlurred(false)
            return true
        }

        setError(null, AumApp.getString(R.string.thread_error_user_blocked), ErrorHelper.ErrorType.ERROR_TYPE_SEARCH)
        return false
    }

    fun setError(title: String? = null, text: String? = null, errorType: ErrorHelper.ErrorType? = null) {
        // The error view gets the raw mUserId and the card controller, so the helper can act on
        // both while showing the message.
        UserProfileHelper.bindErrorProfile(
            mActivity,
            userId = mUserId,
            bind = bind.blocProfileOther,
            cardUserController = cardUserController,
            title = title,
            text = text,
            errorType = errorType
        )
    }

    fun btnAction(action: String) {
        if (!isActionClickable) return
        when (action) {
            "btnThread" -> mActivity.toThread(mUserId?.toLong())
            "btnAuthorize" -> {
                // Users already in contact get a notification naming their pseudo and no request
                // is sent; isActionClickable stays true.
                if (mUser?.summary?.inContact == true) {
                    NotificationHelper.displayNotification(AumApp.getString(R.string.authorize_error, mUser?.summary?.pseudo))
                    return
                }
                isActionClickable = false
                ApiCall.authorizeContactUser(null, getUserId(), mFrom, TrackerHelper.SourceValue.CLICK.value, getMessageCallback("AUTHORIZE"))
            }
            "btnCharmAccept" -> {
                isActionClickable = false
                ApiCall.charmResponse(getUserId(), getMessageCallback("CHARM_ACCEPT"), true, mFrom, TrackerHelper.SourceValue.CLICK.value)
            }
            "btnCharm" -> ApiCall.postCharm(getUserId(), mFrom, TrackerHelper.SourceValue.CLICK.value)
        }
    }

    companion object {
        /**
         * Returns null for a null bundle or when the bundle has no "ID" string; mFrom may still be
         * null.
         */
        fun newInstance(bundle: Bundle?): ProfileOtherFragment? {
            if (bundle == null) return null
            return ProfileOtherFragment().apply {
                mUserId = bundle.getString("ID")
                mFrom = bundle.getString("FROM")
            }.takeIf { it.mUserId != null }
        }
    }

    /**
     * Property-reference check that lets callers outside the view lifecycle avoid touching the
     * lateinit binding.
     */
    private fun isBindInitialized() = ::bind.isInitialized
}
