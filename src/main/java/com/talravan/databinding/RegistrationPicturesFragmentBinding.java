/*
 * Declares the typed handle for the pictures registration layout: eight final view fields,
 * including a ComposeView for the pictures list, a nullable view-model slot and static inflate
 * methods. A subclass passes the views it has found to the constructor and implements
 * setRegistrationScreenViewModel. The inflate methods go through ViewDataBinding.inflateInternal
 * with registration_pictures_fragment and cast the result to this type.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.StateButtonCustom;
import com.talravan.ui.registration.RegistrationScreenViewModel;

public abstract class RegistrationPicturesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout buttonContainer;
    @NonNull
    public final Guideline guidelineButton;
    @NonNull
    public final Guideline guidelineContent;
    @NonNull
    public final Guideline guidelineVerticalEnd;
    @NonNull
    public final Guideline guidelineVerticalStart;
    /**
     * A ComposeView lets this view-based layout host Compose UI; nothing in this class sets its
     * content.
     */
    @NonNull
    public final ComposeView picturesListCompose;
    @NonNull
    public final StateButtonCustom regPicturesNext;
    @NonNull
    public final TextView rules;
    // variables
    @Nullable
    public RegistrationScreenViewModel mRegistrationScreenViewModel;

    /**
     * Only stores the views. _localFieldCount goes to ViewDataBinding, which sizes its observer
     * slots from it.
     */
    public RegistrationPicturesFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, @NonNull ConstraintLayout buttonContainer,
            @NonNull Guideline guidelineButton, @NonNull Guideline guidelineContent,
            @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
            @NonNull ComposeView picturesListCompose, @NonNull StateButtonCustom regPicturesNext,
            @NonNull TextView rules) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
        this.guidelineButton = guidelineButton;
        this.guidelineContent = guidelineContent;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.guidelineVerticalStart = guidelineVerticalStart;
        this.picturesListCompose = picturesListCompose;
        this.regPicturesNext = regPicturesNext;
        this.rules = rules;
    }

    /**
     * The parameter is nullable, so a screen can clear the model by passing null.
     */
    public abstract void setRegistrationScreenViewModel(
            @Nullable RegistrationScreenViewModel registrationScreenViewModel);

    @NonNull
    public static RegistrationPicturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, as the matching geolocation overload does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegistrationPicturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight through. The cast relies on
        // registration_pictures_fragment being bound to this class.
        return (RegistrationPicturesFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.registration_pictures_fragment, root, attachToRoot, component);
    }

}
