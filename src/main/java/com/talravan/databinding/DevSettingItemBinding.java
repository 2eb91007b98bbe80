/*
 * Declares the data-binding contract for one developer-setting row. It exposes five row views as
 * final fields, keeps the current DevSettingsItem in a public field, and leaves to a subclass the
 * abstract setter that pushes that item into the views. The static inflate methods build a
 * detached row from the dev_setting_item layout and return it typed as this class.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.helper.dev.DevSettingsHelper;
import com.talravan.ui.base.customView.SwitchCompatCustom;

public abstract class DevSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final Button devSettingButton;

  @NonNull
  public final EditText devSettingEdittext;

  @NonNull
  public final TextView devSettingKey;

  @NonNull
  public final SwitchCompatCustom devSettingSwitch;

  @NonNull
  public final TextView devSettingValue;

  /**
   * Holds the last item passed to setDevSettingItem; the subclass reads it when rebinding and
   * whenever a click or check change arrives.
   */
  public DevSettingsHelper.DevSettingsItem mDevSettingItem;

  public DevSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button devSettingButton, EditText devSettingEdittext, TextView devSettingKey,
      SwitchCompatCustom devSettingSwitch, TextView devSettingValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devSettingButton = devSettingButton;
    this.devSettingEdittext = devSettingEdittext;
    this.devSettingKey = devSettingKey;
    this.devSettingSwitch = devSettingSwitch;
    this.devSettingValue = devSettingValue;
  }

  public abstract void setDevSettingItem(
      DevSettingsHelper.DevSettingsItem devSettingItem);

  @NonNull
  public static DevSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DevSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false for attaching, so the returned row has no parent and the
    // caller must add its root to a container.
    return ViewDataBinding.<DevSettingItemBinding>inflateInternal(inflater, R.layout.dev_setting_item, null, false, component);
  }
}
