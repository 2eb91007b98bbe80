/*
 * Binds the profile-criteria bottom sheet layout to its views, with no variables to bind. The
 * constructors collect the inflated views into an array by slot and hand them to the parent class.
 * invalidateAll sets the dirty flag and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reads it; all three lock on this object.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.talravan.R;

public class MagicSearchGeneratorProfileCriteriaBsdBindingImpl extends MagicSearchGeneratorProfileCriteriaBsdBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, read into mboundView0
   * below.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.magic_search_generator_profile_criteria_content, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.topBar, 4);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MagicSearchGeneratorProfileCriteriaBsdBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at index 0, plus the four ids above at indices 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  public MagicSearchGeneratorProfileCriteriaBsdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.TextView) bindings[3]
      , (android.widget.ImageView) bindings[4]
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
  /**
   * Any nonzero value means a rebind is pending; the constructor's invalidateAll replaces this
   * start value with 1, and executeBindings resets it to 0.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
