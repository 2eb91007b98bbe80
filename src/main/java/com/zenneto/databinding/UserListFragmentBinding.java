/*
 * View binding for the user list layout. inflate creates the view tree detached, adds it to the
 * parent only on request, then hands it to bind. bind finds the title, toolbar and compose host by
 * id and throws on the first one absent. The root view itself is cast rather than looked up.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;

public final class UserListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ComposeView userListCompose;

  public UserListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull ComposeView userListCompose) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
    this.userListCompose = userListCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than the parent.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R$layout.user_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last lookup tried, so breaking out of the labeled block reports exactly which
    // view was missing.
    missingId: {
      id = R$id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R$id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R$id.user_list_compose;
      ComposeView userListCompose = ViewBindings.findChildViewById(rootView, id);
      if (userListCompose == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new UserListFragmentBinding((ConstraintLayout) rootView, title, toolbar,
          userListCompose);
    }
    // getResourceName yields a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
