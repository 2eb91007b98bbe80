/*
 * Abstract data-binding base for the profile_edit_pictures_fragment layout, exposing its picture
 * list, toolbar and two nested bindings, plus the PictureScreenViewModel variable. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which builds the concrete binding for this
 * layout. The implementing class supplies setPictureScreenViewModel and the rebind logic that
 * turns the variable into list content.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.R;
import com.zenneto.ui.picture.PictureScreenViewModel;

public abstract class ProfileEditPicturesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PicturesEditBlocBinding picturesEditBloc;

  @NonNull
  public final RecyclerView picturesList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarAnimationBlocBinding toolbarAnimation;

  /**
   * Read by the implementation during executeBindings; assigning it directly instead of through
   * the setter marks nothing dirty, so no rebind follows.
   */
  public PictureScreenViewModel mPictureScreenViewModel;

  public ProfileEditPicturesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PicturesEditBlocBinding picturesEditBloc, RecyclerView picturesList,
      Toolbar toolbar, ToolbarAnimationBlocBinding toolbarAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.picturesEditBloc = picturesEditBloc;
    this.picturesList = picturesList;
    this.toolbar = toolbar;
    this.toolbarAnimation = toolbarAnimation;
  }

  public abstract void setPictureScreenViewModel(@Nullable PictureScreenViewModel pictureScreenViewModel);

  @NonNull
  public static ProfileEditPicturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileEditPicturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete binding inflateInternal creates; the component is handed
    // on to that binding.
    return ViewDataBinding.<ProfileEditPicturesFragmentBinding>inflateInternal(inflater, R.layout.profile_edit_pictures_fragment, root, attachToRoot, component);
  }
}
