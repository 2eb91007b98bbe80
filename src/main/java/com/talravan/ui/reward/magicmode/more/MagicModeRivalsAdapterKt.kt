/*
 * Fills a RecyclerView with rival users, reusing an attached MagicModeRivalsAdapter or attaching a
 * new one; the JvmName annotation sets the Java class name for these top-level functions.
 */
@file:JvmName("MagicModeRivalsAdapterKt")

package com.talravan.ui.reward.magicmode.more

import androidx.recyclerview.widget.RecyclerView
import com.talravan.data.user.User

fun RecyclerView.bindData(dataset: List<User>?) {
    getOrCreateAdapter(this).apply {
        // A null dataset changes nothing; five users show the first four, and three users show
        // two.
        dataset?.let { users ->
            // Shows four rivals when available, otherwise two; fewer than two shows none
            submitList((when {
                users.size >= 4 -> users.subList(0, 4)
                users.size >= 2 -> users.subList(0, 2)
                else -> listOf()
            }))
        }
    }
}

fun getOrCreateAdapter(recyclerView: RecyclerView): MagicModeRivalsAdapter {
    return if(recyclerView.adapter is MagicModeRivalsAdapter){
        recyclerView.adapter as MagicModeRivalsAdapter
    }
    else MagicModeRivalsAdapter().apply { recyclerView.adapter = this }
}
