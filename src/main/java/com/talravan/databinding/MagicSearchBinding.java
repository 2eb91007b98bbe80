/*
 * Holds direct references to the views of the magic_search layout: a search text field and two
 * images inside a constraint layout root. inflate creates the layout and hands the root to bind.
 * bind looks each child up by id and throws with a message naming the first one not found.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.ui.base.customView.MagicSearchEditText;

public final class MagicSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchAudioBtn;

  @NonNull
  public final MagicSearchEditText searchQueryText;

  @NonNull
  public final ImageView searchQueryTextClean;

  public MagicSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView searchAudioBtn,
      @NonNull MagicSearchEditText searchQueryText, @NonNull ImageView searchQueryTextClean) {
    this.rootView = rootView;
    this.searchAudioBtn = searchAudioBtn;
    this.searchQueryText = searchQueryText;
    this.searchQueryTextClean = searchQueryTextClean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the new root itself; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.magic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicSearchBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // The labelled block lets every failed lookup jump to one error path; reaching the return
    // means all three views were found.
    missingId: {
      id = R.id.search_audio_btn;
      ImageView searchAudioBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchAudioBtn == null) {
        break missingId;
      }

      id = R.id.search_query_text;
      MagicSearchEditText searchQueryText = (MagicSearchEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchQueryText == null) {
        break missingId;
      }

      id = R.id.search_query_text_clean;
      ImageView searchQueryTextClean = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchQueryTextClean == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MagicSearchBinding((ConstraintLayout) rootView, searchAudioBtn, searchQueryText,
          searchQueryTextClean);
    }
    // getResourceName turns the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
