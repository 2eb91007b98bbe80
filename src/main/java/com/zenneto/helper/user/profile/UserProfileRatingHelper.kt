/*
 * Fills a profile section with a ratings view and gives that view an information panel that can be
 * shown and hidden. setUserRating decides whether the section is visible and inflates the binding.
 * setRatingInformationBehaviour then wires two click listeners that share one mutable coroutine
 * scope.
 */
package com.zenneto.helper.user.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.zenneto.AumApp
import com.zenneto.data.config.application.ApplicationDao
import com.zenneto.data.user.rating.Rating
import com.zenneto.databinding.ProfileViewRatingsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object UserProfileRatingHelper {

    fun setUserRating(sectionContent: ViewGroup, rating: Rating?){
        // The container is cleared first, so a repeated call never stacks a second ratings view.
        sectionContent.removeAllViews()
        // Any one of three conditions hides the whole section: the module is disabled, the rating
        // is null, or canDisplay() returns false.
        if (!ApplicationDao.isModuleUserRatingStatsEnable() || rating == null || !rating.canDisplay()) {
            sectionContent.visibility = View.GONE
        } else {
            val ratingBind = ProfileViewRatingsBinding.inflate(LayoutInflater.from(AumApp.context))
            ratingBind.rating = rating

            setRatingInformationBehaviour(ratingBind)

            sectionContent.addView(ratingBind.root)
            sectionContent.visibility = View.VISIBLE
        }
    }

    fun setRatingInformationBehaviour(ratingBind: ProfileViewRatingsBinding){
        // Both listeners capture this variable. Each tap cancels the previous scope before
        // replacing it, so only the latest toggle can still be pending.
        var ratingJob = CoroutineScope(Dispatchers.Main)

        ratingBind.information.isGone = true
        ratingBind.informationButton.setOnClickListener {
            // The button only opens the panel; it is closed by tapping the information view
            // itself.
            if (ratingBind.information.isVisible.not()) {
                ratingJob.cancel()

                ratingJob = CoroutineScope(Dispatchers.Main).apply {
                    launch { ratingBind.information.isVisible = true }
                }
            }
        }

        ratingBind.information.setOnClickListener {
            if (ratingBind.information.isVisible) {
                ratingJob.cancel()

                ratingJob = CoroutineScope(Dispatchers.Main).apply {
                    launch { ratingBind.information.isGone = true }
                }
            }
        }
    }
}
