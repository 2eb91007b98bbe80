/*
 * DiffUtil callback for users: the same id marks the same row, and full equality decides whether
 * it rebinds.
 */
package com.talravan.ui.reward.magicmode.more

import androidx.recyclerview.widget.DiffUtil
import com.talravan.data.user.User

class RivalsDiffCallback : DiffUtil.ItemCallback<User>() {
    override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
}
