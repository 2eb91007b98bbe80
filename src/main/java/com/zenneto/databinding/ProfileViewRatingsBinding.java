/*
 * Declares the view references and the single bindable Rating variable for the ratings layout: a
 * title, an information text and its button, and five rating rows built the same way. A concrete
 * subclass implements setRating to push a Rating's values into these views. The static inflate
 * methods build the whole view tree through the data binding library. The library returns the
 * binding class registered for R.layout.profile_view_ratings, so callers only ever hold this
 * abstract type.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;
import com.zenneto.data.user.rating.Rating;

public abstract class ProfileViewRatingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView information;

  @NonNull
  public final ImageView informationButton;

  /**
   * First of five rating rows, numbered 1 to 5. Each row n has a container, a Texts sub-container,
   * a Label, a Percentage text and a ProgressBar. Only the Percentage text and the ProgressBar of
   * each row get values from the Rating; the labels and containers are only exposed as references.
   */
  @NonNull
  public final ConstraintLayout profileUserRating1;

  @NonNull
  public final TextView profileUserRating1Label;

  @NonNull
  public final TextView profileUserRating1Percentage;

  @NonNull
  public final ProgressBar profileUserRating1ProgressBar;

  @NonNull
  public final ConstraintLayout profileUserRating1Texts;

  @NonNull
  public final ConstraintLayout profileUserRating2;

  @NonNull
  public final TextView profileUserRating2Label;

  @NonNull
  public final TextView profileUserRating2Percentage;

  @NonNull
  public final ProgressBar profileUserRating2ProgressBar;

  @NonNull
  public final ConstraintLayout profileUserRating2Texts;

  @NonNull
  public final ConstraintLayout profileUserRating3;

  @NonNull
  public final TextView profileUserRating3Label;

  @NonNull
  public final TextView profileUserRating3Percentage;

  @NonNull
  public final ProgressBar profileUserRating3ProgressBar;

  @NonNull
  public final ConstraintLayout profileUserRating3Texts;

  @NonNull
  public final ConstraintLayout profileUserRating4;

  @NonNull
  public final TextView profileUserRating4Label;

  @NonNull
  public final TextView profileUserRating4Percentage;

  @NonNull
  public final ProgressBar profileUserRating4ProgressBar;

  @NonNull
  public final ConstraintLayout profileUserRating4Texts;

  @NonNull
  public final ConstraintLayout profileUserRating5;

  @NonNull
  public final TextView profileUserRating5Label;

  @NonNull
  public final TextView profileUserRating5Percentage;

  @NonNull
  public final ProgressBar profileUserRating5ProgressBar;

  @NonNull
  public final ConstraintLayout profileUserRating5Texts;

  @NonNull
  public final TextView title;

  /**
   * Holds the Rating last passed to setRating, or null before any call. The implementation reads
   * it when bindings execute, not when it is assigned, so a change here is only seen on the next
   * rebind.
   */
  @Bindable
  public Rating mRating;

  /**
   * The view arguments must come in exactly this order, because the subclass passes them
   * positionally from its bindings array. Swapping two arguments of the same type would still
   * compile but would silently wire the wrong view. _localFieldCount is handed to the superclass
   * unchanged.
   */
  public ProfileViewRatingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView information, ImageView informationButton, ConstraintLayout profileUserRating1,
      TextView profileUserRating1Label, TextView profileUserRating1Percentage,
      ProgressBar profileUserRating1ProgressBar, ConstraintLayout profileUserRating1Texts,
      ConstraintLayout profileUserRating2, TextView profileUserRating2Label,
      TextView profileUserRating2Percentage, ProgressBar profileUserRating2ProgressBar,
      ConstraintLayout profileUserRating2Texts, ConstraintLayout profileUserRating3,
      TextView profileUserRating3Label, TextView profileUserRating3Percentage,
      ProgressBar profileUserRating3ProgressBar, ConstraintLayout profileUserRating3Texts,
      ConstraintLayout profileUserRating4, TextView profileUserRating4Label,
      TextView profileUserRating4Percentage, ProgressBar profileUserRating4ProgressBar,
      ConstraintLayout profileUserRating4Texts, ConstraintLayout profileUserRating5,
      TextView profileUserRating5Label, TextView profileUserRating5Percentage,
      ProgressBar profileUserRating5ProgressBar, ConstraintLayout profileUserRating5Texts,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.information = information;
    this.informationButton = informationButton;
    this.profileUserRating1 = profileUserRating1;
    this.profileUserRating1Label = profileUserRating1Label;
    this.profileUserRating1Percentage = profileUserRating1Percentage;
    this.profileUserRating1ProgressBar = profileUserRating1ProgressBar;
    this.profileUserRating1Texts = profileUserRating1Texts;
    this.profileUserRating2 = profileUserRating2;
    this.profileUserRating2Label = profileUserRating2Label;
    this.profileUserRating2Percentage = profileUserRating2Percentage;
    this.profileUserRating2ProgressBar = profileUserRating2ProgressBar;
    this.profileUserRating2Texts = profileUserRating2Texts;
    this.profileUserRating3 = profileUserRating3;
    this.profileUserRating3Label = profileUserRating3Label;
    this.profileUserRating3Percentage = profileUserRating3Percentage;
    this.profileUserRating3ProgressBar = profileUserRating3ProgressBar;
    this.profileUserRating3Texts = profileUserRating3Texts;
    this.profileUserRating4 = profileUserRating4;
    this.profileUserRating4Label = profileUserRating4Label;
    this.profileUserRating4Percentage = profileUserRating4Percentage;
    this.profileUserRating4ProgressBar = profileUserRating4ProgressBar;
    this.profileUserRating4Texts = profileUserRating4Texts;
    this.profileUserRating5 = profileUserRating5;
    this.profileUserRating5Label = profileUserRating5Label;
    this.profileUserRating5Percentage = profileUserRating5Percentage;
    this.profileUserRating5ProgressBar = profileUserRating5ProgressBar;
    this.profileUserRating5Texts = profileUserRating5Texts;
    this.title = title;
  }

  /**
   * Each call stores the value and schedules a rebind rather than updating views immediately.
   * Passing null is allowed; the views then show empty percentage texts and zero progress.
   */
  public abstract void setRating(@Nullable Rating rating);

  @NonNull
  public static ProfileViewRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component is set as the data binding default, so any custom binding adapters
    // registered there apply to this layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileViewRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and attachToParent false, so the caller must add the
    // returned binding's root view to a container itself. The generic call returns the binding
    // mapped to this layout id.
    return ViewDataBinding.<ProfileViewRatingsBinding>inflateInternal(inflater, R.layout.profile_view_ratings, null, false, component);
  }
}
