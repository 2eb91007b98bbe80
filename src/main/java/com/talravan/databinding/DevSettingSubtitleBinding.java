/*
 * Declares the binding for a subtitle row: a single TextView field, the current subtitle string,
 * an abstract setter that a subclass implements, and inflate methods that build a detached row
 * from the dev_setting_subtitle layout.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

public abstract class DevSettingSubtitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView devSettingKey;

  /**
   * Last value given to setSubtitle, read by the subclass when it rebinds.
   */
  public String mSubtitle;

  public DevSettingSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView devSettingKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devSettingKey = devSettingKey;
  }

  public abstract void setSubtitle(String subtitle);

  @NonNull
  public static DevSettingSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevSettingSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the caller attaches the returned root itself.
    return ViewDataBinding.<DevSettingSubtitleBinding>inflateInternal(inflater, R.layout.dev_setting_subtitle, null, false, component);
  }
}
