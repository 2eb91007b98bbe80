/*
 * Declares the binding for picture_selection_folder_item: it holds the bound folder, two Boolean
 * flags and three views, and leaves the setters to a subclass. Both inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id; the shorter one passes DataBindingUtil's
 * default component.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.data.picture.PictureSelectionFolder;

public abstract class PictureSelectionFolderItemBinding extends ViewDataBinding {
    public PictureSelectionFolder mFolder;
    /**
     * Both flags are nullable Booleans; the subclass unboxes them with safeUnbox, which reads null
     * as false.
     */
    public Boolean mIsDropdownView;
    public Boolean mIsSelected;
    @NonNull
    public final ConstraintLayout containerPictureText;
    @NonNull
    public final TextView folderValue;
    @NonNull
    public final ImageView itemPicture;
    public PictureSelectionFolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerPictureText
        , TextView folderValue
        , ImageView itemPicture
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerPictureText = containerPictureText;
        this.folderValue = folderValue;
        this.itemPicture = itemPicture;
    }
    public abstract void setIsSelected(Boolean isSelected);
    public abstract void setFolder(PictureSelectionFolder folder);
    public abstract void setIsDropdownView(Boolean isDropdownView);
    @NonNull
    public static PictureSelectionFolderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureSelectionFolderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PictureSelectionFolderItemBinding) ViewDataBinding.inflateInternal(inflater, R$layout.picture_selection_folder_item, root, attachToRoot, component);
    }
}
