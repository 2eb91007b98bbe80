/*
 * View binding for the profile_edit_seekbar_fragment layout, whose root is a ScrollView holding a
 * LinearLayout container and a subtitle. bind takes dataContainer from the root itself rather than
 * searching by id, so rootView and dataContainer are the same object. inflate creates the tree
 * detached, adds it to the parent on request, and passes it to bind, which looks up the container
 * and subtitle and throws a NullPointerException naming the first missing id.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R;

public final class ProfileEditSeekbarFragmentBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Same view as rootView; see bind.
   */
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView itself, as the casts in bind
    // require.
    View root = inflater.inflate(R.layout.profile_edit_seekbar_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileEditSeekbarFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused, and a root that is not a ScrollView
      // fails with ClassCastException.
      ScrollView dataContainer = (ScrollView) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ProfileEditSeekbarFragmentBinding((ScrollView) rootView, container, dataContainer,
          subtitle);
    }
    // id holds whichever lookup failed last, container or subtitle, and is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
