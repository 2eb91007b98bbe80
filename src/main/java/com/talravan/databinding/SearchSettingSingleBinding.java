/*
 * Wraps the search_setting_single layout, exposing its root, a SearchSettingSingleChoiceLayout and
 * a title TextView. inflate creates the tree and delegates to bind, which checks both children by
 * id and throws if either is absent.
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
import com.talravan.ui.base.customView.SearchSettingSingleChoiceLayout;

public final class SearchSettingSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout itemsContainer;

  @NonNull
  public final SearchSettingSingleChoiceLayout searchSettingSingleLayout;

  @NonNull
  public final TextView title;

  public SearchSettingSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemsContainer,
      @NonNull SearchSettingSingleChoiceLayout searchSettingSingleLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.itemsContainer = itemsContainer;
    this.searchSettingSingleLayout = searchSettingSingleLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSettingSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_setting_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSettingSingleBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when every child is present.
    ConstraintLayout itemsContainer = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.search_setting_single_layout;
      SearchSettingSingleChoiceLayout searchSettingSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchSettingSingleLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SearchSettingSingleBinding((ConstraintLayout) rootView, itemsContainer,
          searchSettingSingleLayout, title);
    }
    // id still holds the failed lookup, and its resource name goes into the message. For example,
    // if the choice layout is found but the title is not, id is R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
