/*
 * Fills a profile view group with up to three hashtag chips and shows or hides the group.
 * setHashtags decides visibility from the hashtags module flag and the user's summary hashtags,
 * and clears the group before refilling it. setHashtagsView then inflates one chip per hashtag,
 * styled by getHashtagStyle. Tapping a chip broadcasts a user list request.
 */
package com.zenneto.helper.user.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.adopteunmec.androidit.R
import com.zenneto.AumApp
import com.zenneto.data.application.ApplicationDao
import com.zenneto.data.user.User
import com.zenneto.data.user.hashtag.Hashtag
import com.zenneto.databinding.ProfileHashtagItemBinding
import com.zenneto.helper.BroadcastHelper
import com.zenneto.ui.base.customView.ChipCustom
import io.realm.kotlin.types.RealmList

object HashtagsHelper {
    /**
     * The group is shown only when the module is enabled and the user has at least one hashtag.
     * Otherwise it is set to GONE, and its old children are left in place.
     */
    fun setHashtags(user: User?, hashtagsView: ViewGroup, isMe: Boolean) {
        val shouldDisplay = if(ApplicationDao.isModuleHashtagsEnable()) {
            if (!user?.summary?.hashtags.isNullOrEmpty()) {
                // Clearing first keeps repeated calls from appending duplicate chips.
                hashtagsView.removeAllViews()
                setHashtagsView(hashtagsView, user?.summary?.hashtags, isMe)
                true
            } else {
                ApplicationDao.isModuleHashtagsEnable()
                false
            }
        } else {
            ApplicationDao.isModuleHashtagsEnable()
            false
        }

        hashtagsView.visibility = if(shouldDisplay) View.VISIBLE else View.GONE
    }

    fun setHashtagsView(hashtagsView: ViewGroup, hashtags: RealmList<Hashtag>?, isMe: Boolean) {
        // The return leaves setHashtagsView itself, so only indices 0 to 2 get a chip. A null list
        // adds nothing.
        hashtags?.forEachIndexed { index, _ ->
            if (index == 3) return

            val binding = ProfileHashtagItemBinding.inflate(LayoutInflater.from(AumApp.context))
            binding.profileHashtag
                .set(AumApp.getString(R.string.hashtag, hashtags[index].label),
                    getHashtagStyle(hashtags[index], isMe), object : ChipCustom.OnChipListener {
                        override fun onClick(chipCustom: ChipCustom) {
                            // The index is captured, so each tap broadcasts the id of the hashtag
                            // that chip shows.
                            BroadcastHelper.throwBroadcast("TO_USER_LIST", hashMapOf("KEY" to "hashtags", "HASHTAG_ID" to hashtags[index].id))
                        }

                        override fun onInit(chipCustom: ChipCustom) {}
                    })
            // The third chip has no bottom space under it. A list of one or two keeps the space
            // under its final chip.
            binding.bottomSpace.visibility = if (index == 2) View.GONE else View.VISIBLE

            hashtagsView.addView(binding.root)
        }
    }

    fun getHashtagStyle(hashtag: Hashtag, isMe: Boolean): ChipCustom.Type {
        // The shared style is used only on other users' profiles. On the user's own profile every
        // chip is plain.
        return if(!isMe && hashtag.isShared) {
            ChipCustom.Type.HASHTAG_SHARED
        } else {
            ChipCustom.Type.HASHTAG
        }
    }
}
