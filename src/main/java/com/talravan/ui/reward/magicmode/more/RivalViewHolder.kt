/*
 * Row holder keeping the rounded user card binding for a rival.
 */
package com.talravan.ui.reward.magicmode.more

import androidx.recyclerview.widget.RecyclerView
import com.talravan.databinding.UserRoundedCardItemBinding

class RivalViewHolder(val bind: UserRoundedCardItemBinding) : RecyclerView.ViewHolder(bind.root)
