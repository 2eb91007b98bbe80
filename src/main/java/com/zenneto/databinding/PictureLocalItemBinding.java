/*
 * Declares the binding for the picture_local_item layout: it holds the bound PictureLocal, the
 * view model and the four views, and leaves the setters to a subclass. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with that layout id; the three-argument one supplies
 * DataBindingUtil's default component.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.data.registration.PictureLocal;
import com.zenneto.ui.registration.RegistrationScreenViewModel;

public abstract class PictureLocalItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setPictureLocal and read both by executeBindings and by the click
     * handler. It may be null; executeBindings then treats the item as not a cover.
     */
    public PictureLocal mPictureLocal;
    public RegistrationScreenViewModel mRegistrationScreenViewModel;
    /**
     * Root layout of the item; the subclass attaches the click listener to it.
     */
    @NonNull
    public final ConstraintLayout layout_2;
    @NonNull
    public final ImageView picture;
    @NonNull
    public final ImageView pictureIcCover;
    @NonNull
    public final ImageView pictureIcOther;
    public PictureLocalItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout layout_2
        , ImageView picture
        , ImageView pictureIcCover
        , ImageView pictureIcOther
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout_2 = layout_2;
        this.picture = picture;
        this.pictureIcCover = pictureIcCover;
        this.pictureIcOther = pictureIcOther;
    }
    public abstract void setPictureLocal(PictureLocal pictureLocal);
    public abstract void setRegistrationScreenViewModel(RegistrationScreenViewModel registrationScreenViewModel);
    @NonNull
    public static PictureLocalItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PictureLocalItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout resource is a data-binding layout whose binding class
        // is this type.
        return (PictureLocalItemBinding) ViewDataBinding.inflateInternal(inflater, R$layout.picture_local_item, root, attachToRoot, component);
    }
}
