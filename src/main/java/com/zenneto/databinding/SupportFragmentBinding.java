/*
 * Holds direct references to the views of the support_fragment layout, so callers need no id
 * lookups. inflate builds the view tree and hands it to bind. bind looks up each required child by
 * id in a fixed order. It either returns a fully populated instance or throws, naming the first id
 * it could not find. Every field is final and set once in the constructor, and getRoot returns the
 * same ConstraintLayout that bind was given.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;

/**
 * A {@link ViewBinding} to statically replace findViewById calls for the support_fragment.xml layout file.
 */
public final class SupportFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aumLogo;

  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so both
   * fields refer to one view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView supportContact;

  @NonNull
  public final TextView supportDesactivation;

  @NonNull
  public final TextView supportDomain;

  @NonNull
  public final LinearLayout text;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views unchanged and does no lookup or checking; only bind guarantees they all
   * come from one tree.
   */
  public SupportFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aumLogo,
      @NonNull Guideline guidelineButton, @NonNull Guideline guidelineVerticalEnd,
      @NonNull Guideline guidelineVerticalStart, @NonNull ConstraintLayout layout,
      @NonNull TextView supportContact, @NonNull TextView supportDesactivation,
      @NonNull TextView supportDomain, @NonNull LinearLayout text, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aumLogo = aumLogo;
    this.guidelineButton = guidelineButton;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.layout = layout;
    this.supportContact = supportContact;
    this.supportDesactivation = supportDesactivation;
    this.supportDomain = supportDomain;
    this.text = text;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters can be applied, but attachment is left off
    // here and done by hand below. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.support_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFragmentBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every successful path returns from inside this block, so leaving it means a break fired. For
    // example, if guideline_vertical_end is absent, id holds R.id.guideline_vertical_end when
    // control jumps to the throw, and the two views already found are discarded.
    missingId: {
      id = R.id.aum_logo;
      ImageView aumLogo = ViewBindings.findChildViewById(rootView, id);
      if (aumLogo == null) {
        break missingId;
      }

      id = R.id.guideline_button;
      Guideline guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails here with a
      // ClassCastException rather than the missing-id error.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.support_contact;
      TextView supportContact = ViewBindings.findChildViewById(rootView, id);
      if (supportContact == null) {
        break missingId;
      }

      id = R.id.support_desactivation;
      TextView supportDesactivation = ViewBindings.findChildViewById(rootView, id);
      if (supportDesactivation == null) {
        break missingId;
      }

      id = R.id.support_domain;
      TextView supportDomain = ViewBindings.findChildViewById(rootView, id);
      if (supportDomain == null) {
        break missingId;
      }

      id = R.id.text;
      LinearLayout text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SupportFragmentBinding((ConstraintLayout) rootView, aumLogo, guidelineButton,
          guidelineVerticalEnd, guidelineVerticalStart, layout, supportContact, supportDesactivation,
          supportDomain, text, toolbar);
    }
    // Turns the numeric id into its resource name for the message; the unchecked exception means
    // callers are not forced to handle a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
