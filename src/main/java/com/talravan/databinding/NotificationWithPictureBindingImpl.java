/*
 * Binds a Notification's user onto the notification-with-picture layout. setNotification stores
 * the value and marks a dirty bit. executeBindings later reads the user's lock-logo visibility,
 * small cover and hidden flag, then passes them to the lock logo visibility helper and a Coil
 * image load. mDirtyFlags is shared by the setters and executeBindings and is guarded by
 * synchronized(this). The constructor calls invalidateAll, so the first pass binds even before a
 * notification is set.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.talravan.R;
import com.talravan.data.notification.Notification;
import com.talravan.data.user.User;
import com.talravan.helper.BindingHelperKt;
import com.talravan.helper.picture.coil.CoilHelperKt;
import com.talravan.ui.base.customView.RoundedLayout;

public class NotificationWithPictureBindingImpl extends NotificationWithPictureBinding {

    /**
     * Maps layout ids to slots in the bindings array: the picture container goes to 3 and the text
     * to 4. Slots 0 to 2 come from the layout's binding tags, which the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.notification_picture_container, 3);
        sViewsWithIds.put(R.id.notification_text, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    @NonNull
    public final ImageView mboundView1;

    /**
     * Bit 0x1 means the notification changed and bit 0x2 means full invalidation. Starting at -1
     * sets every bit, so work counts as pending from construction.
     */
    public long mDirtyFlags = -1L;

    public NotificationWithPictureBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public NotificationWithPictureBindingImpl(DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RoundedLayout) bindings[3]
                , (TextView) bindings[4]
                );
        this.lockLogo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the invalidate bit; executeBindings' 0x3
                // mask still matches it, since 0x2 & 0x3 = 2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotification(@Nullable Notification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the same id that setVariable routes here, so listeners for that property hear of
        // the change.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setNotification((Notification) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setNotification arriving mid-bind
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notification notification = mNotification;
        boolean userGetLockLogoVisible = false;
        boolean userIsHidden = false;
        java.lang.String userCoverSmall = null;
        User user = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null notification or a null user, the helpers below are still called,
                // with false, null and false.
                if (notification != null) {
                    // read notification.user
                    user = notification.getUser();
                }

                if (user != null) {
                    // read notification.user.lockLogoVisible
                    userGetLockLogoVisible = user.isLockLogoVisible();
                    // read notification.user.coverSmall
                    userCoverSmall = user.getCoverSmall();
                    // read notification.user.hidden
                    userIsHidden = user.isHidden();
                }
        }
        // setNotification gives 0x1 & 0x3 = 1 and invalidateAll gives 2; either runs both view
        // updates.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingHelperKt.setVisibility(this.lockLogo, userGetLockLogoVisible);
            CoilHelperKt.loadWithCoil(this.mboundView1, userCoverSmall, false, null, false, userIsHidden);
        }
    }
}
