/*
 * Binds the dispatch activity layout, which exposes only its root ConstraintLayout and no child
 * views. inflate inflates the layout detached, adds it to the parent on request and passes it to
 * bind, which checks the root for null and casts it.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talravan.R;

public final class DispatchActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DispatchActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dispatch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispatchActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check on the root is the only validation, and it fails with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new DispatchActivityBinding((ConstraintLayout) rootView);
  }
}
