/*
 * Binds the views of a dialog layout: a ConstraintLayout root whose children are a TextViewCustom,
 * three TextViews, an inner ConstraintLayout and two plain Views. inflate creates the layout and
 * passes its root to bind. bind looks up all seven children by id in a fixed order and either
 * returns a binding holding each of them or throws. The fields are final and set once, so a
 * binding stays tied to the views of a single inflation.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.TextViewCustom;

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

  /**
   * Looked up under the root by its own id rather than taken from the root, so it is a separate
   * view from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout dialogContainer;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final View separatorVertical;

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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppreviewQuestionDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from that parent, while attaching is left to the addView below. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R$layout.appreview_question_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppreviewQuestionDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The lookups run in declaration order, so if both appreview_no and separator_vertical are
    // absent the exception names appreview_no, the earlier one.
    missingId: {
      id = R$id.appreview_desc;
      TextViewCustom appreviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (appreviewDesc == null) {
        break missingId;
      }

      id = R$id.appreview_no;
      TextView appreviewNo = ViewBindings.findChildViewById(rootView, id);
      if (appreviewNo == null) {
        break missingId;
      }

      id = R$id.appreview_pseudo;
      TextView appreviewPseudo = ViewBindings.findChildViewById(rootView, id);
      if (appreviewPseudo == null) {
        break missingId;
      }

      id = R$id.appreview_yes;
      TextView appreviewYes = ViewBindings.findChildViewById(rootView, id);
      if (appreviewYes == null) {
        break missingId;
      }

      id = R$id.dialog_container;
      ConstraintLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R$id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R$id.separator_vertical;
      View separatorVertical = ViewBindings.findChildViewById(rootView, id);
      if (separatorVertical == null) {
        break missingId;
      }

      return new AppreviewQuestionDialogBinding((ConstraintLayout) rootView, appreviewDesc,
          appreviewNo, appreviewPseudo, appreviewYes, dialogContainer, separatorHorizontal,
          separatorVertical);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view readably instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
