/*
 * Holds typed references to the views of the magic_mode_bsd layout. inflate creates the tree
 * without attaching it, adds it to the parent only when asked, then hands it to bind. bind looks
 * up each required child by id and builds the holder, or throws naming the first id it could not
 * find. The root ConstraintLayout is stored twice, as rootView and as layout_2.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.SwitchCompatCustom;

/**
 * Once construction through bind succeeds, every field is non-null, since the constructor is
 * reached only after all lookups found their views.
 */
public final class MagicModeBsdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The same object as rootView; bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final TextView magicModeDescRatings;

    @NonNull
    public final TextView magicModeDescSurveys;

    @NonNull
    public final TextView magicModeNinjaActivation;

    @NonNull
    public final SwitchCompatCustom magicModeNinjaSwitch;

    @NonNull
    public final TextView magicModeNinjaTitle;

    @NonNull
    public final ConstraintLayout magicModeOptionsContainer;

    @NonNull
    public final TextView magicModeTimer;

    @NonNull
    public final TextView magicModeTitle;

    @NonNull
    public final ConstraintLayout magicModeTitleContainer;

    @NonNull
    public final View separatorHorizontal;

    @NonNull
    public final ImageView topBar;

    /**
     * Only stores the references as given, with no lookups or checks of its own.
     */
    public MagicModeBsdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull ConstraintLayout layout_2,
            @NonNull TextView magicModeDescRatings, @NonNull TextView magicModeDescSurveys,
            @NonNull TextView magicModeNinjaActivation,
            @NonNull SwitchCompatCustom magicModeNinjaSwitch,
            @NonNull TextView magicModeNinjaTitle,
            @NonNull ConstraintLayout magicModeOptionsContainer, @NonNull TextView magicModeTimer,
            @NonNull TextView magicModeTitle, @NonNull ConstraintLayout magicModeTitleContainer,
            @NonNull View separatorHorizontal, @NonNull ImageView topBar) {
        this.rootView = rootView;
        this.container = container;
        this.layout_2 = layout_2;
        this.magicModeDescRatings = magicModeDescRatings;
        this.magicModeDescSurveys = magicModeDescSurveys;
        this.magicModeNinjaActivation = magicModeNinjaActivation;
        this.magicModeNinjaSwitch = magicModeNinjaSwitch;
        this.magicModeNinjaTitle = magicModeNinjaTitle;
        this.magicModeOptionsContainer = magicModeOptionsContainer;
        this.magicModeTimer = magicModeTimer;
        this.magicModeTitle = magicModeTitle;
        this.magicModeTitleContainer = magicModeTitleContainer;
        this.separatorHorizontal = separatorHorizontal;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagicModeBsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets it supply layout params for the root. When
        // attachToParent is true the parent has to be non-null, since addView is then called on
        // it.
        View root = inflater.inflate(R$layout.magic_mode_bsd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicModeBsdBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the missing view's
        // id, while reaching the return means every lookup succeeded.
        missingId: {
            id = R$id.container;
            // findChildViewById searches only the root's descendants, so a view with this id
            // elsewhere in the window is not found.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // layout_2 is the root itself, so it needs no lookup and cannot be missing; the cast
            // throws ClassCastException if the layout's root is not a ConstraintLayout.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;

            id = R$id.magic_mode_desc_ratings;
            TextView magicModeDescRatings = ViewBindings.findChildViewById(rootView, id);
            if (magicModeDescRatings == null) {
                break missingId;
            }

            id = R$id.magic_mode_desc_surveys;
            TextView magicModeDescSurveys = ViewBindings.findChildViewById(rootView, id);
            if (magicModeDescSurveys == null) {
                break missingId;
            }

            id = R$id.magic_mode_ninja_activation;
            TextView magicModeNinjaActivation = ViewBindings.findChildViewById(rootView, id);
            if (magicModeNinjaActivation == null) {
                break missingId;
            }

            id = R$id.magic_mode_ninja_switch;
            SwitchCompatCustom magicModeNinjaSwitch = ViewBindings.findChildViewById(rootView, id);
            if (magicModeNinjaSwitch == null) {
                break missingId;
            }

            id = R$id.magic_mode_ninja_title;
            TextView magicModeNinjaTitle = ViewBindings.findChildViewById(rootView, id);
            if (magicModeNinjaTitle == null) {
                break missingId;
            }

            id = R$id.magic_mode_options_container;
            ConstraintLayout magicModeOptionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (magicModeOptionsContainer == null) {
                break missingId;
            }

            id = R$id.magic_mode_timer;
            TextView magicModeTimer = ViewBindings.findChildViewById(rootView, id);
            if (magicModeTimer == null) {
                break missingId;
            }

            id = R$id.magic_mode_title;
            TextView magicModeTitle = ViewBindings.findChildViewById(rootView, id);
            if (magicModeTitle == null) {
                break missingId;
            }

            id = R$id.magic_mode_title_container;
            ConstraintLayout magicModeTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (magicModeTitleContainer == null) {
                break missingId;
            }

            id = R$id.separator_horizontal;
            View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (separatorHorizontal == null) {
                break missingId;
            }

            id = R$id.topBar;
            ImageView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new MagicModeBsdBinding((ConstraintLayout) rootView, container, layout2,
                    magicModeDescRatings, magicModeDescSurveys, magicModeNinjaActivation,
                    magicModeNinjaSwitch, magicModeNinjaTitle, magicModeOptionsContainer,
                    magicModeTimer, magicModeTitle, magicModeTitleContainer, separatorHorizontal,
                    topBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in a fixed order and stop at the first miss, so with both container and
        // topBar absent the message names only container.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
