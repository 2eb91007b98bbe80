/*
 * Wraps the profile_edit_bsd layout in an object holding a typed reference to each named child.
 * These are a progress bar, a state icon, several TextViews, two TextViewCustom warnings, a
 * ViewPager2 with its PagerIndicator, and a top bar image. inflate builds the view tree,
 * optionally attaches it, and delegates to bind. bind looks up each child by ID in a fixed order
 * and returns a new binding when every lookup succeeds. The first lookup that finds nothing ends
 * the sequence and becomes a NullPointerException naming the missing resource.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talravan.R;
import com.talravan.R;
import com.talravan.pagerindicator.PagerIndicator;
import com.talravan.ui.base.customView.TextViewCustom;

public final class ProfileEditBsdBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPadding;

  @NonNull
  public final ProgressBar editLoading;

  @NonNull
  public final ImageView editState;

  @NonNull
  public final TextView information;

  /**
   * The same object as rootView, because bind casts the root view for both.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBar;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final TextViewCustom warningContacts;

  @NonNull
  public final TextViewCustom warningContactsAndMagic;

  /**
   * Stores the views as given. The bind path is what guarantees that none of them is null.
   */
  public ProfileEditBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPadding, @NonNull ProgressBar editLoading,
      @NonNull ImageView editState, @NonNull TextView information,
      @NonNull ConstraintLayout layout2, @NonNull PagerIndicator pagerIndicator,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull ImageView topBar,
      @NonNull ViewPager2 viewpager, @NonNull TextViewCustom warningContacts,
      @NonNull TextViewCustom warningContactsAndMagic) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.editLoading = editLoading;
    this.editState = editState;
    this.information = information;
    this.layout_2 = layout2;
    this.pagerIndicator = pagerIndicator;
    this.subtitle = subtitle;
    this.title = title;
    this.topBar = topBar;
    this.viewpager = viewpager;
    this.warningContacts = warningContacts;
    this.warningContactsAndMagic = warningContactsAndMagic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.profile_edit_bsd, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts throw ClassCastException. Children are
   * searched for by ID beneath rootView.
   */
  @NonNull
  public static ProfileEditBsdBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.bottom_padding;
      ConstraintLayout bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R.id.edit_loading;
      ProgressBar editLoading = ViewBindings.findChildViewById(rootView, id);
      if (editLoading == null) {
        break missingId;
      }

      id = R.id.edit_state;
      ImageView editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R.id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      // No lookup is done here, because the root itself is used. This step cannot fail, and id
      // keeps the previous value.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.pager_indicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.warning_contacts;
      TextViewCustom warningContacts = ViewBindings.findChildViewById(rootView, id);
      if (warningContacts == null) {
        break missingId;
      }

      id = R.id.warning_contacts_and_magic;
      TextViewCustom warningContactsAndMagic = ViewBindings.findChildViewById(rootView, id);
      if (warningContactsAndMagic == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have returned a view.
      return new ProfileEditBsdBinding((ConstraintLayout) rootView, bottomPadding, editLoading,
          editState, information, layout2, pagerIndicator, subtitle, title, topBar, viewpager,
          warningContacts, warningContactsAndMagic);
    }
    // id still holds the ID of the lookup that failed. For example, if subtitle was the first
    // missing view, id is R.id.subtitle, and getResourceName turns it into a name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
