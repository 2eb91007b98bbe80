/*
 * Tells DiffUtil that two pictures are the same item when their ids match, and that the row is
 * unchanged when the two compare equal with ==.
 */
package com.zenneto.ui.user.account.edit

import androidx.recyclerview.widget.DiffUtil

import com.zenneto.data.user.picture.UserPicture

class DiffCallback : DiffUtil.ItemCallback<UserPicture>() {

    override fun areItemsTheSame(old: UserPicture, new: UserPicture): Boolean {
        return old.id == new.id
    }

    override fun areContentsTheSame(old: UserPicture, new: UserPicture): Boolean {
        return old == new
    }
}
