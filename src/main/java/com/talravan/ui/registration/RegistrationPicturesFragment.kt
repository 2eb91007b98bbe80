/*
 * Runs the pictures step of registration, hosting a Compose picture editor inside a view-binding
 * layout. When the view is created, it jumps straight to the next step if saved registration data
 * already holds pictures; in fast-registration dev mode it advances after a short delay instead.
 * initUi asks for the registration data. The GET_REGISTRATION result passes through
 * canHandleApiAction and handleApiAction and fills pictureEditScreenViewModel with the stored
 * pictures. A next-click event carrying this fragment's tag fades the list out, and 200 ms later
 * LaunchActivity moves on.
 */
package com.talravan.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.talravan.data.ResultState
import com.talravan.data.registration.RegistrationDao
import com.talravan.data.user.picture.UserPicture
import com.talravan.databinding.RegistrationPicturesFragmentBinding
import com.talravan.helper.animation.AnimationHelper
import com.talravan.helper.dev.DevSettingsHelper
import com.talravan.helper.registration.RegistrationAnimationHelper
import com.talravan.helper.registration.RegistrationHelper
import com.talravan.network.APIError
import com.talravan.ui.LaunchActivity
import com.talravan.ui.base.bsd.show
import com.talravan.ui.compose.theme.TalravanTheme
import com.talravan.ui.picture.BasePicturesEditFragment
import com.talravan.ui.picture.PictureEditRulesBSD
import com.talravan.ui.picture.composable.PictureEditScreen
import com.talravan.util.event.Events
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegistrationPicturesFragment : BasePicturesEditFragment() {

    // Properties.
    // region properties
    override val fragmentTag = "Reg_Pictures"

    /**
     * Scoped to this fragment; its resultState and events LiveData feed the two observers set up
     * in initObservers.
     */
    val registrationScreenViewModel: RegistrationScreenViewModel by viewModels()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: RegistrationPicturesFragmentBinding

    /**
     * Cast from the host activity in onViewCreated, so this fragment only works inside
     * LaunchActivity; any other host makes the cast throw ClassCastException.
     */
    lateinit var mActivity: LaunchActivity
    // endregion properties

    // Initializations.
    // region initializations
    override fun setLayoutConfiguration() {
        setLayoutConfiguration(displayBottomBar = false, showMenu = false)
    }

    override fun initOnClickListeners() {
        bind.rules.setOnClickListener {
            // Display Bottom Sheet Dialog content.
            val bsd = PictureEditRulesBSD()
            bsd.show(mActivity)
        }
    }
    // endregion initializations

    // Life cycle.
    // region life cycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = RegistrationPicturesFragmentBinding.inflate(inflater, container, false)

        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        bind.lifecycleOwner = this
        bind.setRegistrationScreenViewModel(registrationScreenViewModel)

        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as LaunchActivity

        super.onViewCreated(view, savedInstanceState)

        val registration = RegistrationDao.get()
        val rPictures = registration?.pictures

        if (!isHidden) {
            // Advancing needs needToGoToNextStep to agree for this savedInstanceState and at least
            // one stored picture; a null registration or a null or empty list falls through to the
            // dev fast path.
            if (RegistrationHelper.needToGoToNextStep(savedInstanceState) && rPictures != null && rPictures.isNotEmpty()) {
                mActivity.registrationNext(fragmentTag)
            } else if (DevSettingsHelper.isFastRegistration()) {
                // Waits 300 ms on the main thread, then advances as if the user had tapped next.
                CoroutineScope(Dispatchers.Main).launch {
                    delay(300)
                    next()
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()

        registrationScreenViewModel.resultState.observe(viewLifecycleOwner) {
            // Only GET_REGISTRATION and GET_PICTURE_CONFIG results get past here; any other action
            // is dropped without logging.
            if (!canHandleApiAction(it)) return@observe

            // All four known statuses, loading included, go to the same handler; any other status
            // is logged as a parsing problem.
            when (it.status) {
                ResultState.Status.SUCCESS -> handleApiAction(it)
                ResultState.Status.LOADING -> handleApiAction(it)
                ResultState.Status.ERROR -> handleApiAction(it)
                ResultState.Status.FAILURE -> handleApiAction(it)
                else -> APIError.logWrongResponseParsing(it)
            }
        }

        registrationScreenViewModel.events.observe(viewLifecycleOwner) {
            // contentIfNotHandled consumes the event, so it is not handled again when the observer
            // re-attaches.
            it.contentIfNotHandled?.let { action -> handleAction(action) }
        }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        mActivity.hideLogo(true)

        // Init UI from view model only in case of the view has been just created.
        if (fromViewCreated) {
            // Starts the load; its outcome comes back through the resultState observer as a
            // GET_REGISTRATION action.
            registrationScreenViewModel.registrationDataViewModel.getRegistration()

            // Hide compose temporarily.
            setView(false)
        }

        // Without this guard, a later initUi call on the same view would call setContent again.
        if (!bind.picturesListCompose.hasComposition) {
            bind.picturesListCompose.apply {
                // Dispose the Composition when viewLifecycleOwner is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TalravanTheme {
                        PictureEditScreen(pictureEditScreenViewModel)
                    }
                }
            }
        }

        // Display compose.
        setView(true)
    }
    // endregion life cycle

    // Store the local pictures in the registration data.
    fun storePictures(localPictures: List<UserPicture>) {
        registrationScreenViewModel.registrationDataViewModel.storePictures(localPictures)
    }

    // Handle API actions.
    // region API actions
    private fun handleApiAction(resultState: ResultState) {
        // GET_PICTURE_CONFIG passes canHandleApiAction but reaches the else branch here, so it is
        // only logged.
        when (resultState.action) {
            // Runs for every status of the action; when data is still null, the editor receives
            // null pictures.
            ResultState.Action.GET_REGISTRATION -> pictureEditScreenViewModel.initRegistrationLocalPictures(registrationScreenViewModel.data?.pictures)
            else -> APIError.logWrongResponseParsing(resultState)
        }
    }
    // endregion API actions

    // Handle UI actions.
    // region UI actions
    private fun handleAction(action: Events) {
        when (action) {
            is Events.ClickOnRegistrationNext -> {
                // Events are shared across registration steps, so the tag check makes only this
                // step react to its own next click.
                if (action.fragmentTag == fragmentTag) next()
            }
            else -> {}
        }
    }
    // endregion UI actions

    // Private methods.
    // region private methods
    private fun next() {
        // Starts the exit animation on the Compose list, then hands off to the activity 200 ms
        // later.
        RegistrationAnimationHelper.next(arrayOf(bind.picturesListCompose))
        CoroutineScope(Dispatchers.Main).launch {
            delay(200L)
            mActivity.registrationNext(fragmentTag)
        }
    }
    // endregion private methods

    // Public methods.
    // region public methods
    fun setView(toShow: Boolean) {
        // Showing fades in over 200 ms; hiding takes 0 ms, so the views vanish at once, for
        // example while initUi waits for data.
        val duration = if (toShow) 200L else 0L
        val alphaTo = if (toShow) 1.0f else 0.0f
        AnimationHelper.withAlphaAnimation(alphaTo, duration, bind.picturesListCompose, bind.regPicturesNext, bind.rules)
    }
    // endregion public methods

    // Utils methods.
    // region utils
    private fun canHandleApiAction(resultState: ResultState): Boolean {
        // Lists the API actions this fragment handles, checked before any status is looked at.
        return when (resultState.action) {
            ResultState.Action.GET_REGISTRATION -> true
            ResultState.Action.GET_PICTURE_CONFIG -> true
            else -> false
        }
    }
    // endregion utils
}
