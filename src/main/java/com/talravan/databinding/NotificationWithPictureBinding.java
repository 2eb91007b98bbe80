/*
 * Holds direct references to the three identified views of the notification-with-picture layout
 * and the current Notification. The static inflate methods build the concrete binding through
 * ViewDataBinding.inflateInternal, and the one-argument form only adds the default binding
 * component. The subclass implements setNotification.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;
import com.talravan.data.notification.Notification;
import com.talravan.ui.base.customView.RoundedLayout;

@SuppressWarnings("unused")
public abstract class NotificationWithPictureBinding extends ViewDataBinding {

    @NonNull
    public final ImageView lockLogo;

    @NonNull
    public final RoundedLayout notificationPictureContainer;

    @NonNull
    public final TextView notificationText;

    /**
     * Last value given to setNotification. It stays null until that call, and the subclass's
     * executeBindings reads it when building the view state.
     */
    public Notification mNotification;

    public NotificationWithPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView lockLogo, RoundedLayout notificationPictureContainer,
            TextView notificationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lockLogo = lockLogo;
        this.notificationPictureContainer = notificationPictureContainer;
        this.notificationText = notificationText;
    }

    public abstract void setNotification(@Nullable Notification notification);

    @NonNull
    public static NotificationWithPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotificationWithPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToParent false, so the returned root has no parent and no
        // parent layout params; the caller must add it to a hierarchy.
        return ViewDataBinding.<NotificationWithPictureBinding>inflateInternal(inflater, R.layout.notification_with_picture, null, false, component);
    }
}
