/*
 * Declares the typed handle for the geolocation registration layout: final fields for eleven of
 * its views, a nullable view-model slot and static inflate methods. A subclass receives the views
 * it has already found through the constructor and implements the view-model setter. Both inflate
 * methods end in ViewDataBinding.inflateInternal, whose result is cast to this type; the
 * three-argument form supplies the default binding component.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.StateButtonCustom;
import com.talravan.ui.registration.RegistrationScreenViewModel;

public abstract class RegistrationGeolocationFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Guideline guidelineButton;
    @NonNull
    public final Guideline guidelineTitle;
    @NonNull
    public final Guideline guidelineVerticalEnd;
    @NonNull
    public final Guideline guidelineVerticalStart;
    @NonNull
    public final ConstraintLayout layout_2;
    @NonNull
    public final StateButtonCustom regGeolocNext;
    @NonNull
    public final ConstraintLayout regGeolocSkip;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView textBloc;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    public RegistrationScreenViewModel mRegistrationScreenViewModel;

    /**
     * The constructor only stores the views. _localFieldCount goes to ViewDataBinding, which sizes
     * its observer slots from it.
     */
    public RegistrationGeolocationFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, @NonNull ConstraintLayout container,
            @NonNull Guideline guidelineButton, @NonNull Guideline guidelineTitle,
            @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
            @NonNull ConstraintLayout layout2, @NonNull StateButtonCustom regGeolocNext,
            @NonNull ConstraintLayout regGeolocSkip, @NonNull TextView subtitle,
            @NonNull TextView textBloc, @NonNull TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.guidelineButton = guidelineButton;
        this.guidelineTitle = guidelineTitle;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.guidelineVerticalStart = guidelineVerticalStart;
        this.layout_2 = layout2;
        this.regGeolocNext = regGeolocNext;
        this.regGeolocSkip = regGeolocSkip;
        this.subtitle = subtitle;
        this.textBloc = textBloc;
        this.title = title;
    }

    /**
     * RegistrationGeolocationFragmentBindingImpl stores the model in mRegistrationScreenViewModel
     * and requests a rebind; null is accepted.
     */
    public abstract void setRegistrationScreenViewModel(
            @Nullable RegistrationScreenViewModel registrationScreenViewModel);

    @NonNull
    public static RegistrationGeolocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent(), so any binding adapters come from the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegistrationGeolocationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed straight through. The cast relies on
        // registration_geolocation_fragment being bound to this class.
        return (RegistrationGeolocationFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.registration_geolocation_fragment, root, attachToRoot, component);
    }

}
