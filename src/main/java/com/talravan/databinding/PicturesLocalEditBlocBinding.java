/*
 * Declares typed references to the twelve views of a layout with a cover image, a loader, a
 * subtitle and text blocks, plus a RegistrationScreenViewModel field that only a subclass fills.
 * The constructor gives the binding component, root and local field count to ViewDataBinding
 * first, then stores each view once. Compared with PicturesEditBlocBinding it has no smartchoice
 * views and adds subtitle.
 */
package com.talravan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.talravan.ui.base.customView.RoundedLayout;
import com.talravan.ui.registration.RegistrationScreenViewModel;

public abstract class PicturesLocalEditBlocBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cover;
    @NonNull
    public final RoundedLayout coverContainer;
    @NonNull
    public final Guideline guidelineVerticalEnd;
    @NonNull
    public final Guideline guidelineVerticalStart;
    @NonNull
    public final ProgressBar loader;
    @NonNull
    public final NestedScrollView picturesEditBloc;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout texts;
    @NonNull
    public final LinearLayout textsBloc;
    @NonNull
    public final TextView textsNeedMorePictures;
    @NonNull
    public final TextView textsNoCover;
    @NonNull
    public final TextView title;
    /**
     * Null after construction until the subclass setter runs; the subclass reads it on every
     * rebind and every cover click.
     */
    public RegistrationScreenViewModel mRegistrationScreenViewModel;
    public PicturesLocalEditBlocBinding(Object _bindingComponent, View _root, int
        _localFieldCount, ImageView cover, RoundedLayout coverContainer, Guideline
        guidelineVerticalEnd, Guideline guidelineVerticalStart, ProgressBar loader,
        NestedScrollView picturesEditBloc, TextView subtitle, ConstraintLayout texts,
        LinearLayout textsBloc, TextView textsNeedMorePictures, TextView textsNoCover, TextView
        title) {
        // _localFieldCount is the number of observable slots; PicturesLocalEditBlocBindingImpl
        // passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.coverContainer = coverContainer;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.guidelineVerticalStart = guidelineVerticalStart;
        this.loader = loader;
        this.picturesEditBloc = picturesEditBloc;
        this.subtitle = subtitle;
        this.texts = texts;
        this.textsBloc = textsBloc;
        this.textsNeedMorePictures = textsNeedMorePictures;
        this.textsNoCover = textsNoCover;
        this.title = title;
    }

    /**
     * The implementation stores the model, marks a dirty bit and schedules a rebind instead of
     * updating views immediately.
     */
    public abstract void setRegistrationScreenViewModel(
        RegistrationScreenViewModel registrationScreenViewModel);
}
