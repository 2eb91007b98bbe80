/*
 * Shows the account screen and edits it through the activity-scoped AccountViewModel, with the
 * layout bound to both that view model and the host LoggedActivity's globalViewModel. initUi asks
 * the view model to reload the account. The resultState observer refreshes views or shows errors,
 * and the events observer routes one-shot clicks to the email and password dialogs or to birthdate
 * editing. Both dialogs check input with VerifyHelper before anything is sent to editAccount. The
 * sign-out menu item either asks to log out or, when DevSettingsToolsHelper.devVisible is set,
 * reveals the developer settings entry. The push token is re-sent each time the screen is paused
 * or hidden.
 */
package com.zenneto.ui.user.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.adopteunmec.androidit.R
import com.zenneto.data.ResultState
import com.zenneto.data.application.ApplicationDao
import com.zenneto.data.user.account.AccountDao
import com.zenneto.databinding.AccountFragmentBinding
import com.zenneto.extension.ResourceExtension
import com.zenneto.helper.PushSettingsHelper
import com.zenneto.helper.VerifyHelper
import com.zenneto.helper.dev.DevSettingsToolsHelper
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.BaseFragment
import com.zenneto.ui.base.dialog.CancelableEditTextDialog
import com.zenneto.ui.dev.DevSettingsActivity
import com.zenneto.ui.user.account.edit.AccountPasswordDialog
import com.zenneto.util.event.Events
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountFragment : BaseFragment() {
	/*
	 * ################ Members ##################
	 */

	lateinit var bind: AccountFragmentBinding
	/**
	 * Assigned in onViewCreated, so any access before that throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var mActivity: LoggedActivity

	/**
	 * Shared with the host activity, so other fragments of that activity see the same account
	 * state.
	 */
	private val accountViewModel: AccountViewModel by activityViewModels()

	/*
	 * ################ Override ################
	 */

	override fun initOnClickListeners() {
		bind.toolbarTitle.setOnClickListener {
			// The flag this helper keeps, devVisible, is what updateMenu reads to choose between
			// logging out and revealing dev settings.
			DevSettingsToolsHelper.devClick()
		}
		bind.activityDevSettings.setOnClickListener {
			startActivity(Intent(mActivity, DevSettingsActivity::class.java))
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		bind = AccountFragmentBinding.inflate(inflater, container, false)
		// Without a lifecycle owner, LiveData bound in the layout would not update the views.
		bind.lifecycleOwner = this
		bind.accountViewModel = accountViewModel
		return bind.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// Set before super is called, so anything the base class runs from there can already use
		// it. The cast throws if the fragment is hosted by any other activity.
		mActivity = activity as LoggedActivity
		bind.globalViewModel = mActivity.globalViewModel
		super.onViewCreated(view, savedInstanceState)
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		// A fragment hidden through a show/hide transaction gets no onPause, so this covers
		// leaving the screen that way.
		if (hidden) sendNewFCMToken()
	}

	override fun onPause() {
		super.onPause()
		// If a hide and a pause both happen, the token is sent twice.
		sendNewFCMToken()
	}

	override fun setToolbar() {
		/// Remove the title
		bind.toolbar.title = null

		/// Set the navigation button to back button
		bind.toolbar.navigationIcon = ResourceExtension.getVectorDrawable(R.drawable.ic_arrow_left)
		bind.toolbar.setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }

		/// Set the sign-out menu
		updateMenu()

		/// Start appearance animation
		super.setToolbarAnimation(bind.toolbarAnimation.animation)
	}

	private fun updateMenu() {
		// Clearing first keeps repeated calls from stacking duplicate menu items.
		bind.toolbar.menu.clear()
		bind.toolbar.inflateMenu(R.menu.menu_signout)
		bind.toolbar.setOnMenuItemClickListener {
			if (it.itemId == R.id.menu_signout) {
				// With devVisible true, the first tap only reveals the dev entry. setDevSettings
				// resets the flag, so the next tap asks to log out.
				if (!DevSettingsToolsHelper.devVisible) {
					mActivity.askLogOut()
				} else {
					setDevSettings()
				}
			}
			// Returns true for every item, marking the click as handled even when it is not
			// sign-out.
			true
		}
	}

	override fun initObservers() {
		super.initObservers()

		// The activity is the lifecycle owner, so this observer lives as long as the activity
		// rather than the fragment's view.
		accountViewModel.resultState.observe(mActivity, {
			when (it.status) {
				ResultState.Status.SUCCESS -> {
					/// Update the views' visibility
					setVisibility()
				}
				// NEED_SUB is reported like an error, by showing the state's errorMessage.
				ResultState.Status.NEED_SUB, ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
					NotificationHelper.displayNotification(it.errorMessage)
				}
				else -> { /* Do nothing here */
				}
			}
		})

		accountViewModel.events.observe(mActivity, {
			// contentIfNotHandled consumes the event, so a redelivered event does not run its
			// action again.
			it.contentIfNotHandled?.let { event -> handleAction(event) }
		})
	}

	/**
	 * Passes true for all four scale flags, so every scaled section is requested on each refresh.
	 */
	override fun initUi(fromViewCreated: Boolean) {
		super.initUi(fromViewCreated)

		/// Refresh the account
		accountViewModel.getAccount(
			scaleProfile = true,
			scaleConversation = true,
			scaleStories = true,
			scaleIntentions = true
		)
	}

	/*
	 * ################ Methods ##################
	 */

	private fun setVisibility() {
		// Hidden entirely, rather than disabled, when the password-reset module is off.
		bind.accountPassword.visibility =
			if (ApplicationDao.isModulePasswordResetEnable()) View.VISIBLE else View.GONE

		/// Push-notifications settings
		PushSettingsHelper.setPushSettingsView(
			bind.accountPushNotificationContainer,
			bind.accountPushNotification
		)
	}

	private fun handleAction(event: Events) {
		when (event) {
			is Events.ClickOnModifyEmail -> modifyEmail()
			is Events.ClickOnModifyPassword -> modifyPassword()
			is Events.ClickOnEditBirthdate -> mActivity.toBirthdateEdit()
			else -> { /* Do nothing here */
			}
		}
	}

	fun modifyEmail() {
		// May be null. The dialog is then prefilled with null, and no entered string equals null,
		// so input always goes on to the format check.
		val account = AccountDao.get()

		CancelableEditTextDialog(
			mActivity,
			R.string.account_new_mail_titre,
			R.string.account_new_mail_message,
			R.string.prompt_email,
			account?.email,
			listener = object : CancelableEditTextDialog.OnActionListener {
				override fun onAcceptResult(result: String) {
					/// Verify that the email String is different
					if (account?.email == result) {
						displayErrorFromPopup(R.string.account_new_mail_error_same)
					}

					/// Check the email format
					else VerifyHelper.checkEmail(result).let {
						// checkEmail returns null for a valid address, otherwise an error resource
						// id to show.
						if (it != null) displayErrorFromPopup(it)
						else {
							val data = HashMap<String, String>().apply { put("email", result) }
							accountViewModel.editAccount(data, clearPreferences = false, action = ResultState.Action.EDIT_ACCOUNT)
						}
					}
				}

				override fun onRefuseResult() { /* Do nothing here */ }
			}
		)
	}

	fun modifyPassword() {
		val title = getString(R.string.account_password_title)
		val message = getString(R.string.account_new_password_message_new)
		AccountPasswordDialog(mActivity, title, message, object : AccountPasswordDialog.OnActionListener {
			override fun onResult(oldPassword: String, newPassword: String) {
				/// Check the new password format
				VerifyHelper.checkPassword(newPassword).let {
					// Only the new password is checked here; the old one is sent as typed.
					if (it != null) displayErrorFromPopup(it)
					else {
						val data = HashMap<String, String>().apply {
							put("password_old", oldPassword)
							put("password_new", newPassword)
						}
						accountViewModel.editAccount(data, clearPreferences = false, action = ResultState.Action.EDIT_ACCOUNT_PASSWORD)
					}
				}
			}
		})
	}

	// Display errors after popup closing
	private fun displayErrorFromPopup(error: Int) {
		CoroutineScope(Dispatchers.Main).launch {
			// The 200 ms wait lets the dialog close first. This scope is not tied to the
			// fragment's lifecycle, so the notification still shows if the screen is left in that
			// time.
			delay(200)
			NotificationHelper.displayNotification(error)
		}
	}

	private fun setDevSettings() {
		bind.activityDevSettings.visibility = View.VISIBLE
		DevSettingsToolsHelper.devVisible = false
	}

	fun sendNewFCMToken() {
		NotificationHelper.getFirebaseCloudMessagingToken(object : NotificationHelper.FCMTokenResult {
			// Only the success callback is handled; the token is broadcast with pushSettings set
			// to true.
			override fun getFCMTokenSuccess(fcmToken: String) {
				PushSettingsHelper.throwDeviceBroadcast(fcmToken = fcmToken, pushSettings = true)
			}
		})
	}
}
