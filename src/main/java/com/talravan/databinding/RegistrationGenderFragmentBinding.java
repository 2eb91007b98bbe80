/*
 * Declares the binding type for the gender registration screen: one final reference for each
 * guideline, text, radio button, layout block and the next button, plus the view model field that
 * a subclass fills through setRegistrationScreenViewModel. The static inflate methods pass the
 * registration_gender_fragment layout to ViewDataBinding.inflateInternal. That call builds and
 * returns the subclass that actually binds the views.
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

import com.talravan.ui.base.customView.RadioButtonWhiteCustom;
import com.talravan.ui.base.customView.StateButtonCustom;
import com.talravan.ui.registration.RegistrationScreenViewModel;

public abstract class RegistrationGenderFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guidelineButton;

    @NonNull
    public final Guideline guidelineTitle;

    @NonNull
    public final Guideline guidelineVerticalEnd;

    @NonNull
    public final Guideline guidelineVerticalStart;

    @NonNull
    public final TextView launchReset;

    @NonNull
    public final TextView launchSupport;

    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final View promotionalMessageBlank;

    @NonNull
    public final RadioButtonWhiteCustom regGenderBoy;

    @NonNull
    public final ConstraintLayout regGenderBoyBloc;

    @NonNull
    public final TextView regGenderBoyText;

    @NonNull
    public final RadioButtonWhiteCustom regGenderGirl;

    @NonNull
    public final ConstraintLayout regGenderGirlBloc;

    @NonNull
    public final TextView regGenderGirlText;

    @NonNull
    public final StateButtonCustom regGenderNext;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * Set by the subclass's setRegistrationScreenViewModel and may be null until then.
     */
    public RegistrationScreenViewModel mRegistrationScreenViewModel;

    public RegistrationGenderFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Guideline guidelineButton, Guideline guidelineTitle,
        Guideline guidelineVerticalEnd, Guideline guidelineVerticalStart, TextView launchReset,
        TextView launchSupport, ConstraintLayout layout2, View promotionalMessageBlank,
        RadioButtonWhiteCustom regGenderBoy, ConstraintLayout regGenderBoyBloc,
        TextView regGenderBoyText, RadioButtonWhiteCustom regGenderGirl,
        ConstraintLayout regGenderGirlBloc, TextView regGenderGirlText, StateButtonCustom regGenderNext,
        TextView subtitle, TextView title) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineButton = guidelineButton;
        this.guidelineTitle = guidelineTitle;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.guidelineVerticalStart = guidelineVerticalStart;
        this.launchReset = launchReset;
        this.launchSupport = launchSupport;
        this.layout_2 = layout2;
        this.promotionalMessageBlank = promotionalMessageBlank;
        this.regGenderBoy = regGenderBoy;
        this.regGenderBoyBloc = regGenderBoyBloc;
        this.regGenderBoyText = regGenderBoyText;
        this.regGenderGirl = regGenderGirl;
        this.regGenderGirlBloc = regGenderGirlBloc;
        this.regGenderGirlText = regGenderGirlText;
        this.regGenderNext = regGenderNext;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setRegistrationScreenViewModel(@Nullable RegistrationScreenViewModel registrationScreenViewModel);

    @NonNull
    public static RegistrationGenderFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(), which may be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegistrationGenderFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot arguments behave as in LayoutInflater.inflate.
        return ViewDataBinding.<RegistrationGenderFragmentBinding>inflateInternal(inflater, com.talravan.R.layout.registration_gender_fragment, root, attachToRoot, component);
    }
}
