/*
 * Holds typed references to the views of the magic_mode_profile_bsd layout: a tab bar, a paged
 * view, a title, a timer text, a separator and a top bar image. inflate creates the layout and
 * passes its root to bind. bind looks up each child by ID in a fixed order and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talravan.R;
import com.talravan.R;
import com.google.android.material.tabs.TabLayout;

public final class MagicModeProfileBsdBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The same object as rootView; bind fills both from a single cast of the root.
     */
    @NonNull
    public final ConstraintLayout layout_2;

    /**
     * The tab bar and the pager are only held here; nothing in this class links the tabs to the
     * pages.
     */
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

    /**
     * Inflates without attaching so the parent only supplies layout parameters. The root is added
     * afterwards only when attachToParent is true, and then parent must not be null.
     */
    @NonNull
    public static MagicModeProfileBsdBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magic_mode_profile_bsd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicModeProfileBsdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast comes first and needs no lookup, so a root that is not a
            // ConstraintLayout throws ClassCastException before any child is checked.
            ConstraintLayout layout_2 = (ConstraintLayout) rootView;

            // The lookup order is tab layout, timer, title, pager, separator, top bar. This order
            // decides which ID the error names when several are missing.
            id = R.id.magic_mode_tab_layout;
            TabLayout magicModeTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (magicModeTabLayout == null) {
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

            id = R.id.magic_mode_view_pager;
            ViewPager2 magicModeViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (magicModeViewPager == null) {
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

            return new MagicModeProfileBsdBinding((ConstraintLayout) rootView, layout_2,
                    magicModeTabLayout, magicModeTimer, magicModeTitle, magicModeViewPager,
                    separatorHorizontal, topBar);
        }
        // getResourceName turns the last tried numeric ID into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
