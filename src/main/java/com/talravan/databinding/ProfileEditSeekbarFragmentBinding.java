/*
 * View binding for profile_edit_seekbar_fragment, built without the data binding runtime. inflate
 * builds the layout, and bind looks up the required children by id and wraps them. The root must
 * be a ScrollView, and that one view serves as both rootView and dataContainer. bind fails with a
 * NullPointerException naming the first id it cannot find.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class ProfileEditSeekbarFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ScrollView dataContainer;

  @NonNull
  public final TextView subtitle;

  public ProfileEditSeekbarFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull ScrollView dataContainer,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.container = container;
    this.dataContainer = dataContainer;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileEditSeekbarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means parent must be non-null when
    // attachToParent is true; when it is false, parent may be null.
    View root = inflater.inflate(R.layout.profile_edit_seekbar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditSeekbarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labelled block while id still holds that
    // view's id. For example, if container is found but subtitle is absent, the message after the
    // block names R.id.subtitle.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // dataContainer needs no lookup because the root is that view, so a root that is not a
      // ScrollView fails here with ClassCastException.
      ScrollView dataContainer = (ScrollView) rootView;

      return new ProfileEditSeekbarFragmentBinding((ScrollView) rootView, container,
          dataContainer, subtitle);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
