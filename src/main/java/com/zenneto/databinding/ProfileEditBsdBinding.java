/*
 * View binding for the profile_edit_bsd layout; it holds no state beyond its final view
 * references. inflate builds the view tree without attaching it, adds it to the parent only on
 * request, and then passes it to bind. bind looks up each required child by id in a fixed order.
 * It either returns a fully populated binding or throws a NullPointerException naming the first
 * missing id. rootView and layout_2 refer to the same root object.
 */
package com.zenneto.databinding;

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

import com.talravan.pagerindicator.PagerIndicator;
import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.TextViewCustom;

public final class ProfileEditBsdBinding implements ViewBinding {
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
   * Same object as rootView: bind passes the root cast to ConstraintLayout for both.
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
   * Performs no checks itself; bind only calls it once every lookup has returned a view.
   */
  public ProfileEditBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPadding, @NonNull ProgressBar editLoading,
      @NonNull ImageView editState, @NonNull TextView information, @NonNull ConstraintLayout layout2,
      @NonNull PagerIndicator pagerIndicator, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ImageView topBar, @NonNull ViewPager2 viewpager,
      @NonNull TextViewCustom warningContacts, @NonNull TextViewCustom warningContactsAndMagic) {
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
    // Required by ViewBinding; returns the inflated layout root.
    return rootView;
  }

  @NonNull
  public static ProfileEditBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root rather than the
    // parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R$layout.profile_edit_bsd, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditBsdBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that failed;
    // reaching the return means every view was found.
    missingId: {
      id = R$id.bottom_padding;
      // findChildViewById returns null when no view under rootView has the id, which triggers the
      // break.
      ConstraintLayout bottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (bottomPadding == null) {
        break missingId;
      }

      id = R$id.edit_loading;
      ProgressBar editLoading = ViewBindings.findChildViewById(rootView, id);
      if (editLoading == null) {
        break missingId;
      }

      id = R$id.edit_state;
      ImageView editState = ViewBindings.findChildViewById(rootView, id);
      if (editState == null) {
        break missingId;
      }

      id = R$id.information;
      TextView information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, and a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R$id.pager_indicator;
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R$id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R$id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R$id.topBar;
      ImageView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R$id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R$id.warning_contacts;
      TextViewCustom warningContacts = ViewBindings.findChildViewById(rootView, id);
      if (warningContacts == null) {
        break missingId;
      }

      id = R$id.warning_contacts_and_magic;
      TextViewCustom warningContactsAndMagic = ViewBindings.findChildViewById(rootView, id);
      if (warningContactsAndMagic == null) {
        break missingId;
      }

      return new ProfileEditBsdBinding((ConstraintLayout) rootView, bottomPadding, editLoading,
          editState, information, layout2, pagerIndicator, subtitle, title, topBar, viewpager,
          warningContacts, warningContactsAndMagic);
    }
    // getResourceName turns the numeric id into its full resource name, for example the package
    // name followed by :id/edit_state, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
