/*
 * Declares the abstract data binding for the magic_mode_rating_fragment layout. It holds final
 * references to each view with an id: five groups of label, percent, progress bar and rating
 * container, plus the loader, error text, title and wrapping blocks. It also holds one view model
 * variable, which a concrete subclass sets through setMagicModeProfileScreenViewModel. Instances
 * come from the static inflate methods, which go through the data binding library's
 * inflateInternal.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.profile.MagicModeProfileScreenViewModel;

/**
 * Being abstract, it is never built directly; the binding the library returns for this layout
 * supplies the setter and the binding logic.
 */
public abstract class MagicModeRatingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView adventurousLabel;

    @NonNull
    public final TextView adventurousPercent;

    @NonNull
    public final ProgressBar adventurousProgress;

    @NonNull
    public final ConstraintLayout adventurousRatingText;

    @NonNull
    public final ConstraintLayout blocAdventurous;

    @NonNull
    public final ConstraintLayout blocOriginal;

    @NonNull
    public final ConstraintLayout blocScamp;

    @NonNull
    public final ConstraintLayout blocSoft;

    @NonNull
    public final ConstraintLayout blocWriting;

    @NonNull
    public final ConstraintLayout dataBloc;

    @NonNull
    public final ConstraintLayout desc;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final TextView originalLabel;

    @NonNull
    public final TextView originalPercent;

    @NonNull
    public final ProgressBar originalProgress;

    @NonNull
    public final ConstraintLayout originalRatingText;

    @NonNull
    public final TextView scampLabel;

    @NonNull
    public final TextView scampPercent;

    @NonNull
    public final ProgressBar scampProgress;

    @NonNull
    public final ConstraintLayout scampRatingText;

    @NonNull
    public final TextView softLabel;

    @NonNull
    public final TextView softPercent;

    @NonNull
    public final ProgressBar softProgress;

    @NonNull
    public final ConstraintLayout softRatingText;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titlePercent;

    @NonNull
    public final TextView writingLabel;

    @NonNull
    public final TextView writingPercent;

    @NonNull
    public final ProgressBar writingProgress;

    @NonNull
    public final ConstraintLayout writingRatingText;

    /**
     * The current view model, public and mutable; it stays null until the setter runs, so readers
     * have to allow for null.
     */
    public MagicModeProfileScreenViewModel mMagicModeProfileScreenViewModel;

    /**
     * Views arrive already located and are only stored here; _localFieldCount tells the base class
     * how many observable slots to track for this layout.
     */
    public MagicModeRatingFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView adventurousLabel, TextView adventurousPercent,
            ProgressBar adventurousProgress, ConstraintLayout adventurousRatingText,
            ConstraintLayout blocAdventurous, ConstraintLayout blocOriginal,
            ConstraintLayout blocScamp, ConstraintLayout blocSoft, ConstraintLayout blocWriting,
            ConstraintLayout dataBloc, ConstraintLayout desc, TextView errorText,
            ProgressBar loader, TextView originalLabel, TextView originalPercent,
            ProgressBar originalProgress, ConstraintLayout originalRatingText,
            TextView scampLabel, TextView scampPercent, ProgressBar scampProgress,
            ConstraintLayout scampRatingText, TextView softLabel, TextView softPercent,
            ProgressBar softProgress, ConstraintLayout softRatingText, TextView title,
            TextView titlePercent, TextView writingLabel, TextView writingPercent,
            ProgressBar writingProgress, ConstraintLayout writingRatingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adventurousLabel = adventurousLabel;
        this.adventurousPercent = adventurousPercent;
        this.adventurousProgress = adventurousProgress;
        this.adventurousRatingText = adventurousRatingText;
        this.blocAdventurous = blocAdventurous;
        this.blocOriginal = blocOriginal;
        this.blocScamp = blocScamp;
        this.blocSoft = blocSoft;
        this.blocWriting = blocWriting;
        this.dataBloc = dataBloc;
        this.desc = desc;
        this.errorText = errorText;
        this.loader = loader;
        this.originalLabel = originalLabel;
        this.originalPercent = originalPercent;
        this.originalProgress = originalProgress;
        this.originalRatingText = originalRatingText;
        this.scampLabel = scampLabel;
        this.scampPercent = scampPercent;
        this.scampProgress = scampProgress;
        this.scampRatingText = scampRatingText;
        this.softLabel = softLabel;
        this.softPercent = softPercent;
        this.softProgress = softProgress;
        this.softRatingText = softRatingText;
        this.title = title;
        this.titlePercent = titlePercent;
        this.writingLabel = writingLabel;
        this.writingPercent = writingPercent;
        this.writingProgress = writingProgress;
        this.writingRatingText = writingRatingText;
    }

    /**
     * The setter a subclass implements; null is allowed, so the binding must cope with no view
     * model at all.
     */
    public abstract void setMagicModeProfileScreenViewModel(
            @Nullable MagicModeProfileScreenViewModel magicModeProfileScreenViewModel);

    @NonNull
    public static MagicModeRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MagicModeRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // inflateInternal inflates the layout by its id and returns the binding the library maps
        // to it, attaching to root only when attachToRoot is true; the component is typed Object
        // here and handed on unchanged.
        return ViewDataBinding.<MagicModeRatingFragmentBinding>inflateInternal(inflater, R$layout.magic_mode_rating_fragment, root, attachToRoot, component);
    }
}
