/*
 * Binds a RecyclerView to a PictureScreenViewModel and a picture list. It reuses the view's
 * PictureAdapter, or installs a new one. A null list leaves the current rows as they are. A
 * non-null list is copied into a mutable list, reshaped by EditPicturesHelper.getPictureList, and
 * then submitted.
 */
@file:JvmName("PictureAdapterKt")

package com.zenneto.ui.user.account.edit

import androidx.recyclerview.widget.RecyclerView

import com.zenneto.data.user.picture.UserPicture
import com.zenneto.helper.EditPicturesHelper
import com.zenneto.ui.picture.PictureScreenViewModel

fun bindViewModels(recyclerView: RecyclerView, pictureScreenViewModel: PictureScreenViewModel, dataset: List<UserPicture>?) {
    val adapter = getOrCreateAdapter(recyclerView)

    adapter.setViewModel(pictureScreenViewModel)


    dataset?.let {
        adapter.submitList(EditPicturesHelper.getPictureList(it.toMutableList()))
    }

}

fun getOrCreateAdapter(recyclerView: RecyclerView): PictureAdapter {
    return if (recyclerView.adapter is PictureAdapter) {
        recyclerView.adapter as PictureAdapter
    } else {
        val adapter = PictureAdapter()
        recyclerView.adapter = adapter
        adapter
    }
}
