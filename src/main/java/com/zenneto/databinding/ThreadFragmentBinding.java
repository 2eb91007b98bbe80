/*
 * Abstract data-binding type for the thread_fragment layout. It exposes the toolbar with its
 * container, a picture inside a RoundedLayout, a pseudo text view, a ComposeView and a view used
 * as a snackbar anchor. It also holds the ThreadScreenViewModel variable, which is set through an
 * abstract setter that each concrete binding implements. Both inflate methods delegate to
 * ViewDataBinding.inflateInternal with this layout.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;
import com.zenneto.ui.base.customView.RoundedLayout;
import com.zenneto.ui.thread.ThreadScreenViewModel;

public abstract class ThreadFragmentBinding extends ViewDataBinding {
  /**
   * Holds the bound view model; it starts as null until a value is stored.
   */
  public ThreadScreenViewModel mThreadScreenViewModel;

  @NonNull
  public final View snackbarPositionThread;

  @NonNull
  public final ComposeView threadCompose;

  @NonNull
  public final ImageView threadPicture;

  @NonNull
  public final RoundedLayout threadPictureContainer;

  @NonNull
  public final TextView threadPseudo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContainer;

  /**
   * The local field count is passed through to ViewDataBinding unchanged; the views are stored as
   * given, in this parameter order.
   */
  public ThreadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View snackbarPositionThread, ComposeView threadCompose, ImageView threadPicture,
      RoundedLayout threadPictureContainer, TextView threadPseudo, Toolbar toolbar,
      LinearLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackbarPositionThread = snackbarPositionThread;
    this.threadCompose = threadCompose;
    this.threadPicture = threadPicture;
    this.threadPictureContainer = threadPictureContainer;
    this.threadPseudo = threadPseudo;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Abstract so that each concrete binding decides how a new model is stored and when the views
   * are rebound.
   */
  public abstract void setThreadScreenViewModel(ThreadScreenViewModel threadScreenViewModel);

  @NonNull
  public static ThreadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThreadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root.
    return ViewDataBinding.<ThreadFragmentBinding>inflateInternal(inflater, R$layout.thread_fragment, root, attachToRoot, component);
  }
}
