/*
 * Binds a LinearLayout root that holds a CheckboxCustom and a TextView, each found by id, into one
 * object with final references to them. Callers either call inflate, which passes the new root to
 * bind, or pass an existing root straight to bind. bind throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.CheckboxCustom;

public final class AccountNotificationBlocBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckboxCustom checkbox;

  @NonNull
  public final TextView label;

  public AccountNotificationBlocBinding(@NonNull LinearLayout rootView,
      @NonNull CheckboxCustom checkbox, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountNotificationBlocBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout's own root, not the parent, so bind
    // gets the right view. Attaching is then done by hand, and that needs a non-null parent.
    View root = inflater.inflate(R$layout.account_notification_bloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountNotificationBlocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R$id.checkbox;
      CheckboxCustom checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R$id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout fails with a
      // ClassCastException after both children have been found.
      return new AccountNotificationBlocBinding((LinearLayout) rootView, checkbox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
