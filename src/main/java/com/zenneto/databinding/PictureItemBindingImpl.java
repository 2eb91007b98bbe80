/*
 * Binds one picture_item row from a UserPicture. It loads the picture's small URL into the image
 * and toggles the cover, other, valid and not-valid views from its flags. Clicks on the root go to
 * the PictureScreenViewModel together with that picture. Setters mark bits in mDirtyFlags and
 * request a rebind, and executeBindings reads and clears the bits and updates only what they
 * cover. Bit 0x1 is the picture, 0x2 the view model and 0x4 the one-time listener setup from
 * invalidateAll.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneto.data.user.picture.UserPicture;
import com.zenneto.generated.callback.OnClickListener;
import com.zenneto.helper.BindingHelperKt;
import com.zenneto.helper.picture.coil.CoilHelperKt;
import com.zenneto.ui.picture.PictureScreenViewModel;

public class PictureItemBindingImpl extends PictureItemBinding implements OnClickListener.Listener {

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
  public final View.OnClickListener mCallback10;

  public PictureItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six views map to slots 0 to 5; with no id table, all of them are tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public PictureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 2 becomes pictureValid and slot 5
    // pictureNotValid.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[2]
        );
    this.layout_2.setTag(null);
    this.picture.setTag(null);
    this.pictureIcCover.setTag(null);
    this.pictureIcOther.setTag(null);
    this.pictureNotValid.setTag(null);
    this.pictureValid.setTag(null);

    setRootTag(root);
    // listeners
    mCallback10 = new OnClickListener(this, 1);
    // Runs after mCallback10 is created, so the first pass attaches a ready listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only 0x4, but executeBindings tests 0x5 for the picture-driven views, so a full
      // invalidation refreshes them too.
      mDirtyFlags = 0x4L;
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
    // 27 selects the UserPicture variable and 19 the view model; any other id returns false.
    if (27 == variableId) {
      setUserPicture((UserPicture) variable);
    }
    else if (19 == variableId) {
      setPictureScreenViewModel((PictureScreenViewModel) variable);
    }
    else {
      variableSet = false;
    }
          return variableSet;
  }

  @Override
  public void setUserPicture(@Nullable UserPicture UserPicture) {
    this.mUserPicture = UserPicture;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setPictureScreenViewModel(@Nullable PictureScreenViewModel PictureScreenViewModel) {
    this.mPictureScreenViewModel = PictureScreenViewModel;
    synchronized(this) {
      // No view depends on the view model, so bit 0x2 causes no view updates; the click handler
      // reads the field when the click happens.
      mDirtyFlags |= 0x2L;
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
      // Reading and clearing under the lock means a setter called during this pass sets its bit
      // again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // userPictureCover
        boolean userPictureCover = false;
        // userPictureValid
        boolean userPictureValid = false;
        // !userPictureCover
        boolean userPictureCover1 = false;
        // userPictureSmall
        java.lang.String userPictureSmall = null;
        // userPicture
        UserPicture userPicture = mUserPicture;
        // !userPictureValid
        boolean userPictureValid2 = false;

        // Mask 0x5 matches either a picture change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null picture, valid and cover stay false and the URL stays null, so
                // pictureIcOther and pictureNotValid get true and the other two get false.
                if (userPicture != null) {
                    userPictureValid = userPicture.getValid();
                    userPictureCover = userPicture.getCover();
                    userPictureSmall = userPicture.getUrlSmall();
                }
                // The icons and overlays are paired opposites; for example, a cover picture gives
                // pictureIcCover true and pictureIcOther false.
                userPictureCover1 = !userPictureCover;
                userPictureValid2 = !userPictureValid;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidation; the same listener then serves every later
            // picture, because it reads the fields at click time.
            this.layout_2.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The arguments after the URL are fixed for every row; only the URL varies with the
            // picture.
            CoilHelperKt.loadWithCoil(this.picture, userPictureSmall, false, null, false, false);
            BindingHelperKt.setVisibility(this.pictureIcCover, userPictureCover);
            BindingHelperKt.setVisibility(this.pictureIcOther, userPictureCover1);
            BindingHelperKt.setVisibility(this.pictureNotValid, userPictureValid2);
            BindingHelperKt.setVisibility(this.pictureValid, userPictureValid);
        }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    UserPicture userPicture = mUserPicture;
    PictureScreenViewModel pictureScreenViewModel = mPictureScreenViewModel;

    // Only a missing view model skips the call; the picture is passed on even when it is null.
    if (pictureScreenViewModel != null) {
        pictureScreenViewModel.onClickPictureToEdit(userPicture);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): userPicture
      flag 1 (0x2L): pictureScreenViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
