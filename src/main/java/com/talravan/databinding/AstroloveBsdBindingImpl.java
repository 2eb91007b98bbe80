/*
 * Maps a user variable onto two TextViews for astrolove_bsd. Setting the user sets a dirty bit and
 * requests a rebind. executeBindings later snapshots and clears the bits under the object's lock,
 * reads the profile's astro title and the fields' astro text null-safely, and writes both into the
 * views. invalidateAll marks the whole layout dirty, so the first pass writes the views even
 * before any user is set.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class AstroloveBsdBindingImpl extends AstroloveBsdBinding {

    /**
     * Ties the topBar id to slot 3 of the bindings array that the second constructor reads.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 3);
    }

    public AstroloveBsdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's views into a 4-slot array, which the next constructor
        // casts in order: 0 layout root, 1 title, 2 text, 3 topBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public AstroloveBsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags on the captured views. setRootTag then ties the root to this binding,
        // and invalidateAll queues the first full pass.
        this.astroBlocText.setTag(null);
        this.bsdUserAstroTitle.setTag(null);
        this.layout_2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2. executeBindings' 0x3 mask still matches it, so both texts are
            // written even if no user was ever set.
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
        // 21 is the binding id of the user variable
        if (21 == variableId) {
            setUser((com.talravan.data.user.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.talravan.data.user.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed. It is set under the lock before the rebind
            // request, so the next executeBindings sees it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable change ever forces a rebind
        // from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under one lock means a setUser that races with this
            // pass sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talravan.data.user.User user = mUser;
        java.lang.String userProfileAstroTitle = null;
        java.lang.String userFieldsAstroText = null;
        com.talravan.data.user.user.UserProfile userProfile = null;
        com.talravan.data.user.user.UserFields userFields = null;

        // Either bit 0x1 (user) or 0x2 (invalidateAll) triggers the reads. For example, flags 0x2
        // with a null user leave both strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.profile
                    userProfile = user.getProfile();
                    // read user.fields
                    userFields = user.getFields();
                }


                // A null user, profile or fields object leaves the matching string null, and that
                // null is passed to the view as is.
                if (userProfile != null) {
                    // read user.profile.astroTitle
                    userProfileAstroTitle = userProfile.getAstroTitle();
                }
                if (userFields != null) {
                    // read user.fields.astroText
                    userFieldsAstroText = userFields.getAstroText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written from the same mUser snapshot taken above, so title and text
            // come from the same user.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.astroBlocText, userFieldsAstroText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bsdUserAstroTitle, userProfileAstroTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
