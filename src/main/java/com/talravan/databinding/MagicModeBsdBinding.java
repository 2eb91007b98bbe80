/*
 * Holds typed references to the views of the magic_mode_bsd layout. A binding is built either by
 * inflate, which creates the layout and then binds it, or by bind on an existing view tree. bind
 * looks up each required child by ID in a fixed order. It throws a NullPointerException naming the
 * first ID it cannot find, so the layout and this class must keep the same IDs and view types.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.SwitchCompatCustom;

public final class MagicModeBsdBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root instead of
     * looking it up.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final TextView magicModeDescRatings;

    @NonNull
    public final TextView magicModeDescSurveys;

    @NonNull
    public final TextView magicModeNinjaActivation;

    /**
     * Looked up as the project's own switch class, so the layout must use that class for this ID
     * or bind fails with ClassCastException.
     */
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

    /**
     * Typed as a plain View, so any view class in the layout fits this field.
     */
    @NonNull
    public final View separatorHorizontal;

    @NonNull
    public final ImageView topBar;

    public MagicModeBsdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ConstraintLayout layout_2, @NonNull TextView magicModeDescRatings,
            @NonNull TextView magicModeDescSurveys, @NonNull TextView magicModeNinjaActivation,
            @NonNull SwitchCompatCustom magicModeNinjaSwitch, @NonNull TextView magicModeNinjaTitle,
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

    /**
     * Inflates with attaching turned off and adds the root afterwards, so the parent supplies
     * layout parameters while attaching stays the caller's choice. When attachToParent is true,
     * parent must not be null because addView is called on it.
     */
    @NonNull
    public static MagicModeBsdBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magic_mode_bsd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the last ID tried, so when the labelled block is left by break, the message
     * names the first missing view. Lookups run in field order, which decides the reported ID when
     * several views are absent.
     */
    @NonNull
    public static MagicModeBsdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            // findChildViewById searches the root's descendants but not the root itself, so the
            // root cannot satisfy any of these IDs.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Needs no lookup. A root that is not a ConstraintLayout throws ClassCastException
            // here, once the container has been found.
            ConstraintLayout layout_2 = (ConstraintLayout) rootView;

            id = R.id.magic_mode_desc_ratings;
            TextView magicModeDescRatings = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (magicModeDescRatings == null) {
                break missingId;
            }

            id = R.id.magic_mode_desc_surveys;
            TextView magicModeDescSurveys = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (magicModeDescSurveys == null) {
                break missingId;
            }

            id = R.id.magic_mode_ninja_activation;
            TextView magicModeNinjaActivation = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (magicModeNinjaActivation == null) {
                break missingId;
            }

            id = R.id.magic_mode_ninja_switch;
            SwitchCompatCustom magicModeNinjaSwitch = (SwitchCompatCustom) ViewBindings.findChildViewById(rootView, id);
            if (magicModeNinjaSwitch == null) {
                break missingId;
            }

            id = R.id.magic_mode_ninja_title;
            TextView magicModeNinjaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (magicModeNinjaTitle == null) {
                break missingId;
            }

            id = R.id.magic_mode_options_container;
            ConstraintLayout magicModeOptionsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (magicModeOptionsContainer == null) {
                break missingId;
            }

            id = R.id.magic_mode_timer;
            TextView magicModeTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (magicModeTimer == null) {
                break missingId;
            }

            id = R.id.magic_mode_title;
            TextView magicModeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (magicModeTitle == null) {
                break missingId;
            }

            id = R.id.magic_mode_title_container;
            ConstraintLayout magicModeTitleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (magicModeTitleContainer == null) {
                break missingId;
            }

            id = R.id.separator_horizontal;
            View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (separatorHorizontal == null) {
                break missingId;
            }

            id = R.id.topBar;
            ImageView topBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new MagicModeBsdBinding((ConstraintLayout) rootView, container, layout_2,
                    magicModeDescRatings, magicModeDescSurveys, magicModeNinjaActivation,
                    magicModeNinjaSwitch, magicModeNinjaTitle, magicModeOptionsContainer,
                    magicModeTimer, magicModeTitle, magicModeTitleContainer, separatorHorizontal,
                    topBar);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
