/*
 * Declares typed references to the fourteen views of a layout that has a cover image, a loader, a
 * switch and several text blocks, plus a PictureScreenViewModel field that only a subclass fills.
 * The constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then stores each view once, so every view field stays fixed for the life of the binding. Callers
 * reach views through these fields instead of looking them up in the layout.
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
import com.talravan.ui.base.customView.SwitchCompatCustom;
import com.talravan.ui.picture.PictureScreenViewModel;

public abstract class PicturesEditBlocBinding extends ViewDataBinding {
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
    public final ConstraintLayout smartchoice;
    @NonNull
    public final SwitchCompatCustom smartchoiceSwitch;
    @NonNull
    public final TextView smartchoiceTitle;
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
     * Stays null after construction; only the subclass setter assigns it, and the subclass reads
     * it both when rebinding and when the cover is clicked.
     */
    public PictureScreenViewModel mPictureScreenViewModel;
    public PicturesEditBlocBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cover, RoundedLayout coverContainer, Guideline guidelineVerticalEnd, Guideline
        guidelineVerticalStart, ProgressBar loader, NestedScrollView picturesEditBloc,
        ConstraintLayout smartchoice, SwitchCompatCustom smartchoiceSwitch, TextView
        smartchoiceTitle, ConstraintLayout texts, LinearLayout textsBloc, TextView
        textsNeedMorePictures, TextView textsNoCover, TextView title) {
        // _localFieldCount is the number of observable slots the subclass will register;
        // PicturesEditBlocBindingImpl passes 2.
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.coverContainer = coverContainer;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.guidelineVerticalStart = guidelineVerticalStart;
        this.loader = loader;
        this.picturesEditBloc = picturesEditBloc;
        this.smartchoice = smartchoice;
        this.smartchoiceSwitch = smartchoiceSwitch;
        this.smartchoiceTitle = smartchoiceTitle;
        this.texts = texts;
        this.textsBloc = textsBloc;
        this.textsNeedMorePictures = textsNeedMorePictures;
        this.textsNoCover = textsNoCover;
        this.title = title;
    }

    /**
     * The implementation stores the model, marks a dirty bit and schedules a rebind, so the views
     * change later rather than during this call.
     */
    public abstract void setPictureScreenViewModel(PictureScreenViewModel pictureScreenViewModel);
}
