/*
 * Gives typed access to the views of the launch_fragment layout: two TextInputEditText fields in
 * TextInputLayout wrappers, a StateButtonCustom, a ProgressBar, several text views and five
 * guidelines. inflate builds the view tree without attaching it, optionally adds it to the parent,
 * then hands the root to bind. bind resolves every required child by resource id and passes them
 * to the constructor, which stores each one in a public final field. A layout lacking any of these
 * ids makes bind throw, so a binding built by bind has a view in every field.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;
import com.talravan.ui.base.customView.StateButtonCustom;
import com.talravan.ui.base.customView.TextViewCustom;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LaunchFragmentBinding implements ViewBinding {
  /**
   * Top-level view of the layout; when built by bind it is the same object as container.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activityDevSettings;

  @NonNull
  public final TextView apiEnvironment;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextViewCustom connexionForgottenpassword;

  @NonNull
  public final TextInputLayout connexionMail;

  @NonNull
  public final TextInputLayout connexionPassword;

  /**
   * Not a separate child: bind fills it with the root view itself, so changes made through it act
   * on rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final View empty;

  /**
   * Guideline views only position other views inside a ConstraintLayout and draw nothing
   * themselves.
   */
  @NonNull
  public final Guideline guidelineButton;

  @NonNull
  public final Guideline guidelineLogo;

  @NonNull
  public final Guideline guidelineTitle;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final Guideline guidelineVerticalStart;

  @NonNull
  public final TextView launchSupport;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextInputEditText mail;

  @NonNull
  public final TextView minorSignup;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final View promotionalMessageBlank;

  @NonNull
  public final StateButtonCustom signin;

  @NonNull
  public final TextView title;

  /**
   * Stores each view as given with no checks; bind is the path that ensures every argument was
   * actually found in the layout.
   */
  public LaunchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDevSettings, @NonNull TextView apiEnvironment,
      @NonNull ConstraintLayout buttonContainer,
      @NonNull TextViewCustom connexionForgottenpassword, @NonNull TextInputLayout connexionMail,
      @NonNull TextInputLayout connexionPassword, @NonNull ConstraintLayout container,
      @NonNull TextView disclaimer, @NonNull View empty, @NonNull Guideline guidelineButton,
      @NonNull Guideline guidelineLogo, @NonNull Guideline guidelineTitle,
      @NonNull Guideline guidelineVerticalEnd, @NonNull Guideline guidelineVerticalStart,
      @NonNull TextView launchSupport, @NonNull ProgressBar loader, @NonNull TextInputEditText mail,
      @NonNull TextView minorSignup, @NonNull TextInputEditText password,
      @NonNull View promotionalMessageBlank, @NonNull StateButtonCustom signin,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activityDevSettings = activityDevSettings;
    this.apiEnvironment = apiEnvironment;
    this.buttonContainer = buttonContainer;
    this.connexionForgottenpassword = connexionForgottenpassword;
    this.connexionMail = connexionMail;
    this.connexionPassword = connexionPassword;
    this.container = container;
    this.disclaimer = disclaimer;
    this.empty = empty;
    this.guidelineButton = guidelineButton;
    this.guidelineLogo = guidelineLogo;
    this.guidelineTitle = guidelineTitle;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.guidelineVerticalStart = guidelineVerticalStart;
    this.launchSupport = launchSupport;
    this.loader = loader;
    this.mail = mail;
    this.minorSignup = minorSignup;
    this.password = password;
    this.promotionalMessageBlank = promotionalMessageBlank;
    this.signin = signin;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding by returning the stored root, typed as ConstraintLayout rather than
    // plain View.
    return rootView;
  }

  @NonNull
  public static LaunchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself; with
    // true, inflate would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.launch_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds its resource id.
    int id;
    // Each lookup reassigns id before searching, and the checks run in this fixed order, so when
    // several ids are missing only the first one listed here is reported.
    missingId: {
      id = R.id.activity_dev_settings;
      TextView activityDevSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityDevSettings == null) {
        break missingId;
      }

      id = R.id.api_environment;
      TextView apiEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (apiEnvironment == null) {
        break missingId;
      }

      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.connexion_forgottenpassword;
      TextViewCustom connexionForgottenpassword = ViewBindings.findChildViewById(rootView, id);
      if (connexionForgottenpassword == null) {
        break missingId;
      }

      id = R.id.connexion_mail;
      TextInputLayout connexionMail = ViewBindings.findChildViewById(rootView, id);
      if (connexionMail == null) {
        break missingId;
      }

      id = R.id.connexion_password;
      TextInputLayout connexionPassword = ViewBindings.findChildViewById(rootView, id);
      if (connexionPassword == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById only looks below the
      // given view; a root that is not a ConstraintLayout throws ClassCastException here, after
      // the first six lookups have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.guideline_button;
      Guideline guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
        break missingId;
      }

      id = R.id.guideline_logo;
      Guideline guidelineLogo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogo == null) {
        break missingId;
      }

      id = R.id.guideline_title;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R.id.launch_support;
      TextView launchSupport = ViewBindings.findChildViewById(rootView, id);
      if (launchSupport == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mail;
      TextInputEditText mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.minor_signup;
      TextView minorSignup = ViewBindings.findChildViewById(rootView, id);
      if (minorSignup == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.promotional_message_blank;
      View promotionalMessageBlank = ViewBindings.findChildViewById(rootView, id);
      if (promotionalMessageBlank == null) {
        break missingId;
      }

      id = R.id.signin;
      StateButtonCustom signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and container receives the same object,
      // so the constructor gets it twice.
      return new LaunchFragmentBinding((ConstraintLayout) rootView, activityDevSettings,
          apiEnvironment, buttonContainer, connexionForgottenpassword, connexionMail,
          connexionPassword, container, disclaimer, empty, guidelineButton, guidelineLogo,
          guidelineTitle, guidelineVerticalEnd, guidelineVerticalStart, launchSupport, loader, mail,
          minorSignup, password, promotionalMessageBlank, signin, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view, for example the disclaimer id when every lookup before it succeeded but that
    // one returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to catch a layout mismatch must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
