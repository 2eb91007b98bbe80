package com.talravan.ui.swipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talravan.App
import com.talravan.Constants
import com.talravan.Constants.SwipeType
import com.talravan.R
import com.talravan.cardswipe.CardContainer
import com.talravan.cardswipe.CardContainer.SwipeState
import com.talravan.cardswipe.CardListener
import com.talravan.cardswipe.CardModel
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.user.User
import com.talravan.data.user.UserDao
import com.talravan.data.user.userlist.SwipeOptions
import com.talravan.data.user.userlist.UserList
import com.talravan.data.user.userlist.UserListDao
import com.talravan.data.util.temporizedIds.TemporizedIds
import com.talravan.data.util.temporizedIds.TemporizedIdsDao
import com.talravan.data.util.utilNextUrl.UtilNextUrlDao
import com.talravan.databinding.SwipeFragmentBinding
import com.talravan.extension.BundleExtension.getSerializableCompatApi33
import com.talravan.extension.IntExtension.dpToPx
import com.talravan.extension.ResourceExtension.getVectorDrawable
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.CounterHelper
import com.talravan.helper.DebugFeature
import com.talravan.helper.ListHelper
import com.talravan.helper.MagicModeHelper
import com.talravan.helper.animation.AnimationHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.realm.RealmListHelper
import com.talravan.helper.report.ReportHelper
import com.talravan.helper.shop.ContextualShopHelper
import com.talravan.helper.swipe.CardContainerHelper
import com.talravan.helper.swipe.CardContainerHelper.CardElevation
import com.talravan.helper.swipe.SwipeAnimationHelper
import com.talravan.helper.swipe.SwipeHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.helper.user.profile.UserProfileHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.dialog.OkDialog
import com.talravan.ui.profile.ProfileScreenViewModel
import com.talravan.util.broadcast.BroadcastAccountSubStateListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SwipeFragment : BaseFragment(), CardListener, SwipeHelper.SwipeAnimation {
    override val fragmentTag: String = "Swipe"
    private lateinit var bind: SwipeFragmentBinding
    val swipeScreenViewModel: SwipeScreenViewModel by viewModels()
    lateinit var mActivity: LoggedActivity
    private val saveInstanceSwipeType = "saveInstanceSwipeType"
    private val saveInstanceListTypeFrom = "saveInstanceListTypeFrom"
    private var mStartUserId: String? = null
    private lateinit var mListTypeFrom: String
    private var mLoadMore: Boolean = false // Avoid multiple call
    private var shouldExecuteOnResume: Boolean = false
    private var mSendCount: Int = 0
    private var mSecretAdmirersCount: Int = 0
    private var alreadyGetSecretAdmirer = false
    private var mSecretAdmirersLastRequestedLimit: Int? = null
    private var swipedUserCard: Int = 0
    private var excludeUsersId: ArrayList<String> = arrayListOf()
    private var boundsEffectTutorialJob: Job? = null
    private var needRefreshVisibleCard = false
    private var animationRunning: Boolean = false
    private var needTerminated: Boolean = false

    // The swipe type lives in the screen state; falls back to USER_AND_RECOMMENDATIONS when unset
    private var mSwipeType: SwipeType
        get() = swipeScreenViewModel.state.value.swipeType ?: SwipeType.USER_AND_RECOMMENDATIONS.also {
            FirebaseCrashlyticsHelper.logError(
                DebugFeature.SWIPE, this.toString(), Exception("mSwipeType fallback to USER_AND_RECOMMENDATIONS")
            )
        }
        set(value) {
            swipeScreenViewModel.updateSwipeType(value)
        }

    private val mCharmsCount: Int
        get() = swipeScreenViewModel.state.value.counterCharms ?: 0

    private val mTreatedCharmsCount: Int
        get() = swipeScreenViewModel.state.value.treatedCharmsCount

    private val swipeDataViewModel
        get() = swipeScreenViewModel.swipeDataViewModel

    private val userDataViewModel
        get() = swipeDataViewModel.userDataViewModel

    private val reportReasonDataViewModel
        get() = swipeDataViewModel.reportReasonDataViewModel

    companion object {
        fun newInstance(bundle: Bundle?): SwipeFragment? {
            val frag = SwipeFragment()
            // No fragment is built unless the bundle has a SWIPE_TYPE; the caller gets null.
            val swipeType = bundle?.getSerializableCompatApi33<SwipeType>("SWIPE_TYPE")
            if (bundle != null && swipeType != null) {
                frag.arguments = bundle
                frag.mStartUserId = bundle.getString("ID")
                frag.mListTypeFrom = bundle.getString("FROM") ?: ""

                if (frag::mListTypeFrom.isInitialized) FirebaseCrashlyticsHelper.logInfo("swipe", "newInstance $swipeType, ${frag.mListTypeFrom}") else FirebaseCrashlyticsHelper.logError(
                    DebugFeature.SWIPE, frag.toString(), Exception("SwipeFragment newInstance not valid")
                )
                return frag
            }
            return null
        }

        /**
         * Magic search and hashtag sources swipe through their own list; any other source uses
         * recommendations.
         */
        fun getSwipeTypeWithFromValue(from: String): SwipeType {
            return when (from) {
                "magic_search", "hashtags" -> SwipeType.USER_AND_LIST
                else -> SwipeType.USER_AND_RECOMMENDATIONS
            }
        }
    }

    override fun setLayoutConfiguration() = setLayoutConfiguration(showToolbar = true, showMenu = true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as LoggedActivity
        lifecycle.addObserver(BroadcastAccountSubStateListener(this@SwipeFragment))
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let {
            it.getSerializableCompatApi33<SwipeType>(saveInstanceSwipeType)?.let { swipeType -> mSwipeType = swipeType }
            it.getString(saveInstanceListTypeFrom)?.let { listTypeFrom -> mListTypeFrom = listTypeFrom }
        }

        // Set fragment list type if not set on onSaveInstanceState
        if (!::mListTypeFrom.isInitialized) mListTypeFrom = arguments?.getString("FROM") ?: ""

        savedInstanceState?.let {
            FirebaseCrashlyticsHelper.logInfo("swipe", "onViewCreated $mSwipeType, $mListTypeFrom")
        }

        bind.cardContainer1.elevation = CardElevation.TOP_ELEVATION.elevation.dpToPx()
        bind.cardContainer2.elevation = CardElevation.MIDDLE_ELEVATION.elevation.dpToPx()
        bind.cardContainer3.elevation = CardElevation.BACK_ELEVATION.elevation.dpToPx()

        setTitle()

        if (!isHidden && isFragmentValid()) {
            // A new swipe clears the SECRET_ADMIRERS and USER_AND_LIST lists before init,
            // a restored one keeps them
            if (savedInstanceState == null) UserListDao.delete(SwipeType.SECRET_ADMIRERS.key) { UserListDao.delete(SwipeType.USER_AND_LIST.key) { init(true) } } else initCards()
        }
    }

    override fun initObservers() {
        swipeScreenViewModel.resultState.observe(mActivity) { state ->
            when (state.action) {
                ResultState.Action.GET_SECRET_ADMIRERS_LIMIT -> onSecretAdmirersLimitResult(state)
                ResultState.Action.BLOCK_USER -> onBlockOrReportResult(state, true)
                ResultState.Action.REPORT_USER -> onBlockOrReportResult(state, false)
                ResultState.Action.GET_REPORT_REASONS -> onReportReasonsResult()
                else -> onSwipeUsersResultState(state)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectCompletedSwipeAnswers()
            }
        }

    }

    private fun onSwipeUsersResultState(resultState: ResultState) {
        when (resultState.status) {
            ResultState.Status.SUCCESS -> {
                mLoadMore = false
                setLoader(false)
                onSwipeUsersSuccess(swipeScreenViewModel.state.value.users ?: emptyList(), resultState.action)
            }
            ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                mLoadMore = false
                setLoader(false)
                quitFragment()
            }
            else -> {}
        }
    }

    /**
     * A positive secret admirers limit switches the screen to SECRET_ADMIRERS and fetches that
     * many users. Users already seen are excluded through excludeUsersId. A zero limit or an error
     * closes the fragment, deferred if the end animation is still running.
     */
    private fun onSecretAdmirersLimitResult(resultState: ResultState) {
        when (resultState.status) {
            ResultState.Status.SUCCESS -> {
                mSecretAdmirersCount = swipeScreenViewModel.state.value.secretAdmirersCount ?: 0

                if (mSecretAdmirersCount > 0) {
                    setLoader(true)
                    val limit = SwipeHelper.getRecommendationsLimit(mSecretAdmirersCount)
                    mSecretAdmirersLastRequestedLimit = limit
                    mSwipeType = SwipeType.SECRET_ADMIRERS
                    swipeDataViewModel.getSwipeUsers(
                        ResultState.Action.GET_USERS, mSwipeType.key, false, SwipeOptions(
                            recommendationsCount = limit, excludeIds = excludeUsersId
                        )
                    )
                } else quitFragment()
            }
            ResultState.Status.ERROR, ResultState.Status.FAILURE -> quitFragment()
            else -> {}
        }
    }

    /**
     * For list swipes the source list is copied into the swipe list again, skipping ids swiped
     * recently. needRefreshVisibleCard comes from a purchase and updates the cards already on
     * screen instead of rebuilding them.
     */
    private fun onSwipeUsersSuccess(users: List<User>, action: ResultState.Action?) {
        if (mSwipeType == SwipeType.USER_AND_LIST) {
            copyUsersFromListToSwipe()
        }
        excludeUsersId.clear()

        updateSecretAdmirersState(users)
        setTitle()

        if (needRefreshVisibleCard) {
            needRefreshVisibleCard = false
            refreshVisibleCards()
        } else if (users.isNotEmpty()) {
            initCards()
        } else {
            // An empty page while loading more closes the fragment only when the local list is
            // empty too. If cards are still left, they stay on screen.
            if (action == ResultState.Action.GET_MORE_USERS) {
                getUserListFromRealm()?.let { userList ->
                    userList.users?.let { profiles ->
                        if (profiles.isEmpty()) quitFragment()
                    }
                }
            }
        }
    }

    private fun copyUsersFromListToSwipe() {
        val swipedIds = TemporizedIdsDao.get(TemporizedIds.Companion.ListType.SWIPED.toString())
        RealmListHelper.copyUsersToAnOtherListOnRealm(
            mListTypeFrom, mSwipeType.key, swipedIds?.ids?.toList()
        )
    }

    private fun refreshVisibleCards() {
        getUserListFromRealm()?.users?.associateBy { it.id }?.let { usersMap ->
            val cards = listOf(topCard, middleCard, backCard)
            for (card in cards) {
                val id = card.cardModel?.id ?: continue
                val freshUser = usersMap[id] ?: continue
                (card.cardModel?.screenViewModel as? ProfileScreenViewModel)?.updateDataForView(freshUser)
            }
        }
    }

    /**
     * The secret admirers count is corrected when the server returns fewer users than asked for.
     * For example, with a request limit of 4 and 3 users returned, the count drops by 1.
     */
    private fun updateSecretAdmirersState(users: List<User>) {
        if (mSwipeType == SwipeType.SECRET_ADMIRERS) {
            alreadyGetSecretAdmirer = true
            // mSecretAdmirersLastRequestedLimit is kept from the request so it can be compared
            // with the response size.
            mSecretAdmirersLastRequestedLimit?.let {
                if (it != users.size) mSecretAdmirersCount -= (it - users.size)
            }
        }
    }

    // Refuses the swipe charm of the user, then navigates to the thread with this user
    fun processCharmAndGoToThread(userId: String?, sourceType: String, sourceValue: String) {
        userId?.let {
            userDataViewModel.refuseSwipeCharm(
                it, BiTrackerHelper.Track(sourceType, sourceValue), null
            )
        }
        mActivity.toThread(userId)
    }

    private fun onBlockOrReportResult(resultState: ResultState, isBlock: Boolean) {
        if (resultState.status == ResultState.Status.LOADING) return
        val user = swipeScreenViewModel.consumePendingReportOrBlockUser() ?: return

        when (resultState.status) {
            ResultState.Status.SUCCESS -> {
                val onActionListener = object : OkDialog.OnActionListener {
                    override fun onOk() {
                        topCard.cardModel?.let { cardModel ->
                            if (user.id == cardModel.id) {
                                topCard.swipeLeft()
                            }
                        }
                    }
                }

                if (isBlock) OkDialog(
                    mActivity, App.getString(R.string.block_confirmation_title), App.getString(
                        R.string.block_confirmation_text, user.summary?.pseudo
                    ), onActionListener
                )
                else OkDialog(
                    mActivity, App.getString(R.string.report_confirmation_title), App.getString(R.string.report_confirmation_text), onActionListener
                )
            }
            ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                NotificationHelper.displayNotification(resultState.errorMessage)
            }
            else -> {}
        }
    }

    private fun onReportReasonsResult() {
        val user = swipeScreenViewModel.pendingReportOrBlockUser ?: return
        val reasons = reportReasonDataViewModel.data.value ?: return

        ReportHelper.askForReason(mActivity, user, reasons) { reason ->
            swipeScreenViewModel.reportUser(
                user, reason, BiTrackerHelper.Track(BiTrackerHelper.SourceType.PROFILE.type, BiTrackerHelper.SourceValue.CLICK.value)
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = SwipeFragmentBinding.inflate(inflater, container, false)
        return bind.apply { lifecycleOwner = this@SwipeFragment }.root
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)

        // The swipe type is saved only when the state actually holds one. This avoids saving the
        // fallback value that the mSwipeType getter returns when the type is unset.
        swipeScreenViewModel.state.value.swipeType?.let {
            savedInstanceState.putSerializable(saveInstanceSwipeType, mSwipeType)
        }

        if (::mListTypeFrom.isInitialized) {
            savedInstanceState.putString(saveInstanceListTypeFrom, mListTypeFrom)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (!isFragmentValid()) {
                mActivity.toHome()
                return
            }
            setTitle()
            // When the screen is shown again, a top user who is now blocked or faked is swiped
            // away at once. Otherwise the toolbar menu is built for that user.
            getUserListFromRealm()?.users?.firstOrNull().run {
                if (this != null && this.summary?.isBlocked == true) topCard.swipeLeft()
                else if (this != null && this.summary?.isFaked == true) topCard.swipeLeft()
                else updateMenu(this)
            }
            reInitCardAnimation()
            init()
        } else stopCardAnimation()
    }

    override fun onResume() {
        super.onResume()
        // onResume skips the first call, since the cards are not yet set up. Later calls restart
        // the top card animation only while the fragment is visible.
        if (shouldExecuteOnResume && isVisible) reInitCardAnimation() else shouldExecuteOnResume = true
        refreshCardsUi()
    }

    override fun onPause() {
        super.onPause()
        stopCardAnimation()
    }

    private fun reInitCardAnimation() {
        CardContainerHelper.reInitCardAnimation(topCard)
    }

    private fun stopCardAnimation() {
        CardContainerHelper.stopCardBoundEffectAnimation()
    }

    override fun setToolbar() {
        super.setToolbar()
        bind.toolbar.title = null
        bind.toolbar.navigationIcon = R.drawable.ic_arrow_toolbar.getVectorDrawable(requireContext())
        bind.toolbar.setNavigationOnClickListener {
            mActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun updateMenu(user: User?) {
        UserProfileHelper.updateMenu(mActivity, bind.toolbar, user, {
            swipeScreenViewModel.requestReportReasonsFor(it)
        }, {
            swipeScreenViewModel.blockUser(it)
        })
    }

    private fun setTitle(setLogo: Boolean = false) {
        // The logo replaces the title when requested, or in the charms carousel once no charms are
        // left.
        val shouldDisplayLogo = setLogo || (mSwipeType == SwipeType.CHARMS_CAROUSEL && mCharmsCount == 0)
        SwipeHelper.setTitleVisibility(bind, shouldDisplayLogo)

        if (!shouldDisplayLogo) {
            bind.title.text = when (mSwipeType) {
                // Setting the secret admirers title also resets mSecretAdmirersCount to the number
                // of users stored locally.
                SwipeType.SECRET_ADMIRERS -> App.getQuantityString(
                    R.plurals.secret_admirer, (getUserListFromRealm(SwipeType.SECRET_ADMIRERS.key)?.users?.size ?: 0).also { count ->
                        mSecretAdmirersCount = count
                    })

                SwipeType.USER_AND_RECOMMENDATIONS -> App.getString(R.string.home_users_title)

                SwipeType.USER_AND_LIST -> ListHelper.getTitle(mListTypeFrom)

                SwipeType.CHARMS_CAROUSEL -> CounterHelper.getFormattedCount(mCharmsCount, fragmentTag)
            }
        }
    }

    fun init(firstInit: Boolean = false, forceRefresh: Boolean = false) {
        if (!isFragmentValid()) return
        toggleSwipeTypeProfileDependsOnMagicMode()

        when (mSwipeType) {
            SwipeType.CHARMS_CAROUSEL -> {
                if (getUserListFromRealm()?.users.isNullOrEmpty()) {
                    // No local list so get users from api
                    setLoader(true)
                    swipeDataViewModel.getSwipeUsers(
                        ResultState.Action.GET_USERS, mSwipeType.key
                    )
                } else initCards(forceRefresh)
            }

            SwipeType.SECRET_ADMIRERS -> {
                val limit = 4
                setLoader(true)
                mSecretAdmirersLastRequestedLimit = limit
                swipeDataViewModel.getSwipeUsers(
                    ResultState.Action.GET_USERS, mSwipeType.key, false, SwipeOptions(recommendationsCount = limit)
                )
            }
            SwipeType.USER_AND_LIST -> initSwipeUserAndList(firstInit, forceRefresh)
            SwipeType.USER_AND_RECOMMENDATIONS -> initSwipeUserAndRecommendations(firstInit, forceRefresh)
        }
    }

    private fun initSwipeUserAndRecommendations(firstInit: Boolean, forceRefresh: Boolean) {
        // A first init puts the start user at the head of the list so the opened profile is the
        // top card. The fragment closes if that user is not stored locally.
        if (firstInit) {
            getFirstUser()?.let { user ->
                RealmListHelper.addUserAtFirstOnUserList(user, mSwipeType.key) { initCards(forceRefresh) }
            } ?: run { quitFragment() }
        } else initCards(forceRefresh)
    }

    private fun initSwipeUserAndList(firstInit: Boolean, forceRefresh: Boolean) {
        if (firstInit) {
            getFirstUser()?.let { user ->
                // From must not be empty
                if (mListTypeFrom.isNotEmpty()) {
                    RealmListHelper.addUserAtFirstOnUserList(user, mSwipeType.key) {
                        val swipedIds = TemporizedIdsDao.get(TemporizedIds.Companion.ListType.SWIPED.toString())

                        // Copy the list users to the swipe list, passing the already swiped ids
                        RealmListHelper.copyUsersToAnOtherListOnRealm(
                            mListTypeFrom, mSwipeType.key, swipedIds?.ids?.toList()
                        ) { initCards(forceRefresh) }
                    }
                } else quitFragment()
            } ?: run { quitFragment() }
        } else initCards(forceRefresh)
    }

    private fun getFirstUser(): User? {
        val firstUser = UserDao.get(mStartUserId)
        // needSilent is cleared and saved before the start user is shown as a card.
        firstUser?.needSilent = false
        UserDao.update(firstUser)
        return firstUser
    }

    /**
     * Carousel types and local-product recommendations have a fixed source type. Other swipes ask
     * the user for the source based on mListTypeFrom, and use an empty string when there is no
     * user.
     */
    private fun getFrom(user: User? = null): String = if (mSwipeType == SwipeType.CHARMS_CAROUSEL) BiTrackerHelper.SourceType.CHARM_CAROUSEL.type
    else if (mSwipeType == SwipeType.SECRET_ADMIRERS) BiTrackerHelper.SourceType.SECRET_ADMIRER_CAROUSEL.type
    else if (mSwipeType == SwipeType.USER_AND_RECOMMENDATIONS && mSwipeType.localProduct) BiTrackerHelper.SourceType.LOCAL_PRODUCT.type
    else user?.getFrom(mListTypeFrom) ?: ""

    private fun getUserListFromRealm(type: String? = null): UserList? {
        return UserListDao.get(type ?: mSwipeType.key)
    }

    /**
     * Up to three users fill the top, middle and back cards. With fewer than three, a fetch starts
     * at once. An empty list closes the fragment, except for a forced refresh of local-product
     * recommendations, which fetches instead.
     */
    private fun initCards(forceRefresh: Boolean = false) {
        val userList = getUserListFromRealm()?.users?.let { if (it.isEmpty()) null else it }

        userList?.let {
            initCard(topCard, it.getOrNull(0), {
                onNewTopCard(backCard)
                if (!SharedPreferencesHelper.get().getBoolean(Constants.Preference.SWIPE_TUTO.key, false)) {
                    boundsEffectTutorialJob?.cancel()
                    // The swipe tutorial hint starts 2 seconds after the first card appears, and
                    // only until the SWIPE_TUTO preference is set. A pending hint is cancelled
                    // first so repeated inits do not stack up.
                    boundsEffectTutorialJob = CoroutineScope(Dispatchers.Main).launch {
                        delay(2000)
                        bind.lottieBoundsLeft.initSwipeTutorialAnimation { if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) stopSwipeTutorialAnimation() }
                    }
                }
            }, forceRefresh, true)
            initCard(middleCard, it.getOrNull(1), forceRefresh = forceRefresh)
            if (userList.size > 2) initCard(backCard, it.getOrNull(2), forceRefresh = forceRefresh) else loadMore(true)
            if (swipeScreenViewModel.state.value.swipeType != null && mSwipeType == SwipeType.CHARMS_CAROUSEL) {
                userList.firstOrNull()?.let { user ->
                    if (user.isHidden) {
                        mActivity.openContextualShop(
                            ContextualShopHelper.ContextualShopType.SUB, BiTrackerHelper.BuySourceValue.FREEMIUM_RESTRICTED, true
                        )
                    }
                }
            }
        } ?: run {
            if (forceRefresh && mSwipeType == SwipeType.USER_AND_RECOMMENDATIONS && mSwipeType.localProduct) loadMore(true) else quitFragment()
        }
    }

    private fun initCard(
        card: CardContainer?,
        userFromList: User?,
        onInitFirstCard: (() -> Unit)? = null,
        forceRefresh: Boolean,
        isFirstCard: Boolean = false
    ) {
        card?.let {
            userFromList?.let { user ->
                if (it.cardModel == null || forceRefresh || user.profile == null) {
                    initUserCardModel(
                        it, user, isFirstCard,
                        if (onInitFirstCard != null) BiTrackerHelper.SourceValue.CLICK else BiTrackerHelper.SourceValue.SWIPE
                    )
                    onInitFirstCard?.invoke()
                } else (card.cardModel?.screenViewModel as? ProfileScreenViewModel)?.updateDataForView(user)
            }
        }
    }

    private fun initUserCardModel(cardContainer: CardContainer, user: User, isFirstCard: Boolean, sourceValue: BiTrackerHelper.SourceValue) {
        cardContainer.cardModel = CardModel(
            id = user.id, type = CardModel.Type.USER, screenViewModel = ProfileScreenViewModel(
                isFirstCard, user, mSwipeType, BiTrackerHelper.Track(getFrom(user), sourceValue.value)
            )
        )
        CardContainerHelper.initCardContainer(this@SwipeFragment, cardContainer)
    }

    fun setCurrentPicturePosition(position: Int) {
        if (isBindInitialized()) {
            val cardModel = topCard.cardModel
            if (cardModel?.type == CardModel.Type.USER) {
                (cardModel.screenViewModel as? ProfileScreenViewModel)?.onPicturePositionChanged(position)
            }
        }
    }

    /**
     * mLoadMore guards against overlapping fetches. It is cleared by the result handler, or right
     * here on each branch that makes no request.
     */
    private fun loadMore(initialization: Boolean) {
        if (mLoadMore) return
        mLoadMore = true

        // Every user still in the local list is added to the exclude ids so the server does not
        // send them again. excludeUsersId is cleared after each successful load.
        getUserListFromRealm()?.users?.map { user -> user.id }?.let { user -> excludeUsersId.addAll(user) }

        when (mSwipeType) {
            SwipeType.CHARMS_CAROUSEL -> {
                // The charms carousel fetches more only when more than 3 charms remain, since up
                // to 3 cards are already on screen.
                if (mCharmsCount > 3) {
                    swipeDataViewModel.getSwipeUsersNext(
                        if (initialization) ResultState.Action.GET_USERS else ResultState.Action.GET_MORE_USERS, mSwipeType.key, SwipeOptions(
                            excludeIds = excludeUsersId
                        )
                    )
                } else mLoadMore = false
            }

            // isRemain is checked against mSecretAdmirersCount; a request is sent only when it
            // returns false.
            SwipeType.SECRET_ADMIRERS -> if (!RealmListHelper.isRemain(
                    getUserListFromRealm(),
                    mSecretAdmirersCount
                )) {
                val limit = SwipeHelper.getRecommendationsLimit(mSecretAdmirersCount)
                mSecretAdmirersLastRequestedLimit = limit
                swipeDataViewModel.getSwipeUsersNext(
                    if (initialization) ResultState.Action.GET_USERS else ResultState.Action.GET_MORE_USERS, mSwipeType.key, SwipeOptions(
                        recommendationsCount = limit, excludeIds = excludeUsersId
                    )
                )
            } else mLoadMore = false

            SwipeType.USER_AND_RECOMMENDATIONS -> swipeDataViewModel.getSwipeUsersNext(
                if (initialization) ResultState.Action.GET_USERS else ResultState.Action.GET_MORE_USERS,
                mSwipeType.key,
                SwipeOptions(localProduct = mSwipeType.localProduct, excludeIds = excludeUsersId)
            )

            SwipeType.USER_AND_LIST -> {
                // A list swipe can only page forward while the source list has a next url; without
                // one, nothing more is loaded.
                if (UtilNextUrlDao.get(mListTypeFrom)?.nextUrl != null) {
                    swipeDataViewModel.getSwipeUsersNext(
                        if (initialization) ResultState.Action.GET_USERS else ResultState.Action.GET_MORE_USERS, mListTypeFrom
                    )
                } else mLoadMore = false
            }
        }
    }

    private fun setLoader(load: Boolean) {
        bind.swipeLoader.visibility = if (load) View.VISIBLE else View.GONE
    }

    private fun sendAnswer(swipeState: SwipeState, cardModel: CardModel) {
        mSendCount++

        if (cardModel.type == CardModel.Type.USER) {
            try {
                val userViewModel = cardModel.screenViewModel as? ProfileScreenViewModel
                userViewModel?.getData()?.let {
                    sendAnswerForUser(swipeState, cardModel, it)
                }
            } catch (e: Exception) {
                // Ignored
            }
        } else FirebaseCrashlyticsHelper.logError(DebugFeature.SWIPE, this.toString(), Exception("cardModel type : ${cardModel.type}"))
    }

    private fun sendAnswerForUser(swipeState: SwipeState, cardModel: CardModel, user: User) {
        val userViewModel = cardModel.screenViewModel as? ProfileScreenViewModel
        swipeScreenViewModel.sendSwipeAnswerForUser(
            swipeState, userViewModel?.getLeftButtonAction(), userViewModel?.getRightButtonAction(), cardModel.id,
            BiTrackerHelper.Track(getFrom(user), swipedUserCard.toString())
        )
    }

    private fun updateSecretAdmirersCountAfterApiAnswer() {
        if (mSwipeType == SwipeType.SECRET_ADMIRERS) {
            mSecretAdmirersCount--
        }
    }

    /**
     * Each sendAnswer raises mSendCount and each API reply lowers it. The end-of-list checks run
     * only once no answers are still pending, so an empty local list is not judged while replies
     * are still arriving.
     */
    private fun checkAnswer(isFail: Boolean) {
        mSendCount--
        if (mSendCount <= 0) {
            // Check END_OF_FAKE_LIST
            if (mSwipeType == SwipeType.CHARMS_CAROUSEL && mCharmsCount == 0) {
                if (getUserListFromRealm()?.users?.isEmpty() == true) {
                    val moduleSecretAdmirerEnabled = ApplicationDao.isModuleSecretAdmirersEnabled()

                    if (!isFail && moduleSecretAdmirerEnabled) {
                        setTitle(true)
                        animationRunning = true
                        needTerminated = alreadyGetSecretAdmirer
                        SwipeHelper.setAnimation(bind, this)

                        if (!needTerminated) {
                            swipeDataViewModel.getSecretAdmirersLimit(mTreatedCharmsCount)
                        }
                    } else quitFragment()
                }
            }

            // Check NO_SECRET_ADMIRER
            if (mSwipeType == SwipeType.SECRET_ADMIRERS && mSecretAdmirersCount == 0) {
                if (getUserListFromRealm()?.users?.isEmpty() == true) {
                    if (!isFail) {
                        val counterCharms = swipeScreenViewModel.state.value.counterCharms ?: 0

                        setTitle(true)
                        animationRunning = true
                        // Terminate after the animation when no charms remain
                        needTerminated = counterCharms == 0
                        SwipeHelper.setAnimation(bind, this)

                        if (!needTerminated) {
                            // Get a fresh charms list after the secret admirers
                            mSwipeType = SwipeType.CHARMS_CAROUSEL
                            swipeDataViewModel.getSwipeUsers(
                                ResultState.Action.GET_USERS, mSwipeType.key
                            )
                        }
                    } else quitFragment()
                }
            }

            // Check EMPTY_LIST
            if (mSwipeType == SwipeType.USER_AND_LIST) {
                if (getUserListFromRealm()?.users.isNullOrEmpty()) {
                    mSwipeType = SwipeType.USER_AND_RECOMMENDATIONS

                    if (getUserListFromRealm()?.users.isNullOrEmpty()) {
                        setLoader(true)
                        loadMore(false)
                    } else {
                        setTitle()
                        initCards()
                    }
                }
            }
        }
    }

    /**
     * The screen is valid only when both the swipe type and mListTypeFrom are set. If they are not
     * but a start user id is known, it falls back to recommendations with an empty source. With no
     * start user id it returns home and reports false.
     */
    private fun isFragmentValid(): Boolean {
        if (swipeScreenViewModel.state.value.swipeType == null) FirebaseCrashlyticsHelper.logError(
            DebugFeature.SWIPE, this.toString(), Exception("mSwipeType has not been initialized")
        ) else if (!::mListTypeFrom.isInitialized) FirebaseCrashlyticsHelper.logError(
            DebugFeature.SWIPE, this.toString(), Exception("mListTypeFrom has not been initialized")
        ) else return true

        // Fall back to a non-null swipe type when a start user is known
        if (mStartUserId != null) {
            mSwipeType = SwipeType.USER_AND_RECOMMENDATIONS
            mListTypeFrom = ""
            FirebaseCrashlyticsHelper.logError(DebugFeature.SWIPE, this.toString(), Exception("SwipeFragment saved by mStartUserId"))
            return true
        } else {
            mActivity.toHome()
            FirebaseCrashlyticsHelper.logError(DebugFeature.SWIPE, this.toString(), Exception("SwipeFragment can't be initialized"))
            return false
        }
    }

    private fun quitFragment() {
        // While the end animation is running, quitting is deferred: needTerminated makes
        // swipeAnimationComplete close the fragment when the animation ends. Otherwise the
        // fragment leaves through back navigation, and only when it is visible.
        if (animationRunning) needTerminated = true else if (isVisible) mActivity.onBackPressedDispatcher.onBackPressed()
    }

    fun onBackPressed() {
        try {
            (topCard.cardModel?.cardController as? SwipeCardUserController)?.onDestroy()
            (middleCard.cardModel?.cardController as? SwipeCardUserController)?.onDestroy()
            (backCard.cardModel?.cardController as? SwipeCardUserController)?.onDestroy()
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(DebugFeature.SWIPE, "CardModel.cardController", Exception("$e - is not a SwipeCardUserController"))
        }

        when (mSwipeType) {
            SwipeType.SECRET_ADMIRERS -> {
                // Leaving the secret admirers screen refuses the charm of the user currently on
                // top.
                topCard.cardModel?.id?.let {
                    userDataViewModel.refuseSwipeCharm(it, BiTrackerHelper.Track(getFrom(), BiTrackerHelper.SourceValue.BACK_FROM_SECRET_ADMIRER.value), null)
                }
            }

            // Backing out of a user swipe removes the start user from the swipe list so it is not
            // shown first next time.
            SwipeType.USER_AND_LIST, SwipeType.USER_AND_RECOMMENDATIONS -> UserListDao.removeUserOnList(mSwipeType.key, mStartUserId)

            SwipeType.CHARMS_CAROUSEL -> {}
        }
    }

    private fun onNewTopCard(swipedCardContainer: CardContainer) {
        val screenViewModel = topCard.cardModel?.screenViewModel as? ProfileScreenViewModel
        updateMenu(screenViewModel?.getData())
        CardContainerHelper.initTopCardContainer(topCard, swipedCardContainer)
        SwipeAnimationHelper.setIconAccordingToSwipeAction(topCard)
    }

    private fun resetCard(card: CardContainer) {
        card.cardModel = null
        card.translationX = 0F
        card.rotation = 0F
        card.cardMove(0F)
        card.setBlockMove(true)
        card.visibility = View.GONE
    }

    private fun changeCardOrder(swipedCardContainer: CardContainer) {
        try {
            (swipedCardContainer.cardModel?.cardController as SwipeCardUserController).onDestroy()
        } catch (e: Exception) {
            FirebaseCrashlyticsHelper.logError(DebugFeature.SWIPE, "CardModel.cardController", Exception("$e - is not a SwipeCardUserController"))
        }

        // Card order
        val cardContainerTop = topCard
        val cardContainerMiddle = middleCard
        val cardContainerBack = backCard

        // The stack rotates one step: middle becomes top, back becomes middle, and the card just
        // swiped goes to the back where it is reset and refilled. The elevations set below are
        // what make this rotation take effect in topCard, middleCard and backCard.
        val newTop = cardContainerMiddle
        val newMiddle = cardContainerBack
        val newBack = cardContainerTop

        (newTop.cardModel?.screenViewModel as? ProfileScreenViewModel)?.updateFirstCardStatus()

        // Elevations must be rewritten before onNewTopCard and resetCard below, because both read
        // topCard and backCard through the elevation getters.
        newBack.elevation = CardElevation.BACK_ELEVATION.elevation.dpToPx()
        newTop.elevation = CardElevation.TOP_ELEVATION.elevation.dpToPx()
        newMiddle.elevation = CardElevation.MIDDLE_ELEVATION.elevation.dpToPx()

        onNewTopCard(swipedCardContainer)

        resetCard(newBack)

        val userList = getUserListFromRealm()?.users
        // The user list still holds the swiped user at index 0 here, because removal happens
        // further down. With four or more users, index 3 is the next one not yet on screen. With
        // three or fewer there is nothing left to place, so more are fetched.
        if ((userList?.size ?: 0) <= 3) {
            // The loader shows only when at most one user remains locally, which is the card being
            // swiped out, so no next card is ready.
            if (userList.isNullOrEmpty() || userList.size <= 1) setLoader(true)
            loadMore(false)
        } else {
            userList?.getOrNull(3)?.let {
                initUserCardModel(newBack, it, false, BiTrackerHelper.SourceValue.SWIPE)
            }
        }

        // The first user in the list is taken as the swiped one. It is removed from the current
        // list and also from the secret admirers and recommendations lists, so the same profile
        // does not come back when the swipe type switches.
        val userId = userList?.firstOrNull()?.id
        UserListDao.removeUserOnList(mSwipeType.key, userId)
        if (mSwipeType != SwipeType.SECRET_ADMIRERS) {
            UserListDao.removeUserOnList(SwipeType.SECRET_ADMIRERS.key, userId)
        }
        if (mSwipeType != SwipeType.USER_AND_RECOMMENDATIONS) {
            UserListDao.removeUserOnList(SwipeType.USER_AND_RECOMMENDATIONS.key, userId)
        }

        // Top card movement is re-enabled only after the rotation, since resetCard blocks movement
        // on the container that went to the back.
        topCard.setBlockMove(false)
        backCard.swiping = false
    }

    val topCard: CardContainer
        get() {
            // The three containers never move in the layout; their roles are read back from
            // elevation. Whichever container carries TOP_ELEVATION is the top card, so changing an
            // elevation changes which card the user sees on top, and any container with no
            // matching elevation falls back to cardContainer1.
            return when (CardElevation.TOP_ELEVATION.elevation.dpToPx()) {
                bind.cardContainer1.elevation -> bind.cardContainer1
                bind.cardContainer2.elevation -> bind.cardContainer2
                bind.cardContainer3.elevation -> bind.cardContainer3
                else -> bind.cardContainer1
            }
        }

    private val middleCard: CardContainer
        get() {
            return when (CardElevation.MIDDLE_ELEVATION.elevation.dpToPx()) {
                bind.cardContainer1.elevation -> bind.cardContainer1
                bind.cardContainer2.elevation -> bind.cardContainer2
                bind.cardContainer3.elevation -> bind.cardContainer3
                else -> bind.cardContainer1
            }
        }

    private val backCard: CardContainer
        get() {
            return when (CardElevation.BACK_ELEVATION.elevation.dpToPx()) {
                bind.cardContainer1.elevation -> bind.cardContainer1
                bind.cardContainer2.elevation -> bind.cardContainer2
                bind.cardContainer3.elevation -> bind.cardContainer3
                else -> bind.cardContainer1
            }
        }

    override fun onBoundsEffectLeft() {
        bind.lottieBoundsLeft.playLottieAnimation(false, onAnimationStart = { bind.lottieBoundsLeft.alpha = 1F }, onAnimationEnd = { bind.lottieBoundsLeft.alpha = 0F })
    }

    override fun onBoundsEffectRight() {
        bind.lottieBoundsRight.playLottieAnimation(false, onAnimationStart = { bind.lottieBoundsRight.alpha = 1F }, onAnimationEnd = { bind.lottieBoundsRight.alpha = 0F })
    }

    /**
     * A hidden user in the charms carousel cannot be swiped either way. For other right swipes,
     * accounts with sex 1 always pass. A SEND_CHARM action needs a subscription that can charm,
     * and otherwise opens the charm shop and blocks the swipe. A card with no model is allowed to
     * swipe.
     */
    override fun canSwipe(swipedCardContainer: CardContainer, swipeState: SwipeState): Boolean {
        swipedCardContainer.cardModel?.let { cardModel ->
            val account = AccountDao.get()
            val userIsHidden = (cardModel.screenViewModel as? ProfileScreenViewModel)?.getData()?.let { it.isHidden() } ?: false

            swipeState.let {
                when (it) {
                    SwipeState.SWIPING_LEFT -> {
                        return if (mSwipeType == SwipeType.CHARMS_CAROUSEL) !userIsHidden else true
                    }

                    SwipeState.SWIPING_RIGHT -> {
                        if (mSwipeType == SwipeType.CHARMS_CAROUSEL) {
                            return !userIsHidden
                        }
                        if (account?.sex == 1) return true

                        if (cardModel.type == CardModel.Type.USER) {
                            val profileViewModel = cardModel.screenViewModel as? ProfileScreenViewModel
                            when (profileViewModel?.getRightButtonAction()) {
                                UserProfileHelper.ButtonAction.SEND_CHARM -> {
                                    if (account?.subscription?.canCharm() == true) {
                                        return true
                                    } else {
                                        mActivity.openContextualShop(ContextualShopHelper.ContextualShopType.CHARM, BiTrackerHelper.BuySourceValue.NOT_ENOUGH_CHARM, false)
                                        return false
                                    }
                                }
                                else -> return true
                            }
                        } else {
                            FirebaseCrashlyticsHelper.logError(
                                DebugFeature.SWIPE, this.toString(), Exception("$mSwipeType/${cardModel.type}")
                            )
                            return true
                        }
                    }

                    SwipeState.NOT_SWIPING -> {
                        return false
                    }
                }
            }
        }

        // cardModel might be null
        return true
    }

    override fun onCardSwiped(swipedCardContainer: CardContainer, swipeState: SwipeState) {
        // The id goes into the temporized swiped ids before the answer is sent, so later copies of
        // the list skip this user.
        swipedCardContainer.cardModel?.let { cardModel ->
            RealmListHelper.addToTemporizedSwipedIds(cardModel.id)

            when (cardModel.type) {
                CardModel.Type.USER -> {
                    swipedUserCard++
                    sendAnswer(swipeState, cardModel)
                }
            }
        }

        changeCardOrder(swipedCardContainer)
    }

    override fun performAfterFreemium() {
        if (swipeScreenViewModel.state.value.swipeType != null && mSwipeType == SwipeType.CHARMS_CAROUSEL) {
            (topCard.cardModel?.screenViewModel as? ProfileScreenViewModel)?.getData()?.let {
                if (it.isHidden()) {
                    mActivity.openContextualShop(
                        ContextualShopHelper.ContextualShopType.SUB, BiTrackerHelper.BuySourceValue.FREEMIUM_RESTRICTED, true
                    )
                }
            }
        }
    }

    /**
     * needTerminated is decided by checkAnswer or by a failed fetch during the animation. When it
     * is not set, fresh users loaded during the animation are shown and the animation views fade
     * out.
     */
    override fun swipeAnimationComplete() {
        animationRunning = false

        if (needTerminated) quitFragment() else {
            initCards()
            AnimationHelper.toggleAlphaAnimation(
                duration = 1000L, newVisibility = View.GONE, bind.swipeBgAnimation
            )
            AnimationHelper.toggleAlphaAnimation(duration = 0, newVisibility = View.GONE, bind.swipeVideoviewAnimation)
            bind.swipeVideoviewAnimation.setOnPreparedListener(null)
        }
    }

    /**
     * localProduct is set on the shared USER_AND_RECOMMENDATIONS value to follow the magic mode
     * state each time init runs.
     */
    private fun toggleSwipeTypeProfileDependsOnMagicMode() {
        if (MagicModeHelper.isActivated() && mSwipeType == SwipeType.USER_AND_RECOMMENDATIONS) {
            mSwipeType.localProduct = true
        } else if (!MagicModeHelper.isActivated() && mSwipeType == SwipeType.USER_AND_RECOMMENDATIONS) {
            mSwipeType.localProduct = false
        }
    }

    /**
     * A subscription bought from the shop reloads the carousel with a forced refresh. The cards on
     * screen are then refreshed in place through needRefreshVisibleCard, and exclusions are
     * cleared so hidden users come back unlocked.
     */
    override fun refreshAfterSubPurchasedFromContextualShop() {
        if (mSwipeType != SwipeType.CHARMS_CAROUSEL) return

        excludeUsersId.clear()

        // animationRunning is cleared so that a quit during this reload is not held back.
        animationRunning = false
        needRefreshVisibleCard = true
        swipeDataViewModel.getSwipeUsers(ResultState.Action.GET_USERS, mSwipeType.key, true)
    }

    /**
     * Secret admirers lose one from the count for each answer, whether it succeeded or failed, and
     * this happens before checkAnswer tests for zero.
     */
    fun onSucceededSwipe(userId: String?) {
        updateSecretAdmirersCountAfterApiAnswer()
        checkAnswer(false)
        setTitle()
        UserDao.cleanSubClasses(userId)
        removeStartUserFromLocalProducts(userId)
    }

    fun onFailedSwipe(userId: String?) {
        updateSecretAdmirersCountAfterApiAnswer()
        checkAnswer(true)
        removeStartUserFromLocalProducts(userId)
    }

    private fun removeStartUserFromLocalProducts(userId: String?) {
        // Once the start user of a recommendations swipe has been answered, that user is removed
        // from the local products list and listeners are told about it.
        if (mSwipeType == SwipeType.USER_AND_RECOMMENDATIONS && userId == mStartUserId) {
            UserListDao.removeUserOnList("local_products", userId) { BroadcastHelper.throwBroadcast("UPDATE_LOCAL_PRODUCT_LIST") }
        }
    }

    fun isBindInitialized() = ::bind.isInitialized

    fun deleteUserList() {
        UserListDao.delete("swipe_charms_carousel")
    }

    private fun refreshCardsUi() {
        (topCard.cardModel?.screenViewModel as? ProfileScreenViewModel)?.refreshCardsUi()
        (middleCard.cardModel?.screenViewModel as? ProfileScreenViewModel)?.refreshCardsUi()
        (backCard.cardModel?.screenViewModel as? ProfileScreenViewModel)?.refreshCardsUi()
    }
}
