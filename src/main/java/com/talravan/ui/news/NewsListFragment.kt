/*
 * Hosts the Compose news screen and joins its two view models: NewsListViewModel loads the news
 * and the reminder, while NewsScreenViewModel holds the state that NewsScreen draws. initObservers
 * links them by handing every posted result to the screen view model and by passing each new
 * reminder along once its click listener is set. initUi builds the composition once, and on every
 * run it asks again for the news and the reminder. Taps on a news, on the reminder or on an error
 * button become navigation calls on LoggedActivity.
 */
package com.talravan.ui.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.talravan.data.ResultState
import com.talravan.data.news.News
import com.talravan.data.reminder.Reminder
import com.talravan.databinding.NewsFragmentBinding
import com.talravan.helper.error.ErrorHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.shop.ContextualShopHelper.ContextualShopType
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * The news feed (tab "News_List"): the visits, charms and other news received, newest first, with
 * the reminder on top. A news opens the profile of the member it comes from.
 */
class NewsListFragment : BaseFragment(), ErrorHelper.OnErrorActionListener {

    lateinit var bind: NewsFragmentBinding
    val newsListViewModel: NewsListViewModel by viewModels()
    val newsScreenViewModel: NewsScreenViewModel by viewModels()

    lateinit var mActivity: LoggedActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = NewsFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cast before super.onViewCreated, which calls setToolbar, initObservers and initUi.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setLayoutConfiguration() {
        setLayoutConfiguration(displayBottomBar = true)
    }

    override fun setToolbar() {
        bind.toolbar.title = null
    }

    override fun initObservers() {
        super.initObservers()

        // Must be set before getNews runs: post skips the screen view model while this callback is
        // null, so earlier results would only reach the result state.
        newsListViewModel.setUpdateScreenViewModel { newsScreenViewModel.update(it) }

        newsListViewModel.getResultState().observe(viewLifecycleOwner) {
            // When the screen already shows an error, the error view reports it, so no
            // notification is added.
            if (it.status.type == ResultState.StatusType.TYPE_ERROR &&
                !newsScreenViewModel.state.value.uiState.isErrorType()
            ) {
                // The list stays shown: the error is told by a notification.
                NotificationHelper.displayNotification(it.errorMessage)
            }
        }

        // Each new NewsList brings its reminder here. The listener is set before the reminder is
        // passed on, so a tap reaches onReminderClick; a null reminder removes the item.
        newsListViewModel.data.observe(viewLifecycleOwner) { newsList ->
            newsList.reminder?.clickListener = { reminder, _ -> onReminderClick(reminder) }
            newsScreenViewModel.setReminder(newsList.reminder)
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // initUi may run more than once, and this check keeps the content from being set a second
        // time.
        if (!bind.newsCompose.hasComposition) {
            bind.newsCompose.apply {
                // The composition is disposed together with the view's lifecycle, so it lives
                // exactly as long as the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TalravanTheme {
                        NewsScreen(
                            newsScreenViewModel = newsScreenViewModel,
                            onRefresh = { newsListViewModel.getNews(refresh = true) },
                            onNewsClick = { news -> onNewsClick(news) },
                            onError = { onError(it) }
                        )
                    }
                }
            }
        }

        // Read again each time the screen is shown.
        newsListViewModel.getNews()
        // Loads the reminder alongside the news. Its result reaches the screen through the data
        // observer set in initObservers.
        newsListViewModel.getReminder()
    }

    /**
     * Each news opens what its type names: the conversation for a message or an accepted charm,
     * the lists of visits or charms when the member is hidden or the charms grouped, else the
     * member's profile.
     */
    private fun onNewsClick(news: News) {
        // A hidden sender counts as no sender, so no news opens a hidden member's profile or
        // thread.
        val from = news.from?.takeUnless { it.isHidden }
        when (News.Type.byId(news.newsType)) {
            // Example: an accepted charm from a visible member opens that member's thread, and one
            // from a hidden member opens the list of threads.
            News.Type.MAIL_RECEIVED, News.Type.CHARM_ACCEPTED -> if (from != null) mActivity.toThread(from.id) else mActivity.toThreads()
            News.Type.VISIT_RECEIVED -> mActivity.toVisits(from)
            // Example: a news grouping 3 charms opens the charms list even when the sender is
            // visible, while a single charm opens the sender's profile with origin "news".
            News.Type.CHARM_RECEIVED -> if (from == null || news.grouped > 1) mActivity.toCharms() else mActivity.toProfileOther(from, "news")
            else -> from?.let { mActivity.toProfileOther(it, "news") }
        }
    }

    private fun onReminderClick(reminder: Reminder) {
        // Closed first: the view model then posts a list with no reminder, which removes the item
        // before the navigation starts.
        newsListViewModel.closeReminder()
        when (reminder.type) {
            Reminder.Type.PROFILE_COMPLETION -> mActivity.toEditProfile(null)
            Reminder.Type.BOOST -> mActivity.openContextualShop(ContextualShopType.BOOST, BiTrackerHelper.BuySourceValue.BOOST_RELAUNCH)
        }
    }

    override fun onError(errorType: ErrorHelper.ErrorType) {
        when (errorType) {
            // A retry reloads the news with a full loading state. A search error leads to the
            // home, and a payment error to the shop.
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY -> newsListViewModel.getNews()
            ErrorHelper.ErrorType.ERROR_TYPE_SEARCH -> mActivity.toHome()
            ErrorHelper.ErrorType.ERROR_TYPE_RETRY_PAYMENT -> mActivity.toShop(BiTrackerHelper.BuySourceValue.FORCE_SHOP)
        }
    }

    fun toTop() {
        // The scroll itself happens in NewsScreenLoaded, keyed on the state's toTopRequest.
        newsScreenViewModel.toTop()
    }
}
