/*
 * Fills a rounded user card from a User: the small cover image goes into the picture view and the
 * summary's pseudo into the text view. setUser stores the user, sets a dirty bit and requests a
 * rebind; executeBindings later takes and clears the bits under a lock, reads the user and writes
 * both views. A 0x1 bit marks a changed user and a 0x2 bit a full rebind, and either one makes the
 * pass write the views. A null user or summary gives null values rather than an exception.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;
import com.talravan.data.user.User;
import com.talravan.data.user.user.UserSummary;
import com.talravan.helper.picture.coil.CoilHelperKt;

public class UserRoundedCardItemBindingImpl extends UserRoundedCardItemBinding {

    /**
     * Only the filter view is listed by id; slots 0 to 2 hold the root, picture and name views,
     * which the mapping finds without an entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_picture_filter, 3);
    }

    public UserRoundedCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, picture, name and filter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public UserRoundedCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the three views that bind expressions, before setRootTag stores this
        // binding on the root.
        this.itemPicture.setTag(null);
        this.itemPseudo.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, distinct from the 0x1 user flag, so the first pass
                // runs even before any user is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the variable id for the user; any other id returns false and stores nothing.
        if (21 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost between executeBindings reading
            // and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 21 are told first, then a rebind is scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset together under the lock; a setUser call after this point sets
        // a fresh bit and so causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.data.user.User user = mUser;
        java.lang.String userSummaryPseudo = null;
        java.lang.String userCoverSmall = null;
        UserSummary userSummary = null;

        // 0x3 covers both flags; after the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so
        // the views are written even while the user is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user both values stay null, and the summary check below then also
                // skips.
                if (user != null) {
                    // read user.coverSmall
                    userCoverSmall = user.getCoverSmall();
                    // read user.summary
                    userSummary = user.getSummary();
                }

                // A user whose summary is null leaves the name null, which clears the text view.
                if (userSummary != null) {
                    // read user.summary.pseudo
                    userSummaryPseudo = userSummary.getPseudo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover value is passed as is, null included, with the filter view as the helper's
            // fourth argument and three fixed boolean flags.
            CoilHelperKt.loadWithCoil(this.itemPicture, userCoverSmall, false, this.itemPictureFilter, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPseudo, userSummaryPseudo);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
