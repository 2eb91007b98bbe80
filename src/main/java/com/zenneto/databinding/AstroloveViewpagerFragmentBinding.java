/*
 * Gives typed access to a ConstraintLayout screen holding a scrollable data container, title,
 * description, percent text, two progress bars, a separator and an error text. inflate builds the
 * layout and hands its root to bind. bind looks up the eight child views by id in declaration
 * order and builds the binding only when all are present. The first absent id stops the lookup and
 * is reported by resource name in a NullPointerException.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.adopteunmec.androidit.R;

public final class AstroloveViewpagerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScrollView dataContainer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView errorText;

  /**
   * loader and progressBar are two distinct ProgressBar children, each bound through its own id.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  public AstroloveViewpagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView dataContainer, @NonNull TextView desc, @NonNull TextView errorText,
      @NonNull ProgressBar loader, @NonNull TextView percent, @NonNull ProgressBar progressBar,
      @NonNull View separator, @NonNull TextView title) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.desc = desc;
    this.errorText = errorText;
    this.loader = loader;
    this.percent = percent;
    this.progressBar = progressBar;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroloveViewpagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.astrolove_viewpager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroloveViewpagerFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; on a break it is the id that was missing.
    int id;
    missingId: {
      id = R.id.data_container;
      ScrollView dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // separator is bound as a plain View, so any view type under this id is accepted.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AstroloveViewpagerFragmentBinding((ConstraintLayout) rootView, dataContainer, desc,
          errorText, loader, percent, progressBar, separator, title);
    }
    // Example: with error_text absent, the lookups for data_container and desc succeed, id is left
    // at R.id.error_text, and the message ends with its resource name, of the form
    // package:id/error_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
