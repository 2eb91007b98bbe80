/*
 * Holds typed references to the views of the appreview_question_dialog layout, so callers can
 * reach them without repeated lookups. inflate builds the view tree from that layout without
 * attaching it, adds it to the parent when asked, and hands the root to bind. bind looks up the
 * seven child views by id in a fixed order. If every one is found, it wraps them with the root in
 * a new instance; the first missing view stops the search and raises an exception naming its
 * resource. Instances hold only final fields and keep no other state.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.TextViewCustom;

public final class AppreviewQuestionDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewCustom appreviewDesc;

  @NonNull
  public final TextView appreviewNo;

  @NonNull
  public final TextView appreviewPseudo;

  @NonNull
  public final TextView appreviewYes;

  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final View separatorVertical;

  /**
   * Stores the views as given, with no checks of its own; bind is the path that guarantees each
   * argument was actually found.
   */
  public AppreviewQuestionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewCustom appreviewDesc, @NonNull TextView appreviewNo,
      @NonNull TextView appreviewPseudo, @NonNull TextView appreviewYes,
      @NonNull ConstraintLayout dialogContainer, @NonNull View separatorHorizontal,
      @NonNull View separatorVertical) {
    this.rootView = rootView;
    this.appreviewDesc = appreviewDesc;
    this.appreviewNo = appreviewNo;
    this.appreviewPseudo = appreviewPseudo;
    this.appreviewYes = appreviewYes;
    this.dialogContainer = dialogContainer;
    this.separatorHorizontal = separatorHorizontal;
    this.separatorVertical = separatorVertical;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppreviewQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params. When attachToParent is
    // true, parent must be non-null despite its annotation, or the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.appreview_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppreviewQuestionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed; reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.appreview_desc;
      TextViewCustom appreviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (appreviewDesc == null) {
        break missingId;
      }

      id = R.id.appreview_no;
      TextView appreviewNo = ViewBindings.findChildViewById(rootView, id);
      if (appreviewNo == null) {
        break missingId;
      }

      id = R.id.appreview_pseudo;
      TextView appreviewPseudo = ViewBindings.findChildViewById(rootView, id);
      if (appreviewPseudo == null) {
        break missingId;
      }

      id = R.id.appreview_yes;
      TextView appreviewYes = ViewBindings.findChildViewById(rootView, id);
      if (appreviewYes == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R.id.separator_vertical;
      View separatorVertical = ViewBindings.findChildViewById(rootView, id);
      if (separatorVertical == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout.
      return new AppreviewQuestionDialogBinding((ConstraintLayout) rootView, appreviewDesc,
          appreviewNo, appreviewPseudo, appreviewYes, dialogContainer, separatorHorizontal,
          separatorVertical);
    }
    // Reached only by a break, so id names the first view not found. For example, if appreview_yes
    // is absent, the message names R.id.appreview_yes and the three later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
