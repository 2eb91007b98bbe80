package com.talravan.ui.base

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.talravan.data.FragmentBackStack
import com.talravan.helper.FragmentHelper
import com.talravan.helper.FragmentHelper.Stack
import com.talravan.helper.log.LogHelper

/**
 * Activity that shows its screens as fragments named by tag (see FragmentHelper) and keeps its
 * own back stack of tags, with their stack and bundle, across recreation.
 */
abstract class CoreActivity : TalravanActivity() {

    /**
     * Bundle key of the saved back stack.
     */
    private val saveInstanceFragmentBackStack = "saveInstanceFragmentBackStack"

    var fragmentBackStack = FragmentBackStack()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // From TIRAMISU on, the typed getParcelable is used; older releases have only the
            // deprecated one.
            val saved = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(saveInstanceFragmentBackStack, FragmentBackStack::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(saveInstanceFragmentBackStack)
            }
            // With no saved entry, the empty back stack is kept.
            saved?.let { backStack -> fragmentBackStack = backStack }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(saveInstanceFragmentBackStack, fragmentBackStack)
    }

    /**
     * Fragment transactions are refused once the state is saved, so back navigation waits.
     */
    fun canGoBack(): Boolean = !supportFragmentManager.isStateSaved

    /**
     * Shows the fragment of the tag in the container, on top of the back stack, under the given
     * tab stack. An existing fragment of that tag is shown again, unless killFragment asks for a
     * new one.
     */
    fun addFragment(
        fragmentTag: String,
        stack: Stack?,
        bundle: Bundle?,
        containerID: FrameLayout,
        killFragment: Boolean = false,
        fadeAnimation: Boolean = true
    ) {
        val existing = FragmentHelper.findFragment(this, fragmentTag)
        val transaction = supportFragmentManager.beginTransaction()
        // Animations apply only to operations added after this call, so it comes first.
        if (fadeAnimation) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // The container's other fragments are hidden, not removed, so they keep their state for
        // back navigation.
        supportFragmentManager.fragments
            .filter { it.id == containerID.id && it != existing }
            .forEach { transaction.hide(it) }
        // A fragment of the tag is shown again only for the same arguments (a second conversation
        // gets its own fragment).
        if (existing != null && !killFragment && sameArguments(existing.arguments, bundle)) {
            transaction.show(existing)
        } else {
            // An unknown tag commits nothing and leaves the back stack as it was.
            val fragment = FragmentHelper.getFragmentByTag(fragmentTag, bundle) ?: return
            // Removed so that only one fragment carries the tag.
            existing?.let { transaction.remove(it) }
            transaction.add(containerID.id, fragment, fragmentTag)
        }
        // After the state is saved this does not throw, but the change may be lost on recreation.
        transaction.commitAllowingStateLoss()
        // Removing before adding keeps the tag once, on top. For example, stack A, B, C shown B
        // again gives A, C, B.
        fragmentBackStack.removeFragmentByTag(fragmentTag)
        fragmentBackStack.addFragment(stack, fragmentTag, bundle)
    }

    /**
     * A null or empty bundle always matches; each key of the new bundle must equal the shown one,
     * and extra shown keys are ignored. Shown {id=1, from=x}: new {id=1} matches, new {id=2} does
     * not.
     */
    @Suppress("DEPRECATION")
    private fun sameArguments(shown: Bundle?, bundle: Bundle?): Boolean =
        bundle == null || bundle.keySet().all { bundle.get(it) == shown?.get(it) }

    /**
     * Same as above with no tab stack; note that fadeAnimation comes before killFragment here.
     */
    fun addFragment(
        fragmentTag: String,
        bundle: Bundle? = null,
        containerID: FrameLayout,
        fadeAnimation: Boolean = true,
        killFragment: Boolean = false
    ) = addFragment(fragmentTag, null, bundle, containerID, killFragment, fadeAnimation)

    /**
     * Puts the fragment of the tag in the second container (tablet landscape); it is not part of
     * the back stack.
     */
    fun addSecondFragment(fragmentTag: String, bundle: Bundle?, containerID: FrameLayout, killFragment: Boolean = false) {
        val existing = FragmentHelper.findFragment(this, fragmentTag)
        // Already in this container with the same arguments: nothing to do.
        if (existing != null && existing.id == containerID.id && !killFragment && sameArguments(existing.arguments, bundle)) return
        val fragment = FragmentHelper.getFragmentByTag(fragmentTag, bundle) ?: return
        // Replace drops whatever the second container held.
        supportFragmentManager.beginTransaction()
            .replace(containerID.id, fragment, fragmentTag)
            .commitAllowingStateLoss()
    }

    /**
     * Shows the back stack entry that is now on top: the fragments of the container whose tags
     * left the back stack are removed, the others hidden, and the fragment of the tag shown (made
     * again from its bundle if it was removed).
     */
    fun showFragmentFromBackstack(fragmentTag: String, bundle: Bundle?, containerID: FrameLayout, fadeAnimation: Boolean = true) {
        // Tags are read once, before any fragment is removed.
        val tagsInBackStack = fragmentBackStack.fragmentBackStack.map { it.tag }
        val transaction = supportFragmentManager.beginTransaction()
        if (fadeAnimation) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        // Fragments whose tag left the back stack are removed; the others stay hidden for later.
        supportFragmentManager.fragments.filter { it.id == containerID.id && it.tag != fragmentTag }.forEach {
            // A popped fragment is hidden as it goes, so that it saves what it saves when hidden.
            if (it.tag in tagsInBackStack) transaction.hide(it) else transaction.hide(it).remove(it)
        }
        val existing = FragmentHelper.findFragment(this, fragmentTag)
        if (existing != null) {
            transaction.show(existing)
        } else {
            // An unknown tag commits nothing, not even the hides above.
            val fragment = FragmentHelper.getFragmentByTag(fragmentTag, bundle) ?: return
            transaction.add(containerID.id, fragment, fragmentTag)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Sends the current push token to the API through the device registration.
     */
    fun updateDeviceTokens() {
        // Without the project's Firebase configuration there is no push token.
        if (FirebaseApp.getApps(this).isEmpty()) return
        // The token arrives asynchronously, with the listener on the main thread; a failure is
        // only logged, with no retry.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                globalScreenViewModel.deviceDataViewModel.postDevice(task.result)
            } else {
                LogHelper.e("CoreActivity.updateDeviceTokens", task.exception?.message)
            }
        }
    }
}
