/*
 * Concrete binding that copies text from a User into two TextViews. setUser stores the user, sets
 * dirty bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings later takes
 * and clears the bits and, if either was set, pushes the user's profile title and field text to
 * the views. mDirtyFlags is the state shared by these methods and hasPendingBindings, so each of
 * them reads or writes it only while holding the object's lock.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;
import com.zenneto.data.user.User;

public class AstroloveBsdBindingImpl extends AstroloveBsdBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only topBar is mapped by id, to slot 3. mapBindings fills slots 0 to 2 (the root and the
        // two TextViews) from tags in the layout, matching the casts in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.topBar, 3);
    }

    public AstroloveBsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AstroloveBsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views. setRootTag then stores this
        // binding on the root instead.
        this.astroBlocText.setTag(null);
        this.bsdUserAstroTitle.setTag(null);
        this.layout_2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 26 is the id this binding uses for user, and setUser passes the same id to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (26 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setUser call made while
            // this method runs sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        java.lang.String userProfileAstroTitle = null;
        java.lang.String userFieldsAstroText = null;
        com.zenneto.data.user.user.UserProfile userProfile = null;
        com.zenneto.data.user.user.UserFields userFields = null;

        // Example: after only setUser, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so both texts
        // update. If no bit is set, both blocks are skipped and the texts keep their old values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null user, profile or fields leaves the matching string null, so that TextView
                // gets null text rather than the method throwing.
                if (user != null) {
                    // read user.profile
                    userProfile = user.getProfile();
                    // read user.fields
                    userFields = user.getFields();
                }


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

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.astroBlocText, userFieldsAstroText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bsdUserAstroTitle, userProfileAstroTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
