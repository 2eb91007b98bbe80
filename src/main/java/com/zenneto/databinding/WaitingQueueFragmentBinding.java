/*
 * Binds the waiting queue fragment layout. inflate inflates it without attaching and adds it to
 * the parent when asked. bind looks up eight child views by id in a fixed order before building
 * the binding. A lookup that returns null stops the chain, and that view's id is turned into a
 * resource name in a NullPointerException. The root is cast to ConstraintLayout and exposed
 * through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;

public final class WaitingQueueFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aumLogo;

  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final ImageView icWaiting;

  @NonNull
  public final LinearLayout icWaitingManWoman;

  @NonNull
  public final TextView waitingQueueButton;

  @NonNull
  public final TextView waitingQueueDisconnect;

  @NonNull
  public final TextView waitingQueueSubtitle;

  @NonNull
  public final TextView waitingQueueTitle;

  public WaitingQueueFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aumLogo, @NonNull Guideline guidelineButton, @NonNull ImageView icWaiting,
      @NonNull LinearLayout icWaitingManWoman, @NonNull TextView waitingQueueButton,
      @NonNull TextView waitingQueueDisconnect, @NonNull TextView waitingQueueSubtitle,
      @NonNull TextView waitingQueueTitle) {
    this.rootView = rootView;
    this.aumLogo = aumLogo;
    this.guidelineButton = guidelineButton;
    this.icWaiting = icWaiting;
    this.icWaitingManWoman = icWaitingManWoman;
    this.waitingQueueButton = waitingQueueButton;
    this.waitingQueueDisconnect = waitingQueueDisconnect;
    this.waitingQueueSubtitle = waitingQueueSubtitle;
    this.waitingQueueTitle = waitingQueueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed at construction, the same view that inflate adds to the parent.
    return rootView;
  }

  @NonNull
  public static WaitingQueueFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is added separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.waiting_queue_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingQueueFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each assigns id first. When several views are missing,
    // only the first in that order, starting with aum_logo, is reported.
    missingId: {
      id = R.id.aum_logo;
      ImageView aumLogo = ViewBindings.findChildViewById(rootView, id);
      if (aumLogo == null) {
        break missingId;
      }

      id = R.id.guideline_button;
      // The Guideline is looked up and required like the visible views; its absence fails the bind
      // the same way.
      Guideline guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
        break missingId;
      }

      id = R.id.ic_waiting;
      ImageView icWaiting = ViewBindings.findChildViewById(rootView, id);
      if (icWaiting == null) {
        break missingId;
      }

      id = R.id.ic_waiting_man_woman;
      LinearLayout icWaitingManWoman = ViewBindings.findChildViewById(rootView, id);
      if (icWaitingManWoman == null) {
        break missingId;
      }

      id = R.id.waiting_queue_button;
      TextView waitingQueueButton = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueueButton == null) {
        break missingId;
      }

      id = R.id.waiting_queue_disconnect;
      TextView waitingQueueDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueueDisconnect == null) {
        break missingId;
      }

      id = R.id.waiting_queue_subtitle;
      TextView waitingQueueSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueueSubtitle == null) {
        break missingId;
      }

      id = R.id.waiting_queue_title;
      TextView waitingQueueTitle = ViewBindings.findChildViewById(rootView, id);
      if (waitingQueueTitle == null) {
        break missingId;
      }

      // All eight views are non-null here, matching the constructor's @NonNull parameters. The
      // root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new WaitingQueueFragmentBinding((ConstraintLayout) rootView, aumLogo, guidelineButton,
          icWaiting, icWaitingManWoman, waitingQueueButton, waitingQueueDisconnect,
          waitingQueueSubtitle, waitingQueueTitle);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
