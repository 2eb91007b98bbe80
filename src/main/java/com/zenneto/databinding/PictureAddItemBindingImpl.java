/*
 * Binds the picture_add_item layout so that a click on it calls onClickOnAddPicture on the current
 * PictureScreenViewModel. The constructor maps the single view, creates the click callback and
 * invalidates everything. setPictureScreenViewModel and invalidateAll raise bits in mDirtyFlags
 * and request a rebind, and executeBindings later consumes those bits. The listener is attached
 * only when bit 0x2 is set, and only invalidateAll sets that bit.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.generated.callback.OnClickListener;
import com.zenneto.ui.picture.PictureScreenViewModel;

public class PictureAddItemBindingImpl extends PictureAddItemBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // variables
  @Nullable
  public final View.OnClickListener mCallback23;

  public PictureAddItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root for 1 bound view; with no included layouts or id table,
    // bindings[0] is that layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public PictureAddItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        );
    // Clears the tag that data binding placed on the view while mapping it.
    this.pictureAddLayout.setTag(null);

    setRootTag(root);
    // listeners
    mCallback23 = new OnClickListener(this, 1);
    // Runs after the callback field is assigned, so the first binding pass attaches a ready
    // listener; it replaces the initial all-ones flags with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 bit is overwritten; executeBindings does not act
      // on that bit.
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
    // 19 is the id this binding uses for the PictureScreenViewModel variable; any other id leaves
    // the binding unchanged and returns false.
    if (19 == variableId) {
      setPictureScreenViewModel((PictureScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setPictureScreenViewModel(@Nullable PictureScreenViewModel PictureScreenViewModel) {
    this.mPictureScreenViewModel = PictureScreenViewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as changed, but no view depends on it; the click handler
      // reads mPictureScreenViewModel at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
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
      // Reads and clears under the lock, so a setter that runs during this pass re-marks its bit
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.pictureAddLayout.setOnClickListener(mCallback23);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;
    // pictureScreenViewModel != null
    boolean pictureScreenViewModelJavaLangObjectNull = false;

    pictureScreenViewModelJavaLangObjectNull = (pictureScreenViewModel) != (null);
    // A click before any view model is set, or after null is set, does nothing.
    if (pictureScreenViewModelJavaLangObjectNull) {
      pictureScreenViewModel.onClickOnAddPicture();
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pictureScreenViewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
