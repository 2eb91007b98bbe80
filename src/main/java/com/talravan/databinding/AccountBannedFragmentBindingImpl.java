/*
 * Concrete binding for the account_banned_fragment layout that finds its four views by id and has
 * no variables to bind. The constructor fills the parent's fields from a bindings array, then
 * marks itself dirty. executeBindings only clears the dirty flags, so a rebind changes no view.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.talravan.R;

public class AccountBannedFragmentBindingImpl extends AccountBannedFragmentBinding {
  /**
   * Maps each view id to its slot in the bindings array: toolbar to 1, webview to 2 and progress
   * to 3. Slot 0 is the root, so mapBindings is given an array size of 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.webview, 2);
    sViewsWithIds.put(R.id.progress, 3);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AccountBannedFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  public AccountBannedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observable local fields, then casts each slot to the view type the parent
    // constructor expects.
    super(bindingComponent, root, 0
      , (android.widget.ProgressBar) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (com.talravan.ui.base.customView.WebViewCustom) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting bit 0 makes hasPendingBindings report true until executeBindings resets the
        // flags to zero.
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
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
