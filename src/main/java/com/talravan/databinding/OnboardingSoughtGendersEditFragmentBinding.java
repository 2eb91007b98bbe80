/*
 * Declares the data-binding base for the sought-genders onboarding edit layout: references to its
 * root scroll container, an inner container, a subtitle and a single-choice setting layout, with
 * no bound variables. Both static inflate methods end in ViewDataBinding.inflateInternal, which
 * creates the concrete binding from the layout resource.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.base.customView.SearchSettingSingleChoiceLayout;

@SuppressWarnings("unused")
public abstract class OnboardingSoughtGendersEditFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    /**
     * dataContainer is the layout's root view, since the subclass fills it from slot 0 of the
     * bindings array.
     */
    @NonNull
    public final NestedScrollView dataContainer;

    @NonNull
    public final SearchSettingSingleChoiceLayout searchSettingSingleChoiceLayout;

    @NonNull
    public final TextView subtitle;

    public OnboardingSoughtGendersEditFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout container, NestedScrollView dataContainer,
            SearchSettingSingleChoiceLayout searchSettingSingleChoiceLayout, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dataContainer = dataContainer;
        this.searchSettingSingleChoiceLayout = searchSettingSingleChoiceLayout;
        this.subtitle = subtitle;
    }

    @NonNull
    public static OnboardingSoughtGendersEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, then follows the four-argument path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OnboardingSoughtGendersEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the notification binding, root and attachToRoot are passed through, so attaching
        // is left to inflateInternal.
        return ViewDataBinding.<OnboardingSoughtGendersEditFragmentBinding>inflateInternal(inflater, R.layout.onboarding_sought_genders_edit_fragment, root, attachToRoot, component);
    }
}
