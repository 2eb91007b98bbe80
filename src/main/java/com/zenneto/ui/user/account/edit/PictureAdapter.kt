/*
 * Shows user pictures in three kinds of rows: a picture row, a loading row and an add row.
 * DiffCallback compares submitted lists. Picture rows and add rows hand the adapter's
 * pictureScreenViewModel to their layout binding. Loading rows bind nothing.
 */
package com.zenneto.ui.user.account.edit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenneto.data.user.picture.UserPicture
import com.zenneto.databinding.PictureAddMvvmItemBinding
import com.zenneto.databinding.PictureLoadingItemBinding
import com.zenneto.databinding.PictureMvvmItemBinding
import com.zenneto.ui.picture.PictureScreenViewModel

class PictureAdapter : ListAdapter<UserPicture, RecyclerView.ViewHolder>(DiffCallback()) {

    companion object

    /**
     * Stays null until it is set here or through setViewModel, and rows bound before then receive
     * null. Setting it does not rebind rows already on screen.
     */
    var pictureScreenViewModel: PictureScreenViewModel? = null

    /**
     * The checks run in order, so a picture with urlSmall set shows as a picture row even while
     * loading is true. For example, urlSmall null with loading false gives 2, the add row.
     */
    override fun getItemViewType(position: Int) = when
    {
        getItem(position).urlSmall != null -> 0
        getItem(position).loading -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            0 -> {
                val binding = PictureMvvmItemBinding.inflate(inflater, parent, false)
                PictureViewHolder(binding)
            }
            1 -> {
                val binding = PictureLoadingItemBinding.inflate(inflater, parent, false)
                PictureLoadingViewHolder(binding)
            }
            else -> {
                val binding = PictureAddMvvmItemBinding.inflate(inflater, parent, false)
                PictureAddViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder.itemViewType) {
            0 -> (holder as PictureViewHolder).bind(position)
            // Loading rows have no data to bind.
            1 -> Unit
            else -> (holder as PictureAddViewHolder).bind()
        }
    }

    inner class PictureViewHolder(val bind: PictureMvvmItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(pos: Int)
        {
            with(bind)
            {
                pictureScreenViewModel = this@PictureAdapter.pictureScreenViewModel
                // The row also gets its adapter position, so its layout can refer to it when it
                // calls the view model.
                position = pos
                userPicture = getItem(pos)
            }
        }
    }

    inner class PictureAddViewHolder(val bind: PictureAddMvvmItemBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind()
        {
            with(bind)
            {
                pictureScreenViewModel = this@PictureAdapter.pictureScreenViewModel
            }
        }
    }

    inner class PictureLoadingViewHolder(val bind: PictureLoadingItemBinding) : RecyclerView.ViewHolder(bind.root){
    }

    /**
     * Has the same effect as assigning pictureScreenViewModel directly.
     */
    fun setViewModel(pictureScreenViewModel: PictureScreenViewModel)
    {
        this.pictureScreenViewModel = pictureScreenViewModel
    }

}
