/*
 * Binds the news screen layout, a ComposeView plus a toolbar under a ConstraintLayout root.
 * inflate inflates the layout unattached, adds the root to parent when asked, and passes it to
 * bind. bind checks both children and throws, naming whichever is missing.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class NewsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView newsCompose;

  @NonNull
  public final Toolbar toolbar;

  public NewsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView newsCompose,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.newsCompose = newsCompose;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // newsCompose is checked first, so when both views are missing the error names news_compose.
    missingId: {
      id = R.id.news_compose;
      ComposeView newsCompose = ViewBindings.findChildViewById(rootView, id);
      if (newsCompose == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new NewsFragmentBinding((ConstraintLayout) rootView, newsCompose, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
