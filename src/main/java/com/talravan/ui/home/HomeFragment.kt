package com.talravan.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.talravan.App
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.boost.Boost
import com.talravan.data.boost.BoostDao
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.legalTerms.LegalTerms
import com.talravan.data.reminder.Reminder
import com.talravan.data.reward.RewardDao
import com.talravan.data.util.metaNotification.MetaNotification
import com.talravan.data.util.metaNotification.MetaNotificationDao
import com.talravan.databinding.HomeFragmentBinding
import com.talravan.helper.ActionLimiterHelper
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.MagicModeHelper
import com.talravan.helper.error.ErrorHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.search.MagicSearchHelper
import com.talravan.helper.shop.ContextualShopHelper.ContextualShopType
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.ChoicesBSD
import com.talravan.ui.base.bsd.show
import com.talravan.ui.base.dialog.CancelableDialog
import com.talravan.ui.base.dialog.WebViewDialog
import com.talravan.helper.boost.BoostHelper
import com.talravan.ui.boost.BoostBSD
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.reward.magicmode.MagicModeBSD
import com.talravan.ui.reward.magicmode.MagicModeStatusBSD
import com.talravan.ui.search.magicSearch.example.MagicSearchExampleScreenViewModel
import com.talravan.util.event.Events
import kotlinx.coroutines.launch

/**
 * The home tab ("Home"): the toolbar with the magic mode and boost counters, the visits and charms
 * counters, the magic search bar, and the Compose grid of members (HomeScreen).
 */
class HomeFragment : BaseFragment(), ErrorHelper.OnErrorActionListener {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var bind: HomeFragmentBinding
    /**
     * Scoped to the activity, so the grid state outlives this fragment's view and is shared with
     * other fragments of LoggedActivity.
     */
    val homeScreenViewModel: HomeScreenViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike homeScreenViewModel.
     */
    private val magicSearchExampleScreenViewModel: MagicSearchExampleScreenViewModel by viewModels()

    /**
     * Set in onViewCreated before super, since the setup it triggers uses it.
     */
    lateinit var mActivity: LoggedActivity

    /**
     * A magic search asked for before the view was there; it runs once the view is created.
     */
    private var pendingMagicSearch: Pair<String, BiTrackerHelper.BaseSourceValue?>? = null

    /**
     * The search query shown when the home was left for another screen, put back by
     * [restoreLastStateAndDropIt].
     */
    private var lastSearchQuery: String? = null

    /** The legal terms shown, until they are accepted or refused. */
    private var legalTermsDialog: WebViewDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = HomeFragmentBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, the LiveData bound in the layout would not update it.
        bind.lifecycleOwner = this
        bind.setHomeScreenViewModel(homeScreenViewModel)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cast before super.onViewCreated, which calls setToolbar, initObservers and initUi.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * The grid is read again when the list of local products changed (a member passed, the
     * profile or the search settings changed), even while the home is hidden.
     */
    private val mHandleLocalProductListUpdate = object : BroadcastReceiver() {
        // The receiver stays registered from initOtherListeners until onDestroyView, so while the
        // view exists the grid refreshes even when hidden.
        override fun onReceive(context: Context, intent: Intent) {
            homeScreenViewModel.homeDataViewModel.getLocalProducts(forceRefresh = true)
        }
    }

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(displayBottomBar = true)
    }

    override fun initOtherListeners() {
        // Registered under the "UPDATE_LOCAL_PRODUCT_LIST" action, and unregistered in
        // onDestroyView.
        BroadcastHelper.registerBroadcast(hashMapOf(mHandleLocalProductListUpdate to "UPDATE_LOCAL_PRODUCT_LIST"))
    }

    override fun onDestroyView() {
        BroadcastHelper.unregisterBroadcast(mHandleLocalProductListUpdate)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // The view can be gone when hiding changes, and bind would then point at a destroyed
        // layout. The query is saved only on hiding, for restoreLastStateAndDropIt.
        if (hidden && view != null) {
            lastSearchQuery = bind.searchBar.bind.searchQueryText.text?.toString()
        }
        super.onHiddenChanged(hidden)
    }

    override fun setToolbar() {
        MagicModeHelper.setActionByState(
            mActivity,
            bind,
            bind.homeMagicmodeCounter.visibility != View.VISIBLE,
            false
        )
        setBoostCounter()
        // A null MetaNotification shows the charms counter as hidden at 0.
        updateToolbarCounters(MetaNotificationDao.get())
    }

    override fun initObservers() {
        super.initObservers()

        // The account, once the home has it, sets what follows it in the logged activity.
        homeScreenViewModel.data?.account?.data?.observe(viewLifecycleOwner) { mActivity.onAccountLoaded() }
        // Only the first matching branch runs. Successes of other actions are ignored here.
        homeScreenViewModel.resultState.observe(viewLifecycleOwner) { result ->
            when {
                result.status == ResultState.Status.SUCCESS && result.action == ResultState.Action.POST_BOOST -> {
                    // The boost button is unblocked before the activated sheet shows.
                    releaseBoostAction()
                    setBoostCounter()
                    BoostBSD.newInstance(null, BaseBSD.Companion.BSDType.BOOST_ACTIVATED).show(mActivity)
                }
                result.status == ResultState.Status.SUCCESS && result.action == ResultState.Action.GET_BOOST -> {
                    setBoostCounter()
                    // refreshBoost ends here, where an ended boost's result sheet may show.
                    showBoostResultIfEnded()
                }
                result.status == ResultState.Status.SUCCESS && result.action == ResultState.Action.GET_BOOST_DURATIONS ->
                    homeScreenViewModel.homeDataViewModel.boostDataViewModel.onDurationsReady()
                result.status.type == ResultState.StatusType.TYPE_ERROR -> {
                    // Only these two actions hold the boost button, so only their errors release
                    // it. A GET_BOOST error leaves it as is.
                    if (result.action == ResultState.Action.POST_BOOST || result.action == ResultState.Action.GET_BOOST_DURATIONS) {
                        releaseBoostAction()
                    }
                    // The grid stays shown: the error is told by a notification.
                    if (!homeScreenViewModel.state.value.uiState.isErrorType()) {
                        // When the grid already shows an error state, the error is not told a
                        // second time.
                        NotificationHelper.displayNotification(result.errorMessage)
                    }
                }
            }
        }

        // contentIfNotHandled hands each event out once, so a new view observing the same view
        // model does not replay past taps.
        homeScreenViewModel.events.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { action -> handleAction(action) }
        }

        // The legal terms to accept and the reminder are read off the account once it is there
        // (its data, not its result state: a posted result state can be replaced by the next one
        // before it is seen).
        homeScreenViewModel.data?.account?.data?.observe(viewLifecycleOwner) { account ->
            if (account != null) {
                // This runs on every account emission as well as in initUi on first creation, so
                // the terms and reminder may be asked for more than once.
                homeScreenViewModel.homeDataViewModel.apply {
                    getLegalTerms()
                    getReminder()
                }
            }
        }

        // New legal terms are shown until the member accepts them.
        homeScreenViewModel.homeDataViewModel.data.observe(viewLifecycleOwner) { home ->
            home?.legalTerms?.data?.value?.takeIf { it.needDisplay && legalTermsDialog == null }?.let { showLegalTerms(it) }
        }

        // Each emitted reminder gets its own listener. The listener's second argument is not used.
        homeScreenViewModel.data?.reminder?.data?.observe(viewLifecycleOwner) { reminder ->
            reminder?.clickListener = { clicked, _ -> onReminderClick(clicked) }
        }

        // The magic search examples are the sample queries of the search bar.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view is destroyed. Examples without a label are dropped.
            magicSearchExampleScreenViewModel.state.collect { examples ->
                bind.searchBar.bind.searchQueryText.setSampleTexts(examples.mapNotNull { it.label })
            }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // initUi also runs on later shows with the same view, and the content must be set only
        // once.
        if (!bind.homeCompose.hasComposition) {
            bind.homeCompose.apply {
                // The composition lives until the view's lifecycle ends, so hiding and showing the
                // fragment keeps the grid state.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TalravanTheme {
                        HomeScreen(
                            homeScreenViewModel = homeScreenViewModel,
                            onError = { onError(it) }
                        )
                    }
                }
            }
        }

        // Read on every show, so module flags changed meanwhile take effect.
        bind.homeBoostContainer.isVisible = ApplicationDao.isModuleBoostEnabled()
        bind.containerSearch.isVisible = ApplicationDao.isModuleLoopEnabled()
        // The account (its e-mail confirmation banner, its matching survey for the profiles opened
        // from here) is read again each time the home shows.
        homeScreenViewModel.homeDataViewModel.data.value?.account?.getAccount(false, false, false, true, false, fromApi = true)

        // Everything below runs only when the view was just created.
        if (!fromViewCreated) {
            return
        }

        homeScreenViewModel.homeDataViewModel.apply {
            // The account (its confirmation for the banner) is read when the tab opens.
            data.value?.account?.getAccount(
                storeCache = true,
                scanProducts = false,
                scanExtraProducts = false,
                ignoreLike = true,
                fromNotification = false,
                fromApi = true,
                origin = ResultState.Action.GET_ACCOUNT_TRIGGER
            )
            getLegalTerms()
            getReminder()
            // The boost is only asked for when the module is on, which matches the container's
            // visibility above.
            if (ApplicationDao.isModuleBoostEnabled()) {
                boostDataViewModel.getBoost()
            }
        }
        if (ApplicationDao.isModuleLoopEnabled()) {
            magicSearchExampleScreenViewModel.getMagicSearchExamples()
        }
        // A magic search asked for before the view was there replaces the first products.
        pendingMagicSearch?.let { (query, sourceValue) ->
            pendingMagicSearch = null
            // The pending search is cleared before it runs, so it runs once. It replaces the
            // default product load rather than following it.
            bind.searchBar.bind.searchQueryText.setText(query)
            homeScreenViewModel.homeDataViewModel.getMagicSearchProducts(query, sourceValue)
        } ?: homeScreenViewModel.homeDataViewModel.getProductsByCurrentSearchType()
    }

    override fun initOnClickListeners() {
        bind.homeVisit.setOnClickListener { mActivity.toVisits() }
        bind.homeCharm.setOnClickListener { mActivity.toCharms() }
        bind.confirmAccount.setOnClickListener { mActivity.toMinorFrag("Minor_ConfirmAccount") }
        bind.searchSettingButton.setOnClickListener { mActivity.toMinorFrag("Search_Settings") }

        bind.homeMagicmodeContainer.setOnClickListener {
            // An active magic mode opens its sheet. Otherwise the status sheet opens with the
            // "magic" reward.
            if (MagicModeHelper.isActivated()) {
                MagicModeBSD.newInstance().show(mActivity)
            } else {
                MagicModeStatusBSD(RewardDao.get("magic")).show(mActivity)
            }
        }

        bind.homeBoostContainer.setOnClickListener {
            val boost = BoostDao.get()
            // While the stored boost is in its non-activable period, the activated sheet shows
            // instead of a new activation. With no stored boost, activation is tried.
            if (boost?.isNonActivablePeriod() == true) {
                BoostBSD.newInstance(null, BaseBSD.Companion.BSDType.BOOST_ACTIVATED).show(mActivity)
            } else {
                activateBoost(BiTrackerHelper.BuySourceValue.CLICK_MENU)
            }
        }

        bind.searchBar.bind.searchQueryTextClean.setOnClickListener {
            // Clearing the bar also drops any magic search and reloads the local products.
            resetSearchBar()
            homeScreenViewModel.homeDataViewModel.getLocalProducts(forceRefresh = true, uiRefresh = true)
        }

        // A tap on the sample query (a magic search example) of the empty search bar runs it.
        bind.searchBar.bind.searchQueryText.setOnClickListener {
            val searchQueryText = bind.searchBar.bind.searchQueryText
            val example = searchQueryText.sampleText
            // Only an empty bar with a sample runs it; with text typed, a tap just edits.
            if (searchQueryText.text.isNullOrEmpty() && example != null) {
                MagicSearchHelper.toMagicSearch(example, BiTrackerHelper.MagicSearchSourceValue.EXAMPLE)
            }
        }

        bind.searchBar.bind.searchQueryText.setOnEditorActionListener { textView, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                // Search, Done or Enter all run the query, trimmed. A blank query is ignored, but
                // the action still counts as handled.
                val query = textView.text?.toString()?.trim()
                // Typed searches carry no source value.
                if (!query.isNullOrEmpty()) enqueueMagicSearch(query, null)
                true
            } else {
                false
            }
        }
    }

    private fun handleAction(action: Events) {
        when (action) {
            is Events.ClickOnUser -> mActivity.toProfileOther(action.user, homeScreenViewModel.homeDataViewModel.getUserListType())
            is Events.ClickOnThread -> mActivity.toThread(action.user.id)
            is Events.BoostOpenShop -> mActivity.openContextualShop(ContextualShopType.BOOST, action.sourceValue)
            is Events.BoostReleaseAction -> releaseBoostAction()
            is Events.BoostShowConfirmDialog -> {
                // The dialog itself stops a second activation; refusing it leaves the boost as is.
                releaseBoostAction()
                // Confirming activates a boost of count 1.
                CancelableDialog(
                    mActivity,
                    object : CancelableDialog.OnActionListener {
                        override fun onAccepted() {
                            homeScreenViewModel.homeDataViewModel.boostDataViewModel.confirmBoostActivation(1)
                        }
                    },
                    App.getString(R.string.boost_dialog_activation)
                )
            }
            is Events.BoostShowMultipleChoiceDialog -> {
                releaseBoostAction()
                val boostDataViewModel = homeScreenViewModel.homeDataViewModel.boostDataViewModel
                // associate keeps the durations' order. Durations with the same count give the
                // same label, and only the last of them stays.
                ChoicesBSD(
                    BoostDao.getDurations().associate { duration ->
                        App.getString(R.string.boost_button_with_time, duration.count) to
                            { boostDataViewModel.confirmBoostActivation(duration.count) }
                    }
                ).show(mActivity)
            }
        }
    }

    private fun showLegalTerms(legalTerms: LegalTerms) {
        // Holding the dialog keeps the data observer from opening a second one. Accepting or
        // cancelling clears it, so terms still needing display show again on the next data
        // emission.
        legalTermsDialog = WebViewDialog(
            mActivity,
            legalTerms.content,
            legalTerms.url,
            cancelButtonText = App.getString(R.string.dialog_cancel),
            listener = object : WebViewDialog.OnActionListener {
                override fun onAccepted() {
                    legalTermsDialog = null
                    homeScreenViewModel.homeDataViewModel.acceptLegalTerms()
                }

                override fun onCancel() {
                    legalTermsDialog = null
                }
            }
        )
    }

    private fun onReminderClick(reminder: Reminder) {
        // The reminder is closed and fetched again before moving on, so the next one replaces it.
        homeScreenViewModel.homeDataViewModel.reminderRepository.closeReminder()
        homeScreenViewModel.homeDataViewModel.getReminder()
        when (reminder.type) {
            Reminder.Type.PROFILE_COMPLETION -> mActivity.toEditProfile(null)
            Reminder.Type.BOOST -> activateBoost(BiTrackerHelper.BuySourceValue.BOOST_RELAUNCH)
        }
    }

    override fun onError(errorType: ErrorHelper.ErrorType) {
        when (errorType) {
            // The argument true is passed on retry, unlike the first load in initUi.
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY -> homeScreenViewModel.homeDataViewModel.getProductsByCurrentSearchType(true)
            ErrorHelper.ErrorType.ERROR_TYPE_SEARCH -> {
                // A failed search clears the bar and goes back to the local products.
                resetSearchBar()
                homeScreenViewModel.homeDataViewModel.getLocalProducts(forceRefresh = true)
            }
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT -> mActivity.toShop(BiTrackerHelper.BuySourceValue.FORCE_SHOP)
        }
    }

    /**
     * Tapping the home tab while the home is shown.
     */
    fun toTop() {
        homeScreenViewModel.toTop()
    }

    /**
     * The charms counter of the toolbar; hidden at 0.
     */
    fun updateToolbarCounters(metaNotification: MetaNotification?) {
        // Missing or zero charms hide the counter.
        val counterCharms = metaNotification?.counterCharms ?: 0
        bind.homeCharmNb.text = counterCharms.toString()
        bind.homeCharmNb.isVisible = counterCharms > 0
    }

    /**
     * The boost counter shows the time left of a running boost.
     */
    private fun setBoostCounter() {
        BoostHelper.setActionByState(bind)
    }

    /**
     * Asks the API the member's boost (on BOOST_RESULT: a boost has ended); its result is then
     * shown once.
     */
    fun refreshBoost() {
        homeScreenViewModel.homeDataViewModel.boostDataViewModel.getBoost()
    }

    /**
     * The result sheet of an ended boost whose result was not shown yet.
     */
    private fun showBoostResultIfEnded() {
        // With no stored boost there is nothing to show.
        val boost = BoostDao.get() ?: return
        if (!boost.resultShown && !boost.isNonActivablePeriod()) {
            // Marked shown before the sheet opens, so a later GET_BOOST success does not show it
            // again.
            Boost.setShownResultStatus(true)
            BoostBSD.newInstance(null, BaseBSD.Companion.BSDType.BOOST_RESULT).show(mActivity)
        }
    }

    /**
     * Starts the boost activation (or the shop, without boosts left); the boost button is blocked
     * until [releaseBoostAction].
     */
    fun activateBoost(sourceValue: BiTrackerHelper.BaseSourceValue) {
        // When blockButton gives false, the tap does nothing. Every end of the activation must
        // call releaseBoostAction, or the button stays blocked.
        if (ActionLimiterHelper.blockButton(BOOST_ACTION)) {
            homeScreenViewModel.homeDataViewModel.boostDataViewModel.activateBoost(sourceValue, false)
        }
    }

    fun releaseBoostAction() {
        // Called on a POST_BOOST success, on POST_BOOST or GET_BOOST_DURATIONS errors, and on the
        // boost events before their dialogs.
        ActionLimiterHelper.releaseButton(BOOST_ACTION)
    }

    fun resetSearchBar() {
        bind.searchBar.bind.searchQueryText.text = null
        // Each reset moves the empty bar on to the next sample query.
        bind.searchBar.bind.searchQueryText.showNextSampleText()
    }

    /**
     * Runs a magic search now, or once the view is created when it is not there yet.
     */
    fun enqueueMagicSearch(query: String, sourceValue: BiTrackerHelper.BaseSourceValue?) {
        // Without a view, only the last query asked for is kept and run in initUi.
        if (view == null) {
            pendingMagicSearch = query to sourceValue
            return
        }
        homeScreenViewModel.homeDataViewModel.getMagicSearchProducts(query, sourceValue)
    }

    /**
     * Back on the home: with a search shown, the back press clears it and goes back to the local
     * products (false: the press is used); otherwise true.
     */
    fun needBackPressedOtherwiseCleanSearchQuery(): Boolean {
        // With no view or the home hidden, the press is not this fragment's to use.
        if (view == null || isHidden) return true
        val hasQuery = !bind.searchBar.bind.searchQueryText.text.isNullOrEmpty()
        val isMagicSearch = homeScreenViewModel.homeDataViewModel.getUserListType() == MAGIC_SEARCH
        // Nothing to clear: no text and no magic search.
        if (!hasQuery && !isMagicSearch) return true
        resetSearchBar()
        homeScreenViewModel.homeDataViewModel.getLocalProducts(forceRefresh = true, uiRefresh = true)
        return false
    }

    /**
     * Shown again from the back stack: the search query shown when the home was left comes back,
     * and is then forgotten.
     */
    fun restoreLastStateAndDropIt() {
        // Dropped at once, so only one restore is tried even when the checks below fail.
        val query = lastSearchQuery ?: return
        lastSearchQuery = null
        // Text typed meanwhile is never overwritten, and the query only comes back while the list
        // is still a magic search.
        if (view != null && bind.searchBar.bind.searchQueryText.text.isNullOrEmpty() &&
            homeScreenViewModel.homeDataViewModel.getUserListType() == MAGIC_SEARCH
        ) {
            bind.searchBar.bind.searchQueryText.setText(query)
        }
    }

    companion object {
        /**
         * The ActionLimiterHelper key; any code using the same key shares this block.
         */
        private const val BOOST_ACTION = "BOOST"
        /**
         * Compared with getUserListType to tell whether a magic search is shown.
         */
        private const val MAGIC_SEARCH = "magic_search"
    }
}
