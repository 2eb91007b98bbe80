/*
 * Declares the dev_setting_description binding: a devSettingKey text view and a description value
 * held in mDescription. It also declares an abstract setter, which
 * DevSettingDescriptionBindingImpl fills in to store the value and schedule a rebind.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

public abstract class DevSettingDescriptionBinding extends ViewDataBinding {
    /**
     * Holds the last description passed to setDescription; it is read when bindings run.
     */
    public String mDescription;
    @NonNull
    public final TextView devSettingKey;

    public DevSettingDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView devSettingKey
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.devSettingKey = devSettingKey;
    }

    public abstract void setDescription(@Nullable String Description);

    @NonNull
    public static DevSettingDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static DevSettingDescriptionBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attach, then casts the library's binding to this type.
        return (DevSettingDescriptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dev_setting_description, null, false, component);
    }

}
