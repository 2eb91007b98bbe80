/*
 * Fills a profile's hashtag area with up to three tappable chips. setHashtags decides whether the
 * area is shown at all and clears it before refilling. setHashtagsView inflates one chip per
 * hashtag. getHashtagStyle picks each chip's look from whose profile it is and whether the hashtag
 * is shared.
 */
package com.zenneto.helper.user.profile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.zenneto.AumApp
import com.zenneto.R
import com.zenneto.data.config.application.ApplicationDao
import com.zenneto.data.user.User
import com.zenneto.data.user.hashtag.Hashtag
import com.zenneto.databinding.ChipItemBinding
import com.zenneto.helper.BroadcastHelper
import com.zenneto.ui.base.customView.ChipCustom
import io.realm.kotlin.types.RealmList

// ------- CHIPS  ------- //
object ChipsHelper {

  fun setHashtags(user: User?, hashtagsView: ViewGroup, isMe: Boolean) {
    if (!ApplicationDao.isModuleHashtagsEnable() || user?.summary?.hashtags.isNullOrEmpty()) {
      hashtagsView.isVisible = false
      return
    }

    // Clearing first stops chips from piling up when the same view is bound again.
    hashtagsView.removeAllViews()
    setHashtagsView(hashtagsView, user?.summary?.hashtags, isMe)
    hashtagsView.isVisible = true
  }

  fun setHashtagsView(hashtagsView: ViewGroup, hashtags: RealmList<Hashtag>?, isMe: Boolean) {
    if (hashtags.isNullOrEmpty()) return

    // The return exits setHashtagsView itself, not just this lambda, so only indices 0 to 2 become
    // chips.
    hashtags.withIndex().forEach {
      // Show at most three hashtags
      if (it.index == 3) return
      ChipItemBinding.inflate(LayoutInflater.from(AumApp.context)).apply {
        chip.set(
          text = AumApp.getString(R.string.hashtag, it.value.label),
          type = getHashtagStyle(it.value, isMe),
          listener = object : ChipCustom.OnChipListener {
            override fun onInit(chipCustom: ChipCustom) {}

            override fun onClick(chipCustom: ChipCustom) {
              // With the loop module on, a tap searches for the chip's own text; otherwise it
              // opens the user list filtered by the hashtag's id.
              if (ApplicationDao.isModuleLoopEnable()) BroadcastHelper.throwBroadcast("TO_MAGIC_SEARCH", hashMapOf(
                "QUERY" to AumApp.getString(R.string.hashtag, it.value.label)
              ))
              else BroadcastHelper.throwBroadcast("TO_USER_LIST", hashMapOf(
                "KEY" to "hashtags",
                "HASHTAG_ID" to it.value.id
              ))
            }
          }
        )
        // Only the third chip drops its bottom space; with two hashtags, the second chip keeps it.
        bottomSpace.isVisible = it.index != 2
      }.also { binding ->
        hashtagsView.addView(binding.root)
      }
    }
  }

  fun getHashtagStyle(hashtag: Hashtag, isMe: Boolean): ChipCustom.Type {
    // Your own hashtags always use the plain style; on another profile only those with isShared
    // true get HASHTAG_SHARED.
    return if (isMe || !hashtag.isShared) ChipCustom.Type.HASHTAG else ChipCustom.Type.HASHTAG_SHARED
  }

}
