/*
 * Binds a LinearLayout row holding a CheckboxCustom and a TextView label. inflate builds the
 * layout and passes its root to bind. bind finds the checkbox first and then the label, and throws
 * a NullPointerException naming the first id it cannot find.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;
import com.zenneto.ui.base.customView.CheckboxCustom;

/**
 * <p>This binding has no variable data.</p>
 */
public final class AccountPushsettingBlocBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckboxCustom checkbox;

  @NonNull
  public final TextView label;

  public AccountPushsettingBlocBinding(@NonNull LinearLayout rootView,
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
  public static AccountPushsettingBlocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind receive the row's own root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.account_pushsetting_bloc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPushsettingBlocBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before label, so if both are missing the error names checkbox.
      id = R.id.checkbox;
      CheckboxCustom checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new AccountPushsettingBlocBinding((LinearLayout) rootView, checkbox, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
