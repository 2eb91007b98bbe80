/*
 * Wraps the italic profile label layout, whose root is a ConstraintLayout holding a single
 * TextView. It is built either by inflating the layout or by finding that text view in an existing
 * root.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;

public final class ProfileViewLabelTextItalicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView profileText;

  public ProfileViewLabelTextItalicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileText) {
    this.rootView = rootView;
    this.profileText = profileText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewLabelTextItalicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewLabelTextItalicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the root is the label's own view, then adds it by hand. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.profile_view_label_text_italic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewLabelTextItalicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.profile_text;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ProfileViewLabelTextItalicBinding((ConstraintLayout) rootView, profileText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing profile_text is reported by its resource name through a NullPointerException,
    // never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
