/*
 * Shows the edit pages of one profile section in a bottom-sheet pager and sends each page's
 * changes when it is left. newInstance puts the section id and field id in the arguments. initUi
 * reads those ids back, turns the section into page factories through editPage and hands them to
 * the pager. The page-change callback and onPause both pass currentPage to savePage, which finds
 * that page's fragment by the pager's tag and calls its saveInfo. Editing-state events from the
 * activity-scoped screen view model drive the loader and the state icon.
 */
package com.talravan.ui.profile.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.talravan.R
import com.talravan.data.account.AccountDataViewModel
import com.talravan.data.config.profileField.ConfigProfileField
import com.talravan.databinding.ProfileEditBsdBinding
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.profile.MyProfileScreenViewModel
import com.talravan.util.event.Events

/**
 * Edition of one profile section: one page per field of the section in the pager, opened on the
 * asked field. A page is saved when the member leaves it or closes the sheet; the loader and the
 * state icon follow the edition of the account.
 */
class ProfileEditBSD : BaseBSD() {

    companion object {
        private const val ARG_CONFIG_PROFILE_FIELD_ID = "ARG_CONFIG_PROFILE_FIELD_ID"
        private const val ARG_FIELD_ID = "ARG_FIELD_ID"

        fun newInstance(configProfileFieldId: String?, fieldId: String?) = ProfileEditBSD().apply {
            arguments = bundleOf(ARG_CONFIG_PROFILE_FIELD_ID to configProfileFieldId, ARG_FIELD_ID to fieldId)
        }

        /**
         * How to make the edit page of a field's kind, null for a kind without one.
         */
        fun editPage(field: ConfigProfileField): (() -> BaseProfileEditFragment)? {
            // A field with no id gets no page.
            val id = field.id ?: return null
            return when {
                // The checks run in this order. An "address" id gets the address page whatever its
                // style, and any listed style beats the text type. A factory is returned rather
                // than a fragment, so the pager can build a new page whenever it needs one.
                field.style == "address" || id == "address" -> { { ProfileEditAddressFragment() } }
                field.style == "seekbar" -> { { ProfileEditSeekbarFragment.newInstance(id) } }
                field.style == "question" -> { { ProfileEditQuestionFragment.newInstance(id) } }
                field.style == "spinner" -> { { ProfileEditSpinnerFragment.newInstance(id) } }
                field.style == "chips" -> { { ProfileEditChipFragment.newInstance(id) } }
                field.type == "text" || field.type == "longtext" -> { { ProfileEditTextFragment.newInstance(id) } }
                else -> null
            }
        }
    }

    override val bsdType = BSDType.PROFILE_EDIT

    private lateinit var bind: ProfileEditBsdBinding

    /**
     * The view model is scoped to the activity, so the editing-state events posted there reach
     * this sheet.
     */
    private val myProfileScreenViewModel: MyProfileScreenViewModel by activityViewModels()

    // The section's fields that have an edit page, each with how to make it.
    private var pages: List<Pair<ConfigProfileField, () -> BaseProfileEditFragment>> = emptyList()

    /**
     * Holds the position of the page on screen, which is the one saved on a page change or on
     * pause.
     */
    private var currentPage = 0

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        bind = ProfileEditBsdBinding.inflate(inflater, container, false)
        return bind
    }

    override fun initUi() {
        val section = ConfigProfileField.getEditConfigProfileField(arguments?.getString(ARG_CONFIG_PROFILE_FIELD_ID))
        // A section with subfields gives one page per supported subfield; a section without
        // subfields is its own single field; a null section leaves no pages. For example,
        // subfields [text, unknown style] give one page.
        pages = (section?.subfields ?: listOfNotNull(section)).mapNotNull { field -> editPage(field)?.let { field to it } }
        bind.title.text = section?.getFieldLabel(true)
        bind.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment = pages[position].second()
        }
        // A field id that is missing or unmatched gives -1, which is coerced to 0, so the sheet
        // opens on the first page.
        currentPage = pages.indexOfFirst { it.first.id == arguments?.getString(ARG_FIELD_ID) }.coerceAtLeast(0)
        // The jump is not animated. It is made before the callback is registered, so it saves
        // nothing.
        bind.viewpager.setCurrentItem(currentPage, false)
        bind.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The pager also reports the page it opens on when laid out: that page is not left.
                if (position != currentPage) savePage(currentPage)
                // currentPage is updated after the save, so savePage still gets the page being
                // left.
                currentPage = position
            }
        })
    }

    override fun initObservers() {
        myProfileScreenViewModel.eventsLiveData.observe(viewLifecycleOwner) { event ->
            val state = (event.peekContent() as? Events.OnProfileEditingStateModified)?.state ?: return@observe
            // LOADING shows the loader and hides the icon. SAVED shows the check mark, and any
            // other state shows the close icon. Events of other types are ignored.
            bind.editLoading.visibility = if (state == AccountDataViewModel.EditingState.LOADING) View.VISIBLE else View.GONE
            bind.editState.visibility = if (state == AccountDataViewModel.EditingState.LOADING) View.GONE else View.VISIBLE
            bind.editState.setImageResource(
                if (state == AccountDataViewModel.EditingState.SAVED) R.drawable.ic_check else R.drawable.ic_close
            )
        }
    }

    /**
     * The save runs before super.onPause. This covers both closing the sheet and the app going to
     * the background.
     */
    override fun onPause() {
        savePage(currentPage)
        super.onPause()
    }

    /**
     * FragmentStateAdapter tags each page "f" plus its item id, and the default item id is the
     * position, so page 1 is "f1". If no fragment has that tag, nothing is saved.
     */
    private fun savePage(position: Int) {
        (childFragmentManager.findFragmentByTag("f${bind.viewpager.adapter?.getItemId(position)}") as? BaseProfileEditFragment)
            ?.saveInfo(BiTrackerHelper.Track(BiTrackerHelper.SourceType.PROFILE, BiTrackerHelper.SourceValue.CLICK))
    }
}
