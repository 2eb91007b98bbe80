/*
 * Maps the picture_gallery_fragment views into the base binding fields without binding any
 * expressions. The static table assigns each child id to a slot in the bindings array, and the
 * constructor reads those slots. executeBindings only clears the dirty flags, so a rebind changes
 * nothing on screen.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talravan.pagerindicator.PagerIndicator;
import com.zenneto.R$id;
import com.zenneto.ui.base.customView.ViewPagerClickableLooping;

public class PictureGalleryFragmentBindingImpl extends PictureGalleryFragmentBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps four view ids to slots 1 to 4 of the bindings array; slot 0 is the root, which is why
    // mapBindings is sized for 5 views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R$id.toolbar, 1);
    sViewsWithIds.put(R$id.pseudo, 2);
    sViewsWithIds.put(R$id.viewpager, 3);
    sViewsWithIds.put(R$id.pager_indicator, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public PictureGalleryFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public PictureGalleryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: slot 4 is the pager
    // indicator and slot 1 the toolbar.
    super(bindingComponent, root, 0
        , (PagerIndicator) bindings[4]
        , (TextView) bindings[2]
        , (Toolbar) bindings[1]
        , (ViewPagerClickableLooping) bindings[3]
        );
    // The root is kept only in this class, because the superclass has no field for it.
    this.mboundView0 = (ConstraintLayout) bindings[0];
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any id without storing the value, because this layout declares no
    // variables.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view is bound from flag 0x1, so a pass only clears the flags, after which
    // hasPendingBindings reports false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
