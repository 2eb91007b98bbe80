/*
 * Binds a layout whose ConstraintLayout root holds a ComposeView and a Toolbar. inflate creates
 * the view tree unattached, adds it to the parent only when asked, and passes it to bind. bind
 * looks up both children by id and throws, naming the first one that is absent.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;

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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout parameters; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R$layout.news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so with both views absent only news_compose is named in the exception.
    missingId: {
      id = R$id.news_compose;
      ComposeView newsCompose = ViewBindings.findChildViewById(rootView, id);
      if (newsCompose == null) {
        break missingId;
      }

      id = R$id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new NewsFragmentBinding((ConstraintLayout) rootView, newsCompose, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
