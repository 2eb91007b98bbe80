/*
 * Gives typed access to a ConstraintLayout screen with a toolbar, a toolbar animation block, a
 * SegmentedGroup switch, two RadioButtons and a ComposeView. bind looks up six child views by id
 * in order and takes the layout field from the root itself. It binds the toolbar animation block
 * through ToolbarAnimationBlocBinding.bind, so a nested binding sits inside this one. The first
 * missing id ends the lookup and is named in a NullPointerException.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class ContactListFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton contactAll;

  @NonNull
  public final ComposeView contactCompose;

  @NonNull
  public final RadioButton contactOnline;

  @NonNull
  public final SegmentedGroup contactOnlineSwitch;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nested binding over the view found under toolbar_animation, rather than the raw View.
   */
  @NonNull
  public final ToolbarAnimationBlocBinding toolbarAnimation;

  public ContactListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton contactAll, @NonNull ComposeView contactCompose,
      @NonNull RadioButton contactOnline, @NonNull SegmentedGroup contactOnlineSwitch,
      @NonNull ConstraintLayout layout, @NonNull Toolbar toolbar,
      @NonNull ToolbarAnimationBlocBinding toolbarAnimation) {
    this.rootView = rootView;
    this.contactAll = contactAll;
    this.contactCompose = contactCompose;
    this.contactOnline = contactOnline;
    this.contactOnlineSwitch = contactOnlineSwitch;
    this.layout = layout;
    this.toolbar = toolbar;
    this.toolbarAnimation = toolbarAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.contact_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_all;
      // Order sets the reported id: if contact_all and contact_online_switch are both absent, the
      // message names contact_all.
      RadioButton contactAll = ViewBindings.findChildViewById(rootView, id);
      if (contactAll == null) {
        break missingId;
      }

      id = R.id.contact_compose;
      ComposeView contactCompose = ViewBindings.findChildViewById(rootView, id);
      if (contactCompose == null) {
        break missingId;
      }

      id = R.id.contact_online;
      RadioButton contactOnline = ViewBindings.findChildViewById(rootView, id);
      if (contactOnline == null) {
        break missingId;
      }

      id = R.id.contact_online_switch;
      SegmentedGroup contactOnlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contactOnlineSwitch == null) {
        break missingId;
      }

      // The root view itself is the "layout" container.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // layout took no lookup, so id still holds R.id.contact_online_switch until it is reassigned
      // here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_animation;
      View toolbarAnimation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAnimation == null) {
        break missingId;
      }
      // Only the presence of toolbarAnimation is checked in this method; its inner views are
      // handled by ToolbarAnimationBlocBinding.bind.
      ToolbarAnimationBlocBinding binding_toolbarAnimation = ToolbarAnimationBlocBinding.bind(toolbarAnimation);

      return new ContactListFragmentBinding((ConstraintLayout) rootView, contactAll, contactCompose,
          contactOnline, contactOnlineSwitch, layout, toolbar, binding_toolbarAnimation);
    }
    // Example: if toolbar is absent, id equals R.id.toolbar and the message ends with a name of
    // the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
