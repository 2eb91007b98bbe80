/*
 * Declares the typed view fields and the view model variable for the magic_mode_rating_fragment
 * data-binding layout, leaving the variable setter to an implementation. Five rating categories
 * each have a label, a percent text, a progress bar, a rating-text container and an outer bloc
 * container. Shared title, title percent, loader, error and data views sit alongside them. inflate
 * hands the layout ID to the data binding library, which builds the view tree and returns the
 * binding for it.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.ui.profile.MagicModeProfileScreenViewModel;

public abstract class MagicModeRatingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView adventurousLabel;

  @NonNull
  public final TextView adventurousPercent;

  @NonNull
  public final ProgressBar adventurousProgress;

  @NonNull
  public final ConstraintLayout adventurousRatingText;

  @NonNull
  public final ConstraintLayout blocAdventurous;

  @NonNull
  public final ConstraintLayout blocOriginal;

  @NonNull
  public final ConstraintLayout blocScamp;

  @NonNull
  public final ConstraintLayout blocSoft;

  @NonNull
  public final ConstraintLayout blocWriting;

  @NonNull
  public final ConstraintLayout dataBloc;

  @NonNull
  public final ConstraintLayout desc;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView originalLabel;

  @NonNull
  public final TextView originalPercent;

  @NonNull
  public final ProgressBar originalProgress;

  @NonNull
  public final ConstraintLayout originalRatingText;

  @NonNull
  public final TextView scampLabel;

  @NonNull
  public final TextView scampPercent;

  @NonNull
  public final ProgressBar scampProgress;

  @NonNull
  public final ConstraintLayout scampRatingText;

  @NonNull
  public final TextView softLabel;

  @NonNull
  public final TextView softPercent;

  @NonNull
  public final ProgressBar softProgress;

  @NonNull
  public final ConstraintLayout softRatingText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePercent;

  @NonNull
  public final TextView writingLabel;

  @NonNull
  public final TextView writingPercent;

  @NonNull
  public final ProgressBar writingProgress;

  @NonNull
  public final ConstraintLayout writingRatingText;

  /**
   * Starts null; no method in this class assigns it, so its value depends entirely on the setter
   * implementation.
   */
  public MagicModeProfileScreenViewModel mMagicModeProfileScreenViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding can
   * register. The view arguments are stored as given, so callers must pass them in exactly this
   * parameter order.
   */
  public MagicModeRatingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adventurousLabel, TextView adventurousPercent, ProgressBar adventurousProgress,
      ConstraintLayout adventurousRatingText, ConstraintLayout blocAdventurous,
      ConstraintLayout blocOriginal, ConstraintLayout blocScamp, ConstraintLayout blocSoft,
      ConstraintLayout blocWriting, ConstraintLayout dataBloc, ConstraintLayout desc,
      TextView errorText, ProgressBar loader, TextView originalLabel, TextView originalPercent,
      ProgressBar originalProgress, ConstraintLayout originalRatingText, TextView scampLabel,
      TextView scampPercent, ProgressBar scampProgress, ConstraintLayout scampRatingText,
      TextView softLabel, TextView softPercent, ProgressBar softProgress,
      ConstraintLayout softRatingText, TextView title, TextView titlePercent, TextView writingLabel,
      TextView writingPercent, ProgressBar writingProgress, ConstraintLayout writingRatingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adventurousLabel = adventurousLabel;
    this.adventurousPercent = adventurousPercent;
    this.adventurousProgress = adventurousProgress;
    this.adventurousRatingText = adventurousRatingText;
    this.blocAdventurous = blocAdventurous;
    this.blocOriginal = blocOriginal;
    this.blocScamp = blocScamp;
    this.blocSoft = blocSoft;
    this.blocWriting = blocWriting;
    this.dataBloc = dataBloc;
    this.desc = desc;
    this.errorText = errorText;
    this.loader = loader;
    this.originalLabel = originalLabel;
    this.originalPercent = originalPercent;
    this.originalProgress = originalProgress;
    this.originalRatingText = originalRatingText;
    this.scampLabel = scampLabel;
    this.scampPercent = scampPercent;
    this.scampProgress = scampProgress;
    this.scampRatingText = scampRatingText;
    this.softLabel = softLabel;
    this.softPercent = softPercent;
    this.softProgress = softProgress;
    this.softRatingText = softRatingText;
    this.title = title;
    this.titlePercent = titlePercent;
    this.writingLabel = writingLabel;
    this.writingPercent = writingPercent;
    this.writingProgress = writingProgress;
    this.writingRatingText = writingRatingText;
  }

  /**
   * Abstract here; the implementation decides how the model is stored and which views it
   * refreshes.
   */
  public abstract void setMagicModeProfileScreenViewModel(
      MagicModeProfileScreenViewModel magicModeProfileScreenViewModel);

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null unless one has
   * been set.
   */
  @NonNull
  public static MagicModeRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload still does the work: inflateInternal inflates
   * magic_mode_rating_fragment with the given component and returns the binding mapped to that
   * layout. It attaches to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static MagicModeRatingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MagicModeRatingFragmentBinding>inflateInternal(inflater, R.layout.magic_mode_rating_fragment, root, attachToRoot, component);
  }
}
