/*
 * Shows the screen for a banned account. The REASON argument picks which explanation block is
 * visible and which title is used, and the stored login email is filled into the texts and into a
 * support email draft. onViewCreated reads the reason and the email, then runs init unless the
 * fragment is hidden. onHiddenChanged runs init again when the fragment is shown and restores the
 * bottom navigation when it is hidden. A LaunchActivity host gets its logo hidden, and a
 * LoggedActivity host gets a sign-out menu.
 */
package com.zenneto.ui.user.account

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.databinding.AccountBannedFragmentBinding
import com.zenneto.helper.SupportHelper
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.helper.preferences.SharedPreferencesHelper
import com.zenneto.ui.LaunchActivity
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.TalravanActivity
import com.zenneto.ui.base.BaseFragment

/**
 * Use the factory method in this fragment to instantiate a new instance of
 * this fragment using the provided parameters.
 */
class AccountBannedFragment : BaseFragment() {

    private var userEmail: String? = null
    /**
     * "fake", "child" and "png" each select a block; any other value, null included, falls back to
     * the fake block.
     */
    private var reason: String? = null
    private lateinit var bind: AccountBannedFragmentBinding
    /**
     * Assigned by a cast in onViewCreated, which throws if the host is not a TalravanActivity.
     * Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: TalravanActivity

    override fun initOnClickListeners() {

        bind.contactSupport.setOnClickListener {
            val emailAddressToTab =
                arrayOf(getString(R.string.support_check_mail, AumApp.getString(R.string.host_domain_support)))

            // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, while the
            // recipient, subject and body come from the extras.
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, emailAddressToTab)
                putExtra(Intent.EXTRA_SUBJECT, bannedReason)
                putExtra(Intent.EXTRA_TEXT, SupportHelper.getBannedText(userEmail))
            }

            // If no activity can handle the chooser, a notification is shown instead of letting
            // the exception escape.
            try {
                startActivity(Intent.createChooser(intent, getString(R.string.support_contact)))
            } catch (anfe: ActivityNotFoundException) {
                NotificationHelper.displayNotification(R.string.error_no_email_client)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = AccountBannedFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mActivity = activity as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
        // Reading REASON again here overwrites what newInstance set; without arguments, reason
        // becomes null and the fake variant is shown.
        reason = arguments?.getString("REASON")
        val sharedPreferences =
            SharedPreferencesHelper.get()
        userEmail = sharedPreferences.getString("Pref_User_Login", null)
        // A hidden fragment waits for onHiddenChanged to report it visible before running init.
        if (isHidden) {
            return
        }
        init()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            init()
        } else {
            if (mActivity is LoggedActivity) {
                setActivityBottomNavigationVisibility(mActivity as LoggedActivity, true)
            }
        }
    }

    override fun setToolbar() {
        if (mActivity is LoggedActivity) {
            bind.toolbar.title = null
            updateMenu()
        }
    }

    private fun updateMenu() {
        // Clearing the menu first stops repeated setToolbar calls from stacking duplicate sign-out
        // items.
        bind.toolbar.menu.clear()
        bind.toolbar.inflateMenu(R.menu.menu_signout)
        bind.toolbar.setOnMenuItemClickListener { item: MenuItem ->
            if (item.itemId == R.id.menu_signout) {
                if (mActivity is LoggedActivity) {
                    (mActivity as LoggedActivity).askLogOut()
                }
            }
            // Every menu click is reported as consumed, even for ids other than sign-out.
            true
        }
    }

    private fun init() {
        if (mActivity is LaunchActivity) {
            (mActivity as LaunchActivity).hideLogo(true)
        }
        if (mActivity is LoggedActivity) {
            setActivityBottomNavigationVisibility(mActivity as LoggedActivity, false)
        }
        val emailAddress = AumApp.getString(R.string.support_check_mail, AumApp.getString(R.string.host_domain_support))
        bind.bannedTitleReason.text = bannedReason

        // Example: reason "child" leaves only bannedChildBloc visible, while null or "abc" leaves
        // only bannedFakeBloc visible, which matches the fake title from bannedReason.
        when (reason) {
            "fake" -> {
                bind.bannedFakeBloc.visibility = View.VISIBLE
                bind.bannedChildBloc.visibility = View.GONE
                bind.bannedPngBloc.visibility = View.GONE
            }
            "child" -> {
                bind.bannedFakeBloc.visibility = View.GONE
                bind.bannedChildBloc.visibility = View.VISIBLE
                bind.bannedPngBloc.visibility = View.GONE
            }
            "png" -> {
                bind.bannedFakeBloc.visibility = View.GONE
                bind.bannedChildBloc.visibility = View.GONE
                bind.bannedPngBloc.visibility = View.VISIBLE
            }
            else -> {
                bind.bannedFakeBloc.visibility = View.VISIBLE
                bind.bannedChildBloc.visibility = View.GONE
                bind.bannedPngBloc.visibility = View.GONE
            }
        }

        // fake state variation
        bind.bannedTextFake2.text =
            AumApp.getString(R.string.support_banned_reason_fake_2, AumApp.getString(R.string.host_domain))
        // Every variant text is filled whatever the reason is, because only visibility decides
        // which block is seen; a null userEmail is formatted as the text null.
        bind.bannedTextFake4.text =
            AumApp.getString(R.string.support_banned_reason_fake_4,  emailAddress, userEmail)

        // child state variation
        bind.bannedTextChild2.text =
            AumApp.getString(R.string.support_banned_reason_child_2, emailAddress , userEmail)

        // nude state variation
        bind.bannedTextPng2.text =
            AumApp.getString(R.string.support_banned_reason_png_2, emailAddress , userEmail)

        bind.bannedSupportMail.text = emailAddress

    }

    /**
     * "child" and "png" get their own title, and anything else, null included, gets the fake
     * title. The same string is also the email subject.
     */
    val bannedReason: String
        get() {
            var reasonId: Int = R.string.support_banned_reason_fake
            if ("child" == reason) {
                reasonId = R.string.support_banned_reason_child
            } else if ("png" == reason) {
                reasonId = R.string.support_banned_reason_png
            }
            return AumApp.getString(reasonId)
        }

    companion object {
        /**
         * Returns null when args are given without REASON. Null args give a fragment with no
         * arguments, which then shows the fake variant.
         */
        fun newInstance(args: Bundle?): AccountBannedFragment? {
            val fragment = AccountBannedFragment()
            if (args != null) {
                fragment.reason = args.getString("REASON")
                if (fragment.reason == null) return null
                fragment.arguments = args
            }
            return fragment
        }
    }
}
