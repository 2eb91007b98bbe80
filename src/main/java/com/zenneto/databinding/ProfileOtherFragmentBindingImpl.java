/*
 * Implements the profile_other_fragment binding by mapping five view slots from the inflated root.
 * It builds the toolbar animation binding from slot 1 when that view is present, and places the
 * included profile_other_bloc binding in slot 2. executeBindings binds nothing itself; it only
 * runs the child binding's pending pass. Invalidation, pending checks and the lifecycle owner are
 * likewise forwarded to the child.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.adopteunmec.androidit.R;

public class ProfileOtherFragmentBindingImpl extends ProfileOtherFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, hosts one include: the profile_other_bloc layout, whose binding goes
        // into slot 2. The size 5 matches the array built by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            ,new String[] {"profile_other_bloc"}
            ,new int[] {2}
            ,new int[] {R.layout.profile_other_bloc});
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions: toolbar_animation goes to slot 1, toolbar to 3 and
        // profile_pseudo to 4.
        sViewsWithIds.put(R.id.toolbar_animation, 1);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.profile_pseudo, 4);
    }
    // variables
    public long mDirtyFlags = -1L;

    public ProfileOtherFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ProfileOtherFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers slot 0, which onFieldChange maps to the included binding.
        // Slot 1 becomes a ToolbarAnimationBlocBinding only when that view was found, otherwise
        // null.
        super(bindingComponent, root, 1
            , (com.zenneto.databinding.ProfileOtherBlocBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (bindings[1] != null) ? com.zenneto.databinding.ToolbarAnimationBlocBinding.bind((android.view.View) bindings[1]) : null
            );
        // Registers the included binding as a child, so that it is rebound through this parent.
        setContainedBinding(this.blocProfileOther);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the pending bits to 0x4 and also invalidates the child, so a full refresh
                // covers both.
                mDirtyFlags = 0x4L;
        }
        blocProfileOther.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or its child has any.
        if (blocProfileOther.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 34 is the only id this binding accepts; any other id returns false, telling
        // the caller that the variable does not belong here.
        if (34 == variableId) {
            setUserViewModel((com.zenneto.ui.user.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserViewModel(@Nullable com.zenneto.ui.user.UserViewModel UserViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        mUserViewModel = UserViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that LiveData observed by the child follows the same lifecycle.
        blocProfileOther.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBlocProfileOther((com.zenneto.databinding.ProfileOtherBlocBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeBlocProfileOther(com.zenneto.databinding.ProfileOtherBlocBinding BlocProfileOther, int fieldId) {
        // Only fieldId 0 reported by the child sets bit 0x1 and signals a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all bits without reading them, because every refresh is delegated to the
            // child.
            mDirtyFlags = 0;
        }
        // data binding execute bindings for dependent BlocProfileOther
        executeBindingsOn(blocProfileOther);
    }
}
