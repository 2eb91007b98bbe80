package com.talravan.ui.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDao
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.notification.emailSettings.EmailSettingsDataViewModel
import com.talravan.data.notification.pushSettings.PushSettingsDao
import com.talravan.databinding.AccountFragmentBinding
import com.talravan.databinding.AccountThemeModeSettingsBlocBinding
import com.talravan.extension.ResourceExtension.getVectorDrawable
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.ThemeHelper
import com.talravan.helper.notification.EmailSettingsHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.notification.push.PushSettingsHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.dialog.CancelableDialog
import com.talravan.ui.base.dialog.CancelableEditTextDialog
import com.talravan.ui.dev.DevSettingsActivity
import com.talravan.util.event.Events
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The account settings ("Account", from my profile's settings item): personal data (e-mail,
 * password, birthdate), subscription and charms, push and e-mail settings, theme, legal pages,
 * tracking settings, support (manage subscription, deactivation and deletion) and the developer
 * settings entry. The toolbar's item signs out.
 */
class AccountFragment : BaseFragment() {

    override val fragmentTag: String = "Account"

    lateinit var bind: AccountFragmentBinding
    lateinit var mActivity: LoggedActivity

    val accountScreenViewModel: AccountScreenViewModel by activityViewModels()
    val emailSettingsDataViewModel: EmailSettingsDataViewModel by viewModels()

    // The deactivation asked, whose answer signs out (null while none is pending).
    private var pendingDeactivation: Boolean? = null

    // Sends the push settings changed on this screen (PushSettingsHelper debounces the changes).
    private val mHandlePushSettingsUpdate = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            accountScreenViewModel.accountDataViewModel.postPushSettings()
        }
    }

    override fun setLayoutConfiguration() =
        setLayoutConfiguration(addBackButton = false, displayBottomBar = false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = AccountFragmentBinding.inflate(inflater, container, false)
        bind.lifecycleOwner = viewLifecycleOwner
        bind.setAccountScreenViewModel(accountScreenViewModel)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as LoggedActivity
        bind.setGlobalViewModel(mActivity.globalScreenViewModel)
        BroadcastHelper.registerBroadcast(hashMapOf(mHandlePushSettingsUpdate to "PUSH_SETTINGS_UPDATE"))
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        BroadcastHelper.unregisterBroadcast(mHandlePushSettingsUpdate)
        super.onDestroyView()
    }

    override fun setToolbar() {
        super.setToolbar()
        bind.toolbar.title = null
        bind.toolbar.navigationIcon = R.drawable.ic_arrow_toolbar.getVectorDrawable(requireContext())
        bind.toolbar.setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
        bind.toolbar.menu.clear()
        bind.toolbar.inflateMenu(R.menu.menu_signout)
        bind.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.menu_signout) {
                mActivity.askLogOut()
            }
            true
        }
    }

    override fun initOnClickListeners() {
        bind.activityDevSettings.setOnClickListener {
            startActivity(Intent(mActivity, DevSettingsActivity::class.java))
        }
        bind.accountSupportAccountDeactivation.setOnClickListener { deactivateAccount() }
        bind.accountSupportAccountDeletion.setOnClickListener { deleteAccount() }
    }

    override fun initObservers() {
        super.initObservers()

        accountScreenViewModel.resultState.observe(viewLifecycleOwner) {
            when (it.status) {
                ResultState.Status.SUCCESS -> when {
                    pendingDeactivation != null && it.action == ResultState.Action.NONE &&
                        (it as? com.talravan.data.Result<*>)?.data !is Account -> mActivity.signOut()
                    else -> setVisibility()
                }
                ResultState.Status.NEED_SUB, ResultState.Status.ERROR, ResultState.Status.FAILURE -> {
                    if (pendingDeactivation != null && it.action == ResultState.Action.NONE) {
                        pendingDeactivation = null
                        mActivity.failedSignOut()
                    }
                    NotificationHelper.displayNotification(it.errorMessage)
                }
                else -> {}
            }
        }

        accountScreenViewModel.events.observe(viewLifecycleOwner) {
            when (it.contentIfNotHandled) {
                is Events.ClickOnModifyEmail -> modifyEmail()
                is Events.ClickOnModifyPassword -> modifyPassword()
                is Events.ClickOnEditBirthdate -> mActivity.toBirthdateEdit()
                else -> {}
            }
        }

        emailSettingsDataViewModel.data.observe(viewLifecycleOwner) { setEmailSettings() }
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        if (fromViewCreated) {
            AccountDao.get()?.let { accountScreenViewModel.accountDataViewModel.setAccount(it) }
            setThemeModeSettings()
        }
        accountScreenViewModel.accountDataViewModel.getAccount(
            storeCache = true,
            scanProducts = false,
            scanExtraProducts = false,
            ignoreLike = true,
            fromNotification = false,
            fromApi = true
        )
        // The push settings belong to the device's push token.
        (PushSettingsDao.get()?.token ?: mActivity.globalScreenViewModel.deviceDataViewModel.pushToken)?.let {
            accountScreenViewModel.accountDataViewModel.getPushSettings(it)
        }
        setEmailSettings()
    }

    private fun setVisibility() {
        bind.accountSupportAccountDeletion.visibility =
            if (ApplicationDao.isModuleUserCanDeleteAccountEnabled()) View.VISIBLE else View.GONE
        PushSettingsHelper.setPushSettingsView(bind.accountPushSettingsContainer, bind.accountPushSettings)
    }

    private fun setEmailSettings() {
        EmailSettingsHelper.setEmailSettingsView(
            bind.accountEmailSettingsContainer,
            bind.accountEmailSettings,
            emailSettingsDataViewModel
        ) { emailSettingsDataViewModel.getEmailSettings() }
    }

    private fun setThemeModeSettings() {
        val themeBind = AccountThemeModeSettingsBlocBinding.inflate(layoutInflater, bind.accountThemeModeSettings, true)
        themeBind.themeRadioGroup.check(
            when (ThemeHelper.savedMode) {
                ThemeHelper.ThemeMode.DARK -> R.id.radio_dark
                ThemeHelper.ThemeMode.LIGHT -> R.id.radio_light
                ThemeHelper.ThemeMode.SYSTEM -> R.id.radio_system
            }
        )
        themeBind.themeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            ThemeHelper.saveTheme(
                when (checkedId) {
                    R.id.radio_dark -> ThemeHelper.ThemeMode.DARK
                    R.id.radio_light -> ThemeHelper.ThemeMode.LIGHT
                    else -> ThemeHelper.ThemeMode.SYSTEM
                }
            )
        }
    }

    fun modifyEmail() {
        val account = AccountDao.get()
        CancelableEditTextDialog(
            mActivity,
            R.string.account_new_mail_message,
            R.string.prompt_email,
            account?.email,
            object : CancelableEditTextDialog.OnActionListener {
                override fun onAcceptResult(result: String) {
                    when {
                        account?.email == result -> displayErrorFromPopup(R.string.account_new_mail_error_same)
                        !Patterns.EMAIL_ADDRESS.matcher(result).matches() -> displayErrorFromPopup(R.string.email_pattern_not_valid)
                        else -> accountScreenViewModel.accountDataViewModel.editAccount(
                            hashMapOf("email" to result), action = ResultState.Action.EDIT_ACCOUNT
                        )
                    }
                }

                override fun onRefuseResult() {}
            }
        )
    }

    fun modifyPassword() {
        AccountEditPasswordDialog(
            mActivity,
            getString(R.string.account_new_password_message_new),
            object : AccountEditPasswordDialog.OnActionListener {
                override fun onResult(oldPassword: String, newPassword: String) {
                    accountScreenViewModel.accountDataViewModel.editAccount(
                        hashMapOf("password_old" to oldPassword, "password_new" to newPassword),
                        action = ResultState.Action.EDIT_ACCOUNT_PASSWORD
                    )
                }
            }
        )
    }

    /**
     * Deactivation (the account comes back at the next sign-in): asked, then the device is removed,
     * the account deactivated and the member signed out.
     */
    private fun deactivateAccount() {
        CancelableDialog(mActivity, object : CancelableDialog.OnActionListener {
            override fun onAccepted() {
                AccountDeletionDialog(mActivity, object : AccountDeletionDialog.OnActionListener {
                    override fun onResult(actualPassword: String) = deactivate(false, actualPassword)
                })
            }
        }, getString(R.string.dialog_account_desactivation))
    }

    private fun deleteAccount() {
        AccountDeletionDialog(mActivity, object : AccountDeletionDialog.OnActionListener {
            override fun onResult(actualPassword: String) = deactivate(true, actualPassword)
        })
    }

    private fun deactivate(permanently: Boolean, password: String) {
        mActivity.actionBeforeSignOut(true, permanently) {
            pendingDeactivation = permanently
            accountScreenViewModel.accountDataViewModel.deactivateAccount(if (permanently) 1 else 0, password)
        }
    }

    // Errors are shown once the dialog has left the screen.
    private fun displayErrorFromPopup(error: Int) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(200)
            NotificationHelper.displayNotification(error)
        }
    }
}
