/*
 * Concrete binding for the sought-genders edit layout that only resolves views. The constructor
 * maps them into the base fields and clears the root's binding tag. Because the layout binds no
 * expressions, the dirty-flag cycle only records pending work and clears it.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.talravan.R;
import com.talravan.ui.base.customView.SearchSettingSingleChoiceLayout;

public class OnboardingSoughtGendersEditFragmentBindingImpl extends OnboardingSoughtGendersEditFragmentBinding {

    /**
     * Slots 1 to 3 receive the container, subtitle and single-choice layout by id; slot 0 is the
     * root view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.search_setting_single_choice_layout, 3);
    }

    public long mDirtyFlags = -1L;

    public OnboardingSoughtGendersEditFragmentBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 4 is the slot count, one more than the highest mapped index of 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public OnboardingSoughtGendersEditFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            @NonNull Object[] bindings) {
        // bindings[0] is passed as dataContainer, so the NestedScrollView root fills that field,
        // not the ConstraintLayout in slot 1.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (NestedScrollView) bindings[0]
                , (SearchSettingSingleChoiceLayout) bindings[3]
                , (TextView) bindings[2]
                );
        this.dataContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any variable id without storing anything.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound in this layout; only the pending state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
