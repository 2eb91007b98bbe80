package com.talravan.helper

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.talravan.helper.log.LogHelper
import com.talravan.ui.account.AccountBannedFragment
import com.talravan.ui.account.AccountFragment
import com.talravan.ui.account.AccountConfirmFragment
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.CoreActivity
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.launch.LaunchFragment
import com.talravan.ui.news.NewsListFragment
import com.talravan.ui.onboarding.OnboardingFragment
import com.talravan.ui.picture.PictureGalleryFragment
import com.talravan.ui.picture.camera.CameraAnalyseFragment
import com.talravan.ui.picture.camera.CameraFragment
import com.talravan.ui.profile.MyProfileFragment
import com.talravan.ui.profile.edit.ProfileEditBirthdateFragment
import com.talravan.ui.profile.edit.ProfileEditPicturesFragment
import com.talravan.ui.registration.RegistrationBirthdateFragment
import com.talravan.ui.registration.RegistrationEmailPasswordFragment
import com.talravan.ui.registration.RegistrationGenderFragment
import com.talravan.ui.registration.RegistrationGeolocationFragment
import com.talravan.ui.registration.RegistrationPicturesFragment
import com.talravan.ui.registration.RegistrationPseudoFragment
import com.talravan.ui.shop.ShopFragment
import com.talravan.ui.swipe.SwipeFragment
import com.talravan.ui.thread.ThreadFragment
import com.talravan.ui.thread.list.ThreadListFragment
import com.talravan.ui.tracking.TrackingConsentFragment
import com.talravan.ui.tracking.TrackingSettingsFragment
import com.talravan.ui.waitingList.WaitingListFragment
import com.talravan.ui.webview.WebviewFragment

/**
 * The screens are fragments named by string tags; the tag is also the fragment's tag in the
 * fragment manager. The bottom navigation tabs each have a [Stack].
 */
object FragmentHelper {

    /**
     * One stack per bottom navigation tab; id is the tab's position in the menu. The profile of
     * another member belongs to the home tab.
     */
    enum class Stack(val id: Int) {
        HOME(0),
        THREADS(1),
        NEWS(2),
        SHOP(3),
        PROFILE(4),
        PROFILE_OTHER(0)
    }

    /**
     * A new fragment for the tag, or null when the tag is unknown or the bundle lacks what the
     * fragment needs.
     */
    fun getFragmentByTag(fragmentTag: String, bundle: Bundle?): Fragment? {
        val fragment: Fragment? = when (fragmentTag) {
            "Launch" -> LaunchFragment()
            "Home" -> HomeFragment()
            "Thread_List" -> ThreadListFragment()
            "Thread" -> ThreadFragment()
            "News_List" -> NewsListFragment()
            "Shop" -> ShopFragment()
            "My_Profile" -> MyProfileFragment()
            "Account" -> AccountFragment()
            "Onboarding" -> OnboardingFragment()
            "Swipe" -> return SwipeFragment.newInstance(bundle)
            "Pictures_Edit" -> ProfileEditPicturesFragment()
            "Birthdate_Edit" -> ProfileEditBirthdateFragment()
            "Reg_Gender" -> RegistrationGenderFragment()
            "Reg_Birthdate" -> RegistrationBirthdateFragment()
            "Reg_Pseudo" -> RegistrationPseudoFragment()
            "Reg_Pictures" -> RegistrationPicturesFragment()
            "Reg_Geolocation" -> RegistrationGeolocationFragment()
            "Reg_Email_Password" -> RegistrationEmailPasswordFragment()
            "Minor_BannedAccount" -> return AccountBannedFragment.newInstance(bundle)
            "Minor_ConfirmAccount" -> AccountConfirmFragment()
            "Minor_Picture_Gallery" -> return PictureGalleryFragment.newInstance(bundle)
            "Minor_Camera" -> return CameraFragment.newInstance(bundle)
            "Minor_Camera_Analyse" -> return CameraAnalyseFragment.newInstance(bundle)
            "Minor_Tracking_Consent" -> TrackingConsentFragment()
            "Minor_Tracking_Settings" -> TrackingSettingsFragment()
            "Minor_Webview" -> WebviewFragment()
            "Minor_waiting_list" -> WaitingListFragment()
            else -> {
                LogHelper.e("FragmentHelper.getFragmentByTag", "No fragment for the tag $fragmentTag")
                null
            }
        }
        // Fragments without a newInstance read their bundle from the arguments.
        return fragment?.apply { if (bundle != null) arguments = bundle }
    }

    fun findFragment(activity: FragmentActivity?, tag: String): Fragment? =
        activity?.supportFragmentManager?.findFragmentByTag(tag)

    @JvmName("findTypedFragment")
    fun <T : Fragment> findFragment(activity: FragmentActivity?, tag: String): T? {
        @Suppress("UNCHECKED_CAST")
        return findFragment(activity, tag) as? T
    }

    /**
     * The most recently added fragment whose tag starts with the given one.
     */
    fun findFragmentStartingWithTag(activity: FragmentActivity?, tag: String): Fragment? =
        activity?.supportFragmentManager?.fragments?.lastOrNull { it.tag?.startsWith(tag) == true }

    /**
     * The visible screen on top (the last added of the visible fragments; dialogs and bottom sheets
     * are not screens).
     */
    fun getFirstVisibleFragment(activity: FragmentActivity?): Fragment? =
        activity?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible && it !is DialogFragment }

    /**
     * Removes the fragment from the fragment manager and its entry from the activity's back stack.
     */
    fun removeFragmentFromBackstack(activity: FragmentActivity?, fragment: BaseFragment?) {
        if (activity == null || fragment == null) return
        val tag = fragment.tag ?: fragment.fragmentTag
        (activity as? CoreActivity)?.fragmentBackStack?.removeFragmentByTag(tag)
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
