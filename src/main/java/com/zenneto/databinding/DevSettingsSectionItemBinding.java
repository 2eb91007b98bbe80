/*
 * Holds direct references to the views of one developer settings section row (a title block with a
 * title text and a collapse text, plus a container for child entries) so callers need not look
 * them up again. inflate builds the view tree from the dev_settings_section_item layout and hands
 * it to bind, which finds each required child by id and fails at once if one is absent. bind can
 * also be called on its own for a view that is already inflated.
 */
package com.zenneto.databinding;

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

import com.zenneto.R$id;
import com.zenneto.R$layout;

public final class DevSettingsSectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView devSettingChildCollapse;

  @NonNull
  public final LinearLayout devSettingChildContainer;

  @NonNull
  public final TextView devSettingTitle;

  /**
   * Found by id among rootView's descendants, so it is a separate view from the root even though
   * both are ConstraintLayouts.
   */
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
    // Inflates with no parent, so the root gets no container-specific layout params until someone
    // adds it to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSettingsSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent, while attaching is left to the lines below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R$layout.dev_settings_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevSettingsSectionItemBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. Checks run
    // in the listed order, so if both the child container and the title are missing, the message
    // names dev_setting_child_container and the title is never searched.
    missingId: {
      id = R$id.dev_setting_child_collapse;
      TextView devSettingChildCollapse = ViewBindings.findChildViewById(rootView, id);
      if (devSettingChildCollapse == null) {
        break missingId;
      }

      id = R$id.dev_setting_child_container;
      LinearLayout devSettingChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (devSettingChildContainer == null) {
        break missingId;
      }

      id = R$id.dev_setting_title;
      TextView devSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (devSettingTitle == null) {
        break missingId;
      }

      id = R$id.dev_setting_title_bloc;
      ConstraintLayout devSettingTitleBloc = ViewBindings.findChildViewById(rootView, id);
      if (devSettingTitleBloc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DevSettingsSectionItemBinding((ConstraintLayout) rootView,
          devSettingChildCollapse, devSettingChildContainer, devSettingTitle, devSettingTitleBloc);
    }
    // getResourceName returns the package:type/entry form, for example a name ending in
    // id/dev_setting_title, so the message points at the exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
