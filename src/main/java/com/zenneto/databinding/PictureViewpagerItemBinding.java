/*
 * Declares a binding for a pager item with a picture string and two image views, leaving all
 * binding logic to a subclass.
 */
package com.zenneto.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PictureViewpagerItemBinding extends ViewDataBinding {
    /**
     * Bound picture value as a string; this class declares no setter for it.
     */
    public String mPicture;
    @NonNull
    public final ImageView itemPicture;
    @NonNull
    public final ImageView itemPictureFilter;
    public PictureViewpagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemPicture
        , ImageView itemPictureFilter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemPicture = itemPicture;
        this.itemPictureFilter = itemPictureFilter;
    }
}
