/*
 * Holds direct references to the views of the developer-settings screen layout, each looked up
 * once by id. inflate builds the layout and passes it to bind, which finds each required child in
 * a fixed order. bind stops at the first child it cannot find and throws with that view's resource
 * name. The root must be a ConstraintLayout and is exposed both as rootView and as layout_2. No
 * data or listeners are set here.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class DevSettingsActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView abTestNewGroup;

  @NonNull
  public final TextView cleanDb;

  @NonNull
  public final LinearLayout devAbTest;

  @NonNull
  public final LinearLayout devAppreview;

  @NonNull
  public final TextView devBuild;

  @NonNull
  public final LinearLayout devCarousel;

  @NonNull
  public final LinearLayout devDebug;

  @NonNull
  public final LinearLayout devDev;

  @NonNull
  public final LinearLayout devGeoloc;

  @NonNull
  public final LinearLayout devGoogleService;

  @NonNull
  public final LinearLayout devModules;

  @NonNull
  public final LinearLayout devNotifs;

  @NonNull
  public final LinearLayout devOther;

  @NonNull
  public final LinearLayout devReminders;

  @NonNull
  public final LinearLayout devShop;

  @NonNull
  public final LinearLayout devTrackers;

  @NonNull
  public final LinearLayout devUser;

  /**
   * The same object as rootView, since bind passes the root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView restoreTuto;

  @NonNull
  public final View snackbarPosition;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views without checking them; bind calls it only after every lookup has
   * returned a view.
   */
  public DevSettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abTestNewGroup, @NonNull TextView cleanDb, @NonNull LinearLayout devAbTest,
      @NonNull LinearLayout devAppreview, @NonNull TextView devBuild,
      @NonNull LinearLayout devCarousel, @NonNull LinearLayout devDebug,
      @NonNull LinearLayout devDev, @NonNull LinearLayout devGeoloc,
      @NonNull LinearLayout devGoogleService, @NonNull LinearLayout devModules,
      @NonNull LinearLayout devNotifs, @NonNull LinearLayout devOther,
      @NonNull LinearLayout devReminders, @NonNull LinearLayout devShop,
      @NonNull LinearLayout devTrackers, @NonNull LinearLayout devUser,
      @NonNull ConstraintLayout layout, @NonNull TextView restoreTuto,
      @NonNull View snackbarPosition, @NonNull TextView test, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abTestNewGroup = abTestNewGroup;
    this.cleanDb = cleanDb;
    this.devAbTest = devAbTest;
    this.devAppreview = devAppreview;
    this.devBuild = devBuild;
    this.devCarousel = devCarousel;
    this.devDebug = devDebug;
    this.devDev = devDev;
    this.devGeoloc = devGeoloc;
    this.devGoogleService = devGoogleService;
    this.devModules = devModules;
    this.devNotifs = devNotifs;
    this.devOther = devOther;
    this.devReminders = devReminders;
    this.devShop = devShop;
    this.devTrackers = devTrackers;
    this.devUser = devUser;
    this.layout_2 = layout;
    this.restoreTuto = restoreTuto;
    this.snackbarPosition = snackbarPosition;
    this.test = test;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards. parent may
    // be null only when attachToParent is false; otherwise addView throws a NullPointerException.
    // Passing parent still lets the inflater build the root's layout parameters from it.
    View root = inflater.inflate(R.layout.dev_settings_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevSettingsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so a break out of this labelled
    // block leaves id naming the first view that was not found. The order of the checks therefore
    // decides which name is reported when several views are absent.
    missingId: {
      id = R.id.ab_test_new_group;
      // Returns null when no descendant of rootView carries the id, and that null triggers the
      // break below.
      TextView abTestNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (abTestNewGroup == null) {
        break missingId;
      }

      id = R.id.clean_db;
      TextView cleanDb = ViewBindings.findChildViewById(rootView, id);
      if (cleanDb == null) {
        break missingId;
      }

      id = R.id.dev_ab_test;
      LinearLayout devAbTest = ViewBindings.findChildViewById(rootView, id);
      if (devAbTest == null) {
        break missingId;
      }

      id = R.id.dev_appreview;
      LinearLayout devAppreview = ViewBindings.findChildViewById(rootView, id);
      if (devAppreview == null) {
        break missingId;
      }

      id = R.id.dev_build;
      TextView devBuild = ViewBindings.findChildViewById(rootView, id);
      if (devBuild == null) {
        break missingId;
      }

      id = R.id.dev_carousel;
      LinearLayout devCarousel = ViewBindings.findChildViewById(rootView, id);
      if (devCarousel == null) {
        break missingId;
      }

      id = R.id.dev_debug;
      LinearLayout devDebug = ViewBindings.findChildViewById(rootView, id);
      if (devDebug == null) {
        break missingId;
      }

      id = R.id.dev_dev;
      LinearLayout devDev = ViewBindings.findChildViewById(rootView, id);
      if (devDev == null) {
        break missingId;
      }

      id = R.id.dev_geoloc;
      LinearLayout devGeoloc = ViewBindings.findChildViewById(rootView, id);
      if (devGeoloc == null) {
        break missingId;
      }

      id = R.id.dev_google_service;
      LinearLayout devGoogleService = ViewBindings.findChildViewById(rootView, id);
      if (devGoogleService == null) {
        break missingId;
      }

      id = R.id.dev_modules;
      LinearLayout devModules = ViewBindings.findChildViewById(rootView, id);
      if (devModules == null) {
        break missingId;
      }

      id = R.id.dev_notifs;
      LinearLayout devNotifs = ViewBindings.findChildViewById(rootView, id);
      if (devNotifs == null) {
        break missingId;
      }

      id = R.id.dev_other;
      LinearLayout devOther = ViewBindings.findChildViewById(rootView, id);
      if (devOther == null) {
        break missingId;
      }

      id = R.id.dev_reminders;
      LinearLayout devReminders = ViewBindings.findChildViewById(rootView, id);
      if (devReminders == null) {
        break missingId;
      }

      id = R.id.dev_shop;
      LinearLayout devShop = ViewBindings.findChildViewById(rootView, id);
      if (devShop == null) {
        break missingId;
      }

      id = R.id.dev_trackers;
      LinearLayout devTrackers = ViewBindings.findChildViewById(rootView, id);
      if (devTrackers == null) {
        break missingId;
      }

      id = R.id.dev_user;
      LinearLayout devUser = ViewBindings.findChildViewById(rootView, id);
      if (devUser == null) {
        break missingId;
      }

      // The root view itself is the layout_2 container
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; a root that is not a ConstraintLayout fails that cast
      // with ClassCastException, not with the missing-view error.
      id = R.id.restore_tuto;
      TextView restoreTuto = ViewBindings.findChildViewById(rootView, id);
      if (restoreTuto == null) {
        break missingId;
      }

      id = R.id.snackbar_position;
      View snackbarPosition = ViewBindings.findChildViewById(rootView, id);
      if (snackbarPosition == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice: first as rootView, then as the layout argument stored in
      // layout_2.
      return new DevSettingsActivityBinding(layout, abTestNewGroup, cleanDb,
          devAbTest, devAppreview, devBuild, devCarousel, devDebug, devDev, devGeoloc,
          devGoogleService, devModules, devNotifs, devOther, devReminders, devShop, devTrackers,
          devUser, layout, restoreTuto, snackbarPosition, test, title, toolbar);
    }
    // Turns the numeric id of the first absent view into its full resource name, so a missing
    // title view, for example, is reported by the name of R.id.title instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after some lookup returned null; a successful bind returns from inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
