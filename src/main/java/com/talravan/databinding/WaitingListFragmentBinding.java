/*
 * Gives typed access to the waiting-list layout's root and the Compose host inside it, with no
 * data binding. inflate builds the view tree and bind finds the Compose view by id, throwing if it
 * is absent.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class WaitingListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView waitingListCompose;

  public WaitingListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView waitingListCompose) {
    this.rootView = rootView;
    this.waitingListCompose = waitingListCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself when asked, so bind gets the layout's root and
    // not the parent. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.waiting_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child; id holds its value so the error below can name it.
      id = R.id.waiting_list_compose;
      ComposeView waitingListCompose = ViewBindings.findChildViewById(rootView, id);
      if (waitingListCompose == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with any other root type fails with a
      // ClassCastException.
      return new WaitingListFragmentBinding((ConstraintLayout) rootView, waitingListCompose);
    }
    // Reached only when the Compose view is missing, and reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
