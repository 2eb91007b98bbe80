/*
 * Data binding implementation for the webview fragment layout. mapBindings collects the root and
 * the three views with ids, and the constructor passes them to the abstract base in the base's own
 * order. There are no variables; the dirty flag only tracks requested rebinds, set by
 * invalidateAll and cleared by executeBindings under a lock on this object.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.talravan.R;

public class WebviewFragmentBindingImpl extends WebviewFragmentBinding {
  /**
   * toolbar, webview and progress get slots 1, 2 and 3; slot 0 is the root layout kept in
   * mboundView0.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.webview, 2);
    sViewsWithIds.put(R.id.progress, 3);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WebviewFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  public WebviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes progress, toolbar and webview in that order, so slots 3, 1 and 2 are passed
    // in that order.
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
