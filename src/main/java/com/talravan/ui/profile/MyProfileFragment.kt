package com.talravan.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.data.survey.Survey
import com.talravan.databinding.ProfileFragmentBinding
import com.talravan.helper.InAppUpdateHelper
import com.talravan.helper.user.profile.staticfield.MatchingSurveyHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.bsd.show
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.profile.astrolove.AstroloveBSD
import com.talravan.ui.profile.composable.MyProfileScreen
import com.talravan.ui.profile.edit.ProfileEditBSD
import com.talravan.util.event.Events

/**
 * The member's own profile (tab "My_Profile"): the pseudo in the toolbar, the profile sections in
 * a ComposeView, and the in-app update snackbar. The toolbar opens the account settings and the
 * edition of the first empty field.
 */
class MyProfileFragment : BaseFragment() {

    override val fragmentTag: String = "My_Profile"

    /**
     * Scoped to the activity, so the view model outlives this fragment's view. Observers and the
     * composition must therefore use viewLifecycleOwner.
     */
    val myProfileScreenViewModel: MyProfileScreenViewModel by activityViewModels()

    /**
     * Set in onViewCreated. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: LoggedActivity

    lateinit var bind: ProfileFragmentBinding

    override fun setLayoutConfiguration() =
        setLayoutConfiguration(addBackButton = false, displayBottomBar = true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = ProfileFragmentBinding.inflate(inflater, container, false)
        // The toolbar pseudo is bound to the account LiveData, which needs a lifecycle owner.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.setMyProfileScreenViewModel(myProfileScreenViewModel)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // LoggedActivity.
        mActivity = activity as LoggedActivity
        // Keep this after the mActivity assignment. setToolbar, initObservers and initUi all read
        // mActivity, and nothing else sets it.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun setToolbar() {
        super.setToolbar()
        // Cleared before inflating, so repeated setToolbar calls do not stack duplicate menu
        // items.
        bind.toolbar.menu.clear()
        bind.toolbar.inflateMenu(R.menu.menu_profile)
        // Returning true marks the item as handled. Unknown ids return false, leaving them to
        // default handling.
        bind.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_settings -> {
                    mActivity.toAccount()
                    true
                }

                R.id.menu_edit -> {
                    showFirstEmptyField()
                    true
                }

                else -> false
            }
        }
    }

    override fun initObservers() {
        super.initObservers()

        // Observed with viewLifecycleOwner: the activity-scoped view model would otherwise keep
        // delivering to a destroyed view.
        myProfileScreenViewModel.events.observe(viewLifecycleOwner) {
            // contentIfNotHandled returns null once the event has been consumed.
            when (val event = it.contentIfNotHandled) {
                is Events.ClickOnEditPicture -> mActivity.toPicturesEdit()

                is Events.ClickOnEditProfile -> openProfileEdit(event.configProfileField, null)

                is Events.ClickOnCompletionRate -> showFirstEmptyField()

                is Events.ClickOnMatchingSurvey -> {
                    // Only an unfinished survey opens the sheet.
                    if (event.state == Survey.MatchingSurveyState.SURVEY_NOT_COMPLETED) {
                        MatchingSurveyHelper.openMatchingSurveyBSD(mActivity, event.user.id)
                    }
                }

                is Events.ClickOnAstroLove -> AstroloveBSD(event.user).show(mActivity)

                else -> {}
            }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        with(bind.profileSectionsCompose) {
            // Content is set only once; later initUi calls reuse the existing composition.
            if (!hasComposition) {
                // The composition is disposed when the view tree's lifecycle ends, so a recreated
                // view builds a fresh one.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { TalravanTheme { MyProfileScreen(myProfileScreenViewModel) } }
            }
        }

        // Shown again, the page is refreshed too (an edit saved meanwhile).
        refreshProfile()
        // The cached account and the update check run only on the initUi that follows view
        // creation.
        if (fromViewCreated) {
            // The stored account is shown at once, then refreshed from the API.
            AccountDao.get()?.let { myProfileScreenViewModel.accountDataViewModel.setAccount(it) }
            InAppUpdateHelper.checkAppUpdate(mActivity, bind.inappupdateSnackbar)
        }
    }

    /**
     * Reloads the account (user, pictures, matching survey) from the API.
     */
    fun refreshProfile() {
        // fromApi = true means every call loads from the network, including the one on each
        // initUi.
        myProfileScreenViewModel.accountDataViewModel.getAccount(
            storeCache = true,
            scanProducts = true,
            scanExtraProducts = true,
            ignoreLike = true,
            fromNotification = false,
            fromApi = true
        )
    }

    /**
     * Tab reselected: scrolls the profile back to its top.
     */
    fun toTop() {
        myProfileScreenViewModel.onTop()
    }

    /**
     * The gallery was left on this picture; the profile slider follows it.
     */
    fun setCurrentPicturePosition(position: Int) {
        myProfileScreenViewModel.onPicturePositionChanged(position)
    }

    /**
     * Opens the edition of the first section with an empty field, on that field; without one, the
     * first editable section.
     */
    fun showFirstEmptyField() {
        // Only the first entry of the first unedited section is used. Its key is the section and
        // its value the field id handed to the editor.
        val firstUnedited = ConfigProfileField.getFirstUneditedSection()?.entries?.firstOrNull()
        if (firstUnedited != null) {
            openProfileEdit(firstUnedited.key, firstUnedited.value)
        } else {
            // If the config gives null or an empty list, nothing opens.
            ConfigProfileField.getEditConfigList()?.firstOrNull()?.let { openProfileEdit(it, null) }
        }
    }

    private fun openProfileEdit(configProfileField: ConfigProfileField, fieldId: String?) {
        // Only the section id and the field id reach the sheet. The field id is null when no
        // particular field is targeted.
        ProfileEditBSD.newInstance(configProfileField.id, fieldId).show(mActivity)
    }
}
