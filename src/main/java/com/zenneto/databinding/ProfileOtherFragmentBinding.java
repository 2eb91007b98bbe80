/*
 * Declares the typed view fields and inflation entry points for the profile_other_fragment
 * data-binding layout. A subclass supplies setUserViewModel and performs the binding passes.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;
import com.zenneto.ui.user.UserViewModel;

/**
 * Binding for profile_other_fragment.xml.
 */
public abstract class ProfileOtherFragmentBinding extends ViewDataBinding {
    // widgets
    public final com.zenneto.databinding.ProfileOtherBlocBinding blocProfileOther;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    public final android.widget.TextView profilePseudo;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Nullable because the subclass builds this binding only when the toolbar animation view
     * exists in the inflated layout.
     */
    @Nullable
    public final com.zenneto.databinding.ToolbarAnimationBlocBinding toolbarAnimation;
    // data
    public UserViewModel mUserViewModel;


    /**
     * Stores the views in the order the subclass passes them; the included profile_other_bloc
     * binding arrives as profileOtherBloc and is kept as blocProfileOther.
     */
    public ProfileOtherFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenneto.databinding.ProfileOtherBlocBinding profileOtherBloc
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , android.widget.TextView profilePseudo
        , androidx.appcompat.widget.Toolbar toolbar
        , com.zenneto.databinding.ToolbarAnimationBlocBinding toolbarAnimation
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blocProfileOther = profileOtherBloc;
        this.layout = layout;
        this.profilePseudo = profilePseudo;
        this.toolbar = toolbar;
        this.toolbarAnimation = toolbarAnimation;
    }

    /**
     * The layout's only data variable; each implementation decides whether setting it schedules a
     * rebind.
     */
    public abstract void setUserViewModel(@Nullable UserViewModel UserViewModel);
    @NonNull
    public static ProfileOtherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the global default binding component, then delegates to the overload that takes a
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProfileOtherFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the binding registered for this layout, and the cast assumes it
        // is of this type.
        return (ProfileOtherFragmentBinding)inflateInternal(inflater, R.layout.profile_other_fragment
            , root, attachToRoot, component);
    }
}
