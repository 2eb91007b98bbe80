/*
 * Renders a list of User items as rounded card views through a ListAdapter, with
 * RivalsDiffCallback comparing old and new items when a list is submitted.
 */
package com.talravan.ui.reward.magicmode.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.talravan.data.user.User
import com.talravan.databinding.UserRoundedCardItemBinding

class MagicModeRivalsAdapter:ListAdapter<User, RivalViewHolder>(RivalsDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RivalViewHolder {
        return RivalViewHolder(
            UserRoundedCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RivalViewHolder, position: Int) {
        // Hands the user at this position to the card's binding as its user variable.
        holder.bind.setUser(getItem(position))
    }
}
