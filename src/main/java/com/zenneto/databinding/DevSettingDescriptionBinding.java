/*
 * Declares the dev setting description's data-binding type. It holds a final reference to its key
 * TextView and a description string supplied through the abstract setDescription. inflate loads
 * dev_setting_description with no parent and without attaching, using the default binding
 * component unless one is passed.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$layout;

public abstract class DevSettingDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView devSettingKey;

  /**
   * Null until assigned; nothing in this class writes it.
   */
  public String mDescription;

  public DevSettingDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView devSettingKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devSettingKey = devSettingKey;
  }

  public abstract void setDescription(@Nullable String description);

  @NonNull
  public static DevSettingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default component, which is null if none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DevSettingDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DevSettingDescriptionBinding>inflateInternal(inflater, R$layout.dev_setting_description, null, false, component);
  }
}
