/*
 * Shows a user's large pictures full screen in a swipeable pager, with the user's pseudo and a
 * toolbar whose edit entry appears only for the logged-in user's own gallery. newInstance fills
 * the user id, start position and picture list from the arguments bundle; onSaveInstanceState and
 * onViewCreated carry the same three values across recreation. initUi builds the pager from that
 * list. When the fragment is hidden, the current page is passed back to the profile and swipe
 * fragments, if they exist.
 */
package com.talravan.ui.picture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.talravan.Constants
import com.talravan.R
import com.talravan.data.user.User
import com.talravan.data.user.UserDao
import com.talravan.databinding.PictureGalleryFragmentBinding
import com.talravan.extension.ResourceExtension
import com.talravan.extension.ResourceExtension.getVectorDrawable
import com.talravan.helper.FragmentHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.profile.MyProfileFragment
import com.talravan.ui.swipe.SwipeFragment

class PictureGalleryFragment : BaseFragment(), PicturesZoomableViewPagerAdapter.OnActionListener {

    private lateinit var mActivity: TalravanActivity
    private lateinit var bind: PictureGalleryFragmentBinding
    private var mUserId: String? = null
    private var mUser: User? = null
    /**
     * Zero-based index into mPicturesList of the picture to open first; the pager index differs
     * from it by one when the list has more than one picture.
     */
    private var mPos: Int = 0
    /**
     * Filled once, by newInstance or by restored state, and handed to the pager adapter, so the
     * pages reflect whatever this list holds.
     */
    private val mPicturesList = ArrayList<String>()

    override var fragmentTag: String = "Pictures_Edit"

    companion object {
        /**
         * Returns null when the bundle is null, has no "ID", names an unknown user, or that user
         * has no large pictures, so callers must handle a missing fragment.
         */
        fun newInstance(bundle: Bundle?): PictureGalleryFragment? {
            val fragment = PictureGalleryFragment()
            bundle?.let {
                fragment.mPos = it.getInt("PICTURES_POS", 0)
                fragment.mUserId = it.getString("ID", null)
                fragment.mUserId?.let { id ->
                    fragment.mUser = UserDao.get(id)
                    fragment.mUser?.let { user ->
                        fragment.mPicturesList.addAll(user.picturesLarge)
                    }
                }
            }
            return fragment.takeIf { !it.mPicturesList.isEmpty() && it.mUserId != null }
        }
    }

    override fun setLayoutConfiguration() = setLayoutConfiguration(null, true, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = PictureGalleryFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Restored values are read before super.onViewCreated, so any setup it triggers, such as
        // initUi, sees them.
        savedInstanceState?.let {
            mUserId = it.getString("SAVEINSTANCE_USER_ID")
            mPos = it.getInt("SAVEINSTANCE_POSITION")
            mPicturesList.addAll(it.getStringArrayList("SAVEINSTANCE_PICTURES")!!)
        }

        // The cast throws if the host activity is not an TalravanActivity.
        mActivity = activity as TalravanActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (hidden) {
            // Pour rafraichir si nécessaire le ProfileFragment avec la photo contenu dans la galerie en cours
            val currentItem = bind.viewpager.currentItem - if (mPicturesList.size > 1) 1 else 0
            (FragmentHelper.findFragment(mActivity, "My_Profile") as MyProfileFragment?)?.apply {
                setCurrentPicturePosition(currentItem)
            }
            (FragmentHelper.findFragmentStartingWithTag(mActivity, "Swipe") as SwipeFragment?)?.apply {
                setCurrentPicturePosition(currentItem)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putString("SAVEINSTANCE_USER_ID", mUserId)
            putInt("SAVEINSTANCE_POSITION", mPos)
            putStringArrayList("SAVEINSTANCE_PICTURES", mPicturesList)
        }
    }

    override fun setToolbar() {
        super.setToolbar()

        bind.toolbar.apply {
            title = null
            navigationIcon =
                R.drawable.ic_arrow_toolbar.getVectorDrawable(requireContext())
            setNavigationOnClickListener {
                back()
            }
        }

        updateMenu()
    }

    /**
     * Clearing the menu first lets this run repeatedly without stacking duplicate items, and the
     * click listener reports every item as handled.
     */
    private fun updateMenu() {
        bind.toolbar.apply {
            menu.clear()
            inflateMenu(R.menu.menu_picture_gallery)
            setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.menu_edit) {
                    getLoggedActivity()?.toPicturesEdit()
                }
                true
            }

            menu?.findItem(R.id.menu_edit)?.apply {
                // With no stored user id, the "-1" default is compared instead, so the edit item
                // stays hidden unless the ids match.
                isVisible = mUserId == SharedPreferencesHelper.get()
                    .getString(Constants.Preference.USER_ID.key, "-1")
            }
        }
    }

    /**
     * Goes through the activity's back dispatcher, so any registered back callbacks run instead of
     * the fragment closing itself directly.
     */
    override fun back() {
        mActivity.onBackPressedDispatcher.onBackPressed()
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)
        mUserId?.let { userId ->
            mUser = UserDao.get(userId)
            mUser?.let { user ->
                bind.pseudo.text = user.summary?.pseudo
            }
        }
        bind.viewpager.adapter = PicturesZoomableViewPagerAdapter(
            mPicturesList,
            true,
            this
        )
        // With more than one picture the pager starts one past mPos: mPos 2 with three pictures
        // opens item 3, while a single picture opens item 0.
        bind.viewpager.setCurrentItem(mPos + if (mPicturesList.size > 1) 1 else 0, true)
        bind.pagerIndicator.setupWithViewPager(bind.viewpager, true, bind.viewpager.indicatorCount)
    }
}
