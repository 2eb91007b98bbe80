/*
 * Wraps an inflated section-item layout and holds typed references to its root ConstraintLayout
 * and four required children: a collapse text, a child LinearLayout container, a title text and a
 * title block. Both inflate overloads inflate the layout detached, add it to the parent when
 * asked, then hand the root to bind. bind looks up each child by ID in a fixed order and builds
 * the object only when all four are found; otherwise it throws a NullPointerException naming the
 * resource of the first ID that failed.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class DevSettingsSectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView devSettingChildCollapse;

  @NonNull
  public final LinearLayout devSettingChildContainer;

  @NonNull
  public final TextView devSettingTitle;

  @NonNull
  public final ConstraintLayout devSettingTitleBloc;

  public DevSettingsSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView devSettingChildCollapse, @NonNull LinearLayout devSettingChildContainer,
      @NonNull TextView devSettingTitle, @NonNull ConstraintLayout devSettingTitleBloc) {
    this.rootView = rootView;
    this.devSettingChildCollapse = devSettingChildCollapse;
    this.devSettingChildContainer = devSettingChildContainer;
    this.devSettingTitle = devSettingTitle;
    this.devSettingTitleBloc = devSettingTitleBloc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevSettingsSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSettingsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the parent only supplies layout
    // params and the returned view is the item root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dev_settings_section_item, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevSettingsSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the ID that
      // failed; for example, if the title is absent, id equals R.id.dev_setting_title when the
      // message is built below.
      id = R.id.dev_setting_child_collapse;
      TextView devSettingChildCollapse = ViewBindings.findChildViewById(rootView, id);
      if (devSettingChildCollapse == null) {
        break missingId;
      }

      id = R.id.dev_setting_child_container;
      LinearLayout devSettingChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (devSettingChildContainer == null) {
        break missingId;
      }

      id = R.id.dev_setting_title;
      TextView devSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (devSettingTitle == null) {
        break missingId;
      }

      id = R.id.dev_setting_title_bloc;
      ConstraintLayout devSettingTitleBloc = ViewBindings.findChildViewById(rootView, id);
      if (devSettingTitleBloc == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups pass, so a root of
      // another type fails here with ClassCastException.
      return new DevSettingsSectionItemBinding((ConstraintLayout) rootView, devSettingChildCollapse,
          devSettingChildContainer, devSettingTitle, devSettingTitleBloc);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and itself
    // throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
