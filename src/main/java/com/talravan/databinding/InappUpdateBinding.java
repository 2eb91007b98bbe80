/*
 * Looks up the four required child views of the in-app update layout and holds them together with
 * its ConstraintLayout root, throwing when any of them is absent. Both inflate overloads end in
 * bind, which does the lookup.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class InappUpdateBinding implements ViewBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView inappUpdateExplain;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout inappUpdatePopupDownloading;

  @NonNull
  public final android.widget.SeekBar inappUpdateProgressbar;

  @NonNull
  public final android.widget.TextView inappUpdateText;

  public InappUpdateBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView inappUpdateExplain,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout inappUpdatePopupDownloading,
      @NonNull android.widget.SeekBar inappUpdateProgressbar,
      @NonNull android.widget.TextView inappUpdateText) {
    this.rootView = rootView;
    this.inappUpdateExplain = inappUpdateExplain;
    this.inappUpdatePopupDownloading = inappUpdatePopupDownloading;
    this.inappUpdateProgressbar = inappUpdateProgressbar;
    this.inappUpdateText = inappUpdateText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static InappUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards, so layout params still come
   * from parent. Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static InappUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inapp_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child by id, in order. The first missing view breaks out of the labelled block
   * with id still holding its resource id. The root must itself be a ConstraintLayout, or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static InappUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inapp_update_explain;
      TextView inappUpdateExplain = ViewBindings.findChildViewById(rootView, id);
      if (inappUpdateExplain == null) {
        break missingId;
      }

      id = R.id.inapp_update_popup_downloading;
      ConstraintLayout inappUpdatePopupDownloading = ViewBindings.findChildViewById(rootView, id);
      if (inappUpdatePopupDownloading == null) {
        break missingId;
      }

      id = R.id.inapp_update_progressbar;
      SeekBar inappUpdateProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (inappUpdateProgressbar == null) {
        break missingId;
      }

      id = R.id.inapp_update_text;
      TextView inappUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (inappUpdateText == null) {
        break missingId;
      }

      return new InappUpdateBinding((ConstraintLayout) rootView, inappUpdateExplain,
          inappUpdatePopupDownloading, inappUpdateProgressbar, inappUpdateText);
    }
    // This point is reached only by a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
