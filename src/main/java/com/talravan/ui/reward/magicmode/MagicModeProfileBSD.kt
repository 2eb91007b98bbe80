package com.talravan.ui.reward.magicmode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.talravan.App
import com.talravan.R
import com.talravan.data.user.User
import com.talravan.data.user.UserDao
import com.talravan.databinding.MagicModeProfileBsdBinding
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.profile.MagicModeProfileScreenViewModel
import com.talravan.ui.reward.magicmode.more.MagicModeAstroloveFragment
import com.talravan.ui.reward.magicmode.more.MagicModeRatingFragment
import com.talravan.ui.reward.magicmode.more.MagicModeRivalsFragment
import com.talravan.ui.reward.magicmode.more.MagicModeSurveyFragment

/**
 * The magic mode sheet of another member's profile: the tabs (ratings, astrolove, rivals, survey) read the member
 * through this sheet's view model, which its child fragments share.
 */
class MagicModeProfileBSD : BaseBSD() {

    companion object {
        /** Null when the member is not stored, so there is nothing to show. */
        fun newInstance(userId: String?): MagicModeProfileBSD? =
            UserDao[userId]?.let { user -> MagicModeProfileBSD().apply { this.user = user } }
    }

    lateinit var bind: MagicModeProfileBsdBinding
    var user: User? = null

    val magicModeProfileScreenViewModel: MagicModeProfileScreenViewModel by viewModels()

    override val bsdType = BaseBSD.Companion.BSDType.MAGIC_MODE_PROFILE

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        bind = MagicModeProfileBsdBinding.inflate(inflater, container, false)

        return bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The member must be set before the tabs load their data from it. Only newInstance sets it, so a
        // sheet made again by the system has none and closes.
        magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.setUser(user ?: return dismiss())
        bind.magicModeTitle.text = magicModeProfileScreenViewModel.magicModeProfileDataViewModel.getDistantPseudoWithMine()

        val tabs = listOf(
            R.string.magic_mode_category_rating to { MagicModeRatingFragment() as Fragment },
            R.string.astrolove_bloc_title to { MagicModeAstroloveFragment() as Fragment },
            R.string.magic_mode_category_rivals to { MagicModeRivalsFragment() as Fragment },
            R.string.magic_mode_category_survey to { MagicModeSurveyFragment() as Fragment }
        )
        bind.magicModeViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabs[position].second()
        }
        TabLayoutMediator(bind.magicModeTabLayout, bind.magicModeViewPager) { tab, position ->
            tab.text = App.getString(tabs[position].first)
        }.attach()
    }
}
