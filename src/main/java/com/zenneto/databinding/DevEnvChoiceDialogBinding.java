/*
 * Holds typed references to the dev_env_choice_dialog layout's thirteen child views and its
 * ConstraintLayout root. These include text inputs, default-value labels, two SwitchCompatCustom
 * switches, containers, a separator and a validate button. inflate creates the tree without
 * attaching it, adds it to parent when asked, and passes it to bind. bind resolves the thirteen
 * IDs one after another and constructs the binding only if all of them are present. The first
 * absent ID ends the search and is named in a NullPointerException.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.SwitchCompatCustom;

public final class DevEnvChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout envChoiceProdPreprod;

  @NonNull
  public final EditText envCountry;

  @NonNull
  public final TextView envDefaultCountry;

  @NonNull
  public final TextView envDefaultValue;

  @NonNull
  public final TextView envPreprod;

  @NonNull
  public final TextView envProd;

  @NonNull
  public final SwitchCompatCustom envSwitch;

  @NonNull
  public final EditText envValue;

  @NonNull
  public final ConstraintLayout preprodContainer;

  @NonNull
  public final SwitchCompatCustom preprodPhp7Switch;

  @NonNull
  public final View separatorHorizontal;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView validateButton;

  /**
   * Stores each reference as given, with no checks. bind calls it only after every lookup has
   * succeeded.
   */
  public DevEnvChoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout envChoiceProdPreprod, @NonNull EditText envCountry,
      @NonNull TextView envDefaultCountry, @NonNull TextView envDefaultValue,
      @NonNull TextView envPreprod, @NonNull TextView envProd,
      @NonNull SwitchCompatCustom envSwitch, @NonNull EditText envValue,
      @NonNull ConstraintLayout preprodContainer, @NonNull SwitchCompatCustom preprodPhp7Switch,
      @NonNull View separatorHorizontal, @NonNull TextView text,
      @NonNull TextView validateButton) {
    this.rootView = rootView;
    this.envChoiceProdPreprod = envChoiceProdPreprod;
    this.envCountry = envCountry;
    this.envDefaultCountry = envDefaultCountry;
    this.envDefaultValue = envDefaultValue;
    this.envPreprod = envPreprod;
    this.envProd = envProd;
    this.envSwitch = envSwitch;
    this.envValue = envValue;
    this.preprodContainer = preprodContainer;
    this.preprodPhp7Switch = preprodPhp7Switch;
    this.separatorHorizontal = separatorHorizontal;
    this.text = text;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevEnvChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still lets parent contribute layout params, while the explicit addView
    // below decides attachment. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R$layout.dev_env_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevEnvChoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out lets the error path name it. For example,
    // if env_prod is absent, env_choice_prod_preprod through env_preprod have already been found
    // and the message reports env_prod.
    missingId: {
      id = R$id.env_choice_prod_preprod;
      ConstraintLayout envChoiceProdPreprod = ViewBindings.findChildViewById(rootView, id);
      if (envChoiceProdPreprod == null) {
        break missingId;
      }

      id = R$id.env_country;
      EditText envCountry = ViewBindings.findChildViewById(rootView, id);
      if (envCountry == null) {
        break missingId;
      }

      id = R$id.env_default_country;
      TextView envDefaultCountry = ViewBindings.findChildViewById(rootView, id);
      if (envDefaultCountry == null) {
        break missingId;
      }

      id = R$id.env_default_value;
      TextView envDefaultValue = ViewBindings.findChildViewById(rootView, id);
      if (envDefaultValue == null) {
        break missingId;
      }

      id = R$id.env_preprod;
      TextView envPreprod = ViewBindings.findChildViewById(rootView, id);
      if (envPreprod == null) {
        break missingId;
      }

      id = R$id.env_prod;
      TextView envProd = ViewBindings.findChildViewById(rootView, id);
      if (envProd == null) {
        break missingId;
      }

      // This lookup and the preprod_php7_switch one are typed as SwitchCompatCustom. A different
      // view class under these IDs would pass the null check and then fail with ClassCastException
      // on assignment.
      id = R$id.env_switch;
      SwitchCompatCustom envSwitch = ViewBindings.findChildViewById(rootView, id);
      if (envSwitch == null) {
        break missingId;
      }

      id = R$id.env_value;
      EditText envValue = ViewBindings.findChildViewById(rootView, id);
      if (envValue == null) {
        break missingId;
      }

      id = R$id.preprod_container;
      ConstraintLayout preprodContainer = ViewBindings.findChildViewById(rootView, id);
      if (preprodContainer == null) {
        break missingId;
      }

      id = R$id.preprod_php7_switch;
      SwitchCompatCustom preprodPhp7Switch = ViewBindings.findChildViewById(rootView, id);
      if (preprodPhp7Switch == null) {
        break missingId;
      }

      id = R$id.separator_horizontal;
      View separatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (separatorHorizontal == null) {
        break missingId;
      }

      id = R$id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R$id.validate_button;
      TextView validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several neighbouring
      // arguments share the TextView or EditText type, so a swap would still compile and silently
      // wire the wrong views.
      return new DevEnvChoiceDialogBinding((ConstraintLayout) rootView, envChoiceProdPreprod,
          envCountry, envDefaultCountry, envDefaultValue, envPreprod, envProd, envSwitch, envValue,
          preprodContainer, preprodPhp7Switch, separatorHorizontal, text, validateButton);
    }
    // Resolves the numeric ID to its full resource name before throwing, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
