/*
 * Holds typed references to the views of the user_rating_bsd layout: five numbered rating groups,
 * each made of a LinearLayout, a percentage TextView and a ProgressBar found under ids numbered 1
 * to 5. It also holds five LottieAnimationViewCustom images, button and stats containers, a title
 * and a top bar image. inflate creates the tree and hands it to bind, which finds each view by id
 * in a fixed order and then either builds the binding or throws, naming the first missing id.
 * layout_2 is not looked up: it is the root itself, so rootView and layout_2 always refer to the
 * same ConstraintLayout.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.ui.base.customView.LottieAnimationViewCustom;

public final class UserRatingBsdBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot. bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Container for rating group 1, found by R.id.bsd_user_rating_1. Groups 2 to 5 below follow
     * the same id pattern with their own number.
     */
    @NonNull
    public final LinearLayout bsdUserRating1;

    /**
     * Percentage text view for group 1. This class only keeps the reference and sets no text on
     * it.
     */
    @NonNull
    public final TextView bsdUserRating1Percentage;

    /**
     * Progress bar for group 1. Like every field here, it is final and set once by the
     * constructor.
     */
    @NonNull
    public final ProgressBar bsdUserRating1ProgressBar;

    @NonNull
    public final LinearLayout bsdUserRating2;

    @NonNull
    public final TextView bsdUserRating2Percentage;

    @NonNull
    public final ProgressBar bsdUserRating2ProgressBar;

    @NonNull
    public final LinearLayout bsdUserRating3;

    @NonNull
    public final TextView bsdUserRating3Percentage;

    @NonNull
    public final ProgressBar bsdUserRating3ProgressBar;

    @NonNull
    public final LinearLayout bsdUserRating4;

    @NonNull
    public final TextView bsdUserRating4Percentage;

    @NonNull
    public final ProgressBar bsdUserRating4ProgressBar;

    @NonNull
    public final LinearLayout bsdUserRating5;

    @NonNull
    public final TextView bsdUserRating5Percentage;

    @NonNull
    public final ProgressBar bsdUserRating5ProgressBar;

    /**
     * Container found under bsd_user_rating_buttons. bind checks it only after all five rating
     * groups.
     */
    @NonNull
    public final LinearLayout bsdUserRatingButtons;

    /**
     * First of five LottieAnimationViewCustom views, found under bsd_user_rating_image_1 through
     * bsd_user_rating_image_5 in that order.
     */
    @NonNull
    public final LottieAnimationViewCustom bsdUserRatingImage1;

    @NonNull
    public final LottieAnimationViewCustom bsdUserRatingImage2;

    @NonNull
    public final LottieAnimationViewCustom bsdUserRatingImage3;

    @NonNull
    public final LottieAnimationViewCustom bsdUserRatingImage4;

    @NonNull
    public final LottieAnimationViewCustom bsdUserRatingImage5;

    /**
     * Container found under bsd_user_rating_stats, looked up after the five images.
     */
    @NonNull
    public final LinearLayout bsdUserRatingStats;

    /**
     * Title text view, the last lookup before the root cast.
     */
    @NonNull
    public final TextView bsdUserRatingTitle;

    /**
     * Same object as rootView, taken by a cast in bind rather than by an id lookup. The field
     * keeps the underscore, while the constructor parameter is named layout2.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    /**
     * Image view found under R.id.topBar, the same id name that ShopReasonBsdBinding looks up in
     * its own layout.
     */
    @NonNull
    public final ImageView topBar;

    public UserRatingBsdBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bsdUserRating1, @NonNull TextView bsdUserRating1Percentage,
            @NonNull ProgressBar bsdUserRating1ProgressBar,
            @NonNull LinearLayout bsdUserRating2, @NonNull TextView bsdUserRating2Percentage,
            @NonNull ProgressBar bsdUserRating2ProgressBar,
            @NonNull LinearLayout bsdUserRating3, @NonNull TextView bsdUserRating3Percentage,
            @NonNull ProgressBar bsdUserRating3ProgressBar,
            @NonNull LinearLayout bsdUserRating4, @NonNull TextView bsdUserRating4Percentage,
            @NonNull ProgressBar bsdUserRating4ProgressBar,
            @NonNull LinearLayout bsdUserRating5, @NonNull TextView bsdUserRating5Percentage,
            @NonNull ProgressBar bsdUserRating5ProgressBar,
            @NonNull LinearLayout bsdUserRatingButtons,
            @NonNull LottieAnimationViewCustom bsdUserRatingImage1,
            @NonNull LottieAnimationViewCustom bsdUserRatingImage2,
            @NonNull LottieAnimationViewCustom bsdUserRatingImage3,
            @NonNull LottieAnimationViewCustom bsdUserRatingImage4,
            @NonNull LottieAnimationViewCustom bsdUserRatingImage5,
            @NonNull LinearLayout bsdUserRatingStats, @NonNull TextView bsdUserRatingTitle,
            @NonNull ConstraintLayout layout2, @NonNull ImageView topBar) {
        this.rootView = rootView;
        this.bsdUserRating1 = bsdUserRating1;
        this.bsdUserRating1Percentage = bsdUserRating1Percentage;
        this.bsdUserRating1ProgressBar = bsdUserRating1ProgressBar;
        this.bsdUserRating2 = bsdUserRating2;
        this.bsdUserRating2Percentage = bsdUserRating2Percentage;
        this.bsdUserRating2ProgressBar = bsdUserRating2ProgressBar;
        this.bsdUserRating3 = bsdUserRating3;
        this.bsdUserRating3Percentage = bsdUserRating3Percentage;
        this.bsdUserRating3ProgressBar = bsdUserRating3ProgressBar;
        this.bsdUserRating4 = bsdUserRating4;
        this.bsdUserRating4Percentage = bsdUserRating4Percentage;
        this.bsdUserRating4ProgressBar = bsdUserRating4ProgressBar;
        this.bsdUserRating5 = bsdUserRating5;
        this.bsdUserRating5Percentage = bsdUserRating5Percentage;
        this.bsdUserRating5ProgressBar = bsdUserRating5ProgressBar;
        this.bsdUserRatingButtons = bsdUserRatingButtons;
        this.bsdUserRatingImage1 = bsdUserRatingImage1;
        this.bsdUserRatingImage2 = bsdUserRatingImage2;
        this.bsdUserRatingImage3 = bsdUserRatingImage3;
        this.bsdUserRatingImage4 = bsdUserRatingImage4;
        this.bsdUserRatingImage5 = bsdUserRatingImage5;
        this.bsdUserRatingStats = bsdUserRatingStats;
        this.bsdUserRatingTitle = bsdUserRatingTitle;
        this.layout_2 = layout2;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root, which is the same object as layout_2.
        return rootView;
    }

    @NonNull
    public static UserRatingBsdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root and not the parent. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.user_rating_bsd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserRatingBsdBinding bind(@NonNull View rootView) {
        // id always holds the id being searched. When a lookup returns null, the break leaves id
        // naming that view, and any views found before it are discarded.
        int id;
        missingId: {
            // Lookups go group by group: row container, percentage, then progress bar for group 1,
            // then the same for groups 2 to 5. Example: if only bsd_user_rating_3_percentage is
            // absent, seven lookups succeed (three each for groups 1 and 2, plus row 3). The
            // eighth lookup fails, and nothing after it is searched.
            id = R.id.bsd_user_rating_1;
            // findChildViewById searches the root's children, not the root itself, and returns
            // null when no view has the id. A view of another type with that id fails at the
            // assignment with ClassCastException instead.
            LinearLayout bsdUserRating1 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating1 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_1_percentage;
            TextView bsdUserRating1Percentage = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating1Percentage == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_1_progress_bar;
            ProgressBar bsdUserRating1ProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating1ProgressBar == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_2;
            LinearLayout bsdUserRating2 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating2 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_2_percentage;
            TextView bsdUserRating2Percentage = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating2Percentage == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_2_progress_bar;
            ProgressBar bsdUserRating2ProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating2ProgressBar == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_3;
            LinearLayout bsdUserRating3 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating3 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_3_percentage;
            TextView bsdUserRating3Percentage = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating3Percentage == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_3_progress_bar;
            ProgressBar bsdUserRating3ProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating3ProgressBar == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_4;
            LinearLayout bsdUserRating4 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating4 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_4_percentage;
            TextView bsdUserRating4Percentage = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating4Percentage == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_4_progress_bar;
            ProgressBar bsdUserRating4ProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating4ProgressBar == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_5;
            LinearLayout bsdUserRating5 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating5 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_5_percentage;
            TextView bsdUserRating5Percentage = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating5Percentage == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_5_progress_bar;
            ProgressBar bsdUserRating5ProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRating5ProgressBar == null) {
                break missingId;
            }

            // After the groups come the buttons container, the five images, stats and title. Any
            // failure stops the search at that point.
            id = R.id.bsd_user_rating_buttons;
            LinearLayout bsdUserRatingButtons = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRatingButtons == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_image_1;
            LottieAnimationViewCustom bsdUserRatingImage1 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRatingImage1 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_image_2;
            LottieAnimationViewCustom bsdUserRatingImage2 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRatingImage2 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_image_3;
            LottieAnimationViewCustom bsdUserRatingImage3 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRatingImage3 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_image_4;
            LottieAnimationViewCustom bsdUserRatingImage4 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRatingImage4 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_image_5;
            LottieAnimationViewCustom bsdUserRatingImage5 = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRatingImage5 == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_stats;
            LinearLayout bsdUserRatingStats = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRatingStats == null) {
                break missingId;
            }

            id = R.id.bsd_user_rating_title;
            TextView bsdUserRatingTitle = ViewBindings.findChildViewById(rootView, id);
            if (bsdUserRatingTitle == null) {
                break missingId;
            }

            // layout2 is the root cast directly, not looked up, so it can never take the
            // missing-id path. A root of another type throws ClassCastException here, before
            // topBar is searched.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;

            // topBar is looked up last, after the root cast.
            id = R.id.topBar;
            ImageView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // Every argument is non-null at this point, because each lookup that could return null
            // breaks out first.
            return new UserRatingBsdBinding((ConstraintLayout) rootView, bsdUserRating1,
                    bsdUserRating1Percentage, bsdUserRating1ProgressBar, bsdUserRating2,
                    bsdUserRating2Percentage, bsdUserRating2ProgressBar, bsdUserRating3,
                    bsdUserRating3Percentage, bsdUserRating3ProgressBar, bsdUserRating4,
                    bsdUserRating4Percentage, bsdUserRating4ProgressBar, bsdUserRating5,
                    bsdUserRating5Percentage, bsdUserRating5ProgressBar, bsdUserRatingButtons,
                    bsdUserRatingImage1, bsdUserRatingImage2, bsdUserRatingImage3,
                    bsdUserRatingImage4, bsdUserRatingImage5, bsdUserRatingStats,
                    bsdUserRatingTitle, layout2, topBar);
        }
        // Reached only through a break. getResourceName gives the readable name of the last id
        // that was set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
