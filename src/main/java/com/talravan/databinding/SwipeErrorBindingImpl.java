/*
 * Holds the views of the swipe error layout, an error container inside a constraint layout, with
 * no variables to bind. mapBindings fills the slots and the constructor hands them to the parent
 * class. invalidateAll, hasPendingBindings and executeBindings share the dirty flag under a lock
 * on this object.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.talravan.R;

public class SwipeErrorBindingImpl extends SwipeErrorBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.error_container, 1);
  }

  public SwipeErrorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  public SwipeErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the container from slot 1 before the root layout from slot 0, so the order
    // of arguments differs from the slot order.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    this.layout_2.setTag(null);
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Nonzero means a rebind is pending.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
