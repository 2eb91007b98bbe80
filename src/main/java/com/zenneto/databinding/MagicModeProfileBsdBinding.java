/*
 * Holds typed references to the views of the magic_mode_profile_bsd layout, a sheet with a title,
 * a timer, a tab layout and a ViewPager2. inflate builds the tree, attaches it only on request and
 * passes it to bind. bind finds every required child by id in a fixed order and throws naming the
 * first one missing. The root serves both as rootView and as layout_2.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every view field is non-null after bind returns, because construction only happens once all six
 * lookups succeeded.
 */
public final class MagicModeProfileBsdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView, since bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    @NonNull
    public final TabLayout magicModeTabLayout;

    @NonNull
    public final TextView magicModeTimer;

    @NonNull
    public final TextView magicModeTitle;

    @NonNull
    public final ViewPager2 magicModeViewPager;

    @NonNull
    public final View separatorHorizontal;

    @NonNull
    public final ImageView topBar;

    public MagicModeProfileBsdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout_2, @NonNull TabLayout magicModeTabLayout,
            @NonNull TextView magicModeTimer, @NonNull TextView magicModeTitle,
            @NonNull ViewPager2 magicModeViewPager, @NonNull View separatorHorizontal,
            @NonNull ImageView topBar) {
        this.rootView = rootView;
        this.layout_2 = layout_2;
        this.magicModeTabLayout = magicModeTabLayout;
        this.magicModeTimer = magicModeTimer;
        this.magicModeTitle = magicModeTitle;
        this.magicModeViewPager = magicModeViewPager;
        this.separatorHorizontal = separatorHorizontal;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagicModeProfileBsdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching
        // happens through addView, which needs a non-null parent.
        View root = inflater.inflate(R$layout.magic_mode_profile_bsd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicModeProfileBsdBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout layout2 = (ConstraintLayout) rootView;

            // The tab layout and the view pager are looked up separately; nothing here connects
            // them to each other.
            id = R$id.magic_mode_tab_layout;
            TabLayout magicModeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (magicModeTabLayout == null) {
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

            id = R$id.magic_mode_view_pager;
            ViewPager2 magicModeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (magicModeViewPager == null) {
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

            // Reached only when all six lookups found their views; rootView is cast again for the
            // first argument.
            return new MagicModeProfileBsdBinding((ConstraintLayout) rootView, layout2,
                    magicModeTabLayout, magicModeTimer, magicModeTitle, magicModeViewPager,
                    separatorHorizontal, topBar);
        }
        // id still holds the first id whose lookup failed, turned into its package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
