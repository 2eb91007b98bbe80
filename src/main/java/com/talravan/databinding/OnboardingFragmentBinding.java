/*
 * Gives typed access to the onboarding screen layout: a completion progress bar, a content
 * FrameLayout, four guidelines, the next button, the skip area and the toolbar. inflate creates
 * the tree and passes it to bind. bind resolves all nine children by id in field order. The
 * binding is built only when every lookup succeeds; otherwise bind throws with the name of the
 * first id not found.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.StateButtonCustom;

public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar completionProgress;

  @NonNull
  public final FrameLayout container;

  /**
   * The four Guideline fields are ConstraintLayout anchors, not visible content. They are exposed
   * like the other children, so their positions can be changed through the binding.
   */
  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final StateButtonCustom next;

  /**
   * skip is a ConstraintLayout rather than a button, so click handling goes on the layout itself.
   */
  @NonNull
  public final ConstraintLayout skip;

  @NonNull
  public final Toolbar toolbar;

  public OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar completionProgress, @NonNull FrameLayout container,
      @NonNull Guideline guidelineButton, @NonNull Guideline guidelineTop,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
      @NonNull StateButtonCustom next, @NonNull ConstraintLayout skip, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.completionProgress = completionProgress;
    this.container = container;
    this.guidelineButton = guidelineButton;
    this.guidelineTop = guidelineTop;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.next = next;
    this.skip = skip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached on the next line if requested.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id first, so a break leaves id naming the first missing child. For
    // example, if only the toolbar is absent, the eight earlier lookups succeed and the message
    // names the toolbar id.
    missingId: {
      id = R.id.completion_progress;
      ProgressBar completionProgress = ViewBindings.findChildViewById(rootView, id);
      if (completionProgress == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline_button;
      Guideline guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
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

      id = R.id.next;
      StateButtonCustom next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.skip;
      ConstraintLayout skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine children are known non-null here. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new OnboardingFragmentBinding((ConstraintLayout) rootView, completionProgress,
          container, guidelineButton, guidelineTop, guidelineVerticalEnd, guidelineVerticalStart,
          next, skip, toolbar);
    }
    // Resolves the failing id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
