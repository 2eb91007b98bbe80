/*
 * Binds the forgotten_password_bsd layout: a ConstraintLayout root holding a title, a description,
 * an email EditText, a send TextView, a top bar image, a nested container and two vertical
 * guidelines. inflate creates the view tree and passes it to bind, which resolves the children one
 * at a time in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The root is exposed twice, as rootView and as layout_2.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.TextViewCustom;

public final class ForgottenPasswordBsdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextViewCustom desc;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind fail
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  /**
   * Not a looked-up child: bind stores the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final EditText mail;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topBar;

  public ForgottenPasswordBsdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextViewCustom desc,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
      @NonNull ConstraintLayout layout_2, @NonNull EditText mail, @NonNull TextView send,
      @NonNull TextView title, @NonNull ImageView topBar) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.layout_2 = layout_2;
    this.mail = mail;
    this.send = send;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgottenPasswordBsdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached by the following lines, which need
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R$layout.forgotten_password_bsd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgottenPasswordBsdBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The first missing view ends the search. If desc and mail are both absent, the lookup for
    // desc fails first, the message names desc, and mail is never searched.
    missingId: {
      id = R$id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R$id.desc;
      TextViewCustom desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R$id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R$id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      // Needs no lookup and no null check, so id is left unchanged. A later miss, such as mail,
      // still reports its own id; a root that is not a ConstraintLayout throws ClassCastException
      // here instead.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R$id.mail;
      EditText mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R$id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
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

      // rootView is cast again here; both casts require the top view to be a ConstraintLayout.
      return new ForgottenPasswordBsdBinding((ConstraintLayout) rootView, container, desc,
          guidelineVerticalEnd, guidelineVerticalStart, layout2, mail, send, title, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
