/*
 * Binds the launch layout's views to typed fields so callers can reach each one without searching.
 * inflate builds the view tree from the launch_fragment layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up every named child and builds the binding through the
 * constructor only when all of them are found. The root must be a ConstraintLayout, and the
 * container field is that same root. A missing child ends in a NullPointerException naming that
 * child's resource id, so a layout edit that drops or renames a view fails at bind time rather
 * than on first use.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.StateButtonCustom;
import com.zenneto.ui.base.customView.TextViewCustom;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one reference per view. Every field is final and set once by the constructor, so a binding
 * never picks up views added or replaced after bind.
 */
public final class LaunchFragmentBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. getRoot returns it, and it is the same object as container.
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
   * Not looked up by id: bind fills it with the root itself, so container and rootView refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final View empty;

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
   * Stores each reference as given, with no null or type checks. bind is the path that checks
   * every view first, so calling this directly skips those guarantees.
   */
  public LaunchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityDevSettings, @NonNull TextView apiEnvironment,
      @NonNull ConstraintLayout buttonContainer,
      @NonNull TextViewCustom connexionForgottenpassword,
      @NonNull TextInputLayout connexionMail, @NonNull TextInputLayout connexionPassword,
      @NonNull ConstraintLayout container, @NonNull TextView disclaimer, @NonNull View empty,
      @NonNull Guideline guidelineButton, @NonNull Guideline guidelineLogo,
      @NonNull Guideline guidelineTitle, @NonNull Guideline guidelineVerticalEnd,
      @NonNull Guideline guidelineVerticalStart, @NonNull TextView launchSupport,
      @NonNull ProgressBar loader, @NonNull TextInputEditText mail, @NonNull TextView minorSignup,
      @NonNull TextInputEditText password, @NonNull View promotionalMessageBlank,
      @NonNull StateButtonCustom signin, @NonNull TextView title) {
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
    return rootView;
  }

  @NonNull
  public static LaunchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the returned view is
    // the layout's own top view rather than the parent. The view is added by hand on the next
    // lines.
    View root = inflater.inflate(R$layout.launch_fragment, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, parent.addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any View, but the root must be a ConstraintLayout. It is cast twice below, and a root
   * of another type throws ClassCastException.
   */
  @NonNull
  public static LaunchFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding that lookup's id. The
    // code after the block runs only on such a break, because the block otherwise ends in a
    // return.
    missingId: {
      // Checks run in this fixed order, so when several views are absent the earliest one here is
      // reported. For example, with mail and password both missing, id ends as R$id.mail, because
      // mail is checked before password.
      id = R$id.activity_dev_settings;
      TextView activityDevSettings = ViewBindings.findChildViewById(rootView, id);
      if (activityDevSettings == null) {
        break missingId;
      }

      id = R$id.api_environment;
      TextView apiEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (apiEnvironment == null) {
        break missingId;
      }

      id = R$id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R$id.connexion_forgottenpassword;
      TextViewCustom connexionForgottenpassword = ViewBindings.findChildViewById(rootView, id);
      if (connexionForgottenpassword == null) {
        break missingId;
      }

      id = R$id.connexion_mail;
      TextInputLayout connexionMail = ViewBindings.findChildViewById(rootView, id);
      if (connexionMail == null) {
        break missingId;
      }

      id = R$id.connexion_password;
      TextInputLayout connexionPassword = ViewBindings.findChildViewById(rootView, id);
      if (connexionPassword == null) {
        break missingId;
      }

      // The root itself is used here with no lookup, so this step cannot fail through a missing
      // id. A root that is not a ConstraintLayout throws ClassCastException here, before the
      // remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R$id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R$id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R$id.guideline_button;
      Guideline guidelineButton = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButton == null) {
        break missingId;
      }

      id = R$id.guideline_logo;
      Guideline guidelineLogo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogo == null) {
        break missingId;
      }

      id = R$id.guideline_title;
      Guideline guidelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitle == null) {
        break missingId;
      }

      id = R$id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R$id.guideline_vertical_start;
      Guideline guidelineVerticalStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalStart == null) {
        break missingId;
      }

      id = R$id.launch_support;
      TextView launchSupport = ViewBindings.findChildViewById(rootView, id);
      if (launchSupport == null) {
        break missingId;
      }

      id = R$id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R$id.mail;
      TextInputEditText mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R$id.minor_signup;
      TextView minorSignup = ViewBindings.findChildViewById(rootView, id);
      if (minorSignup == null) {
        break missingId;
      }

      id = R$id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R$id.promotional_message_blank;
      View promotionalMessageBlank = ViewBindings.findChildViewById(rootView, id);
      if (promotionalMessageBlank == null) {
        break missingId;
      }

      id = R$id.signin;
      StateButtonCustom signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R$id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new LaunchFragmentBinding((ConstraintLayout) rootView, activityDevSettings,
          apiEnvironment, buttonContainer, connexionForgottenpassword, connexionMail,
          connexionPassword, container, disclaimer, empty, guidelineButton, guidelineLogo,
          guidelineTitle, guidelineVerticalEnd, guidelineVerticalStart, launchSupport, loader, mail,
          minorSignup, password, promotionalMessageBlank, signin, title);
    }
    // getResourceName turns the numeric id of the last lookup tried into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause. It propagates to whoever called
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
