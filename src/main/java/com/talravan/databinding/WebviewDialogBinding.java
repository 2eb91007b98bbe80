/*
 * View binding for the web view dialog. inflate builds the layout's views, and bind looks up each
 * required child by id and returns a binding that keeps direct references to them. The fields are
 * fixed at construction and nothing is rebound later. A missing child makes bind throw a
 * NullPointerException naming the id, so the layout and the ids looked up here must stay in step.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.ui.base.customView.WebViewCustom;

/**
 * View binding for webview_dialog: the web view, its progress bar and the cancel/accept buttons.
 */
public final class WebviewDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LinearLayout dialogButtons;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebViewCustom webview;

  public WebviewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView acceptButton,
      @NonNull TextView cancelButton, @NonNull LinearLayout dialogButtons,
      @NonNull ProgressBar progress, @NonNull WebViewCustom webview) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.cancelButton = cancelButton;
    this.dialogButtons = dialogButtons;
    this.progress = progress;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for its layout params and attaches afterwards; when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.webview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // set to the first view not found.
    missingId: {
      id = R.id.accept_button;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_buttons;
      LinearLayout dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webview;
      WebViewCustom webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException.
      return new WebviewDialogBinding((ConstraintLayout) rootView, acceptButton, cancelButton,
          dialogButtons, progress, webview);
    }
    // Turns the id into its resource name, in package:type/entry form, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
