/*
 * Implements the profile section binding with a dirty-flag scheme: each setter records a bit in
 * mDirtyFlags and requests a rebind, and executeBindings later does only the work those bits call
 * for. Bit 0x1 marks the user, 0x2 the view model, 0x4 the config field and 0x10 a full refresh
 * from invalidateAll. Only the user bit and a full refresh touch the views: they set the edit
 * icon's visibility and, on a full refresh, its click listener. The click callback reads the view
 * model and config field when the click happens.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenneto.R$id;
import com.zenneto.data.config.profileField.ConfigProfileField;
import com.zenneto.data.user.User;
import com.zenneto.generated.callback.OnClickListener;
import com.zenneto.ui.profile.MyProfileScreenViewModel;

public class ProfileViewSectionBindingImpl extends ProfileViewSectionBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps the title and container IDs to slots 2 and 3 of the bindings array; slots 0 and 1, the
    // root and the edit icon, are found through view tags, which the constructor then clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R$id.title, 2);
    sViewsWithIds.put(R$id.profile_section_container, 3);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @Nullable
  public final android.view.View.OnClickListener mCallback17;

  public ProfileViewSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array, one slot per bound view, which the other constructor
    // unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ProfileViewSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.edit.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback17 = new OnClickListener(this, 1);
    // Replaces the all-ones start value with the full-refresh bit, so the first executeBindings
    // attaches the listener and computes visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: pending setter bits can be dropped because bit 0x10 alone makes
        // every step of executeBindings run.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock the setters use, so a bit set on another thread is seen here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
      // Bit 0x1 makes executeBindings recompute the edit icon's visibility from the new user.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setMyProfileScreenViewModel(@Nullable MyProfileScreenViewModel MyProfileScreenViewModel) {
    this.mMyProfileScreenViewModel = MyProfileScreenViewModel;
    synchronized(this) {
      // No mask in executeBindings includes 0x2, so a new view model changes no view; it only
      // matters when the edit icon is clicked.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setConfigProfileField(@Nullable ConfigProfileField ConfigProfileField) {
    this.mConfigProfileField = ConfigProfileField;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setEditConfigProfileField(@Nullable ConfigProfileField EditConfigProfileField) {
    // Only stores the value; no dirty bit, notification or rebind follows.
    this.mEditConfigProfileField = EditConfigProfileField;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so there is no change
    // to report.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears under the lock, so setter calls made during the rest of this method
      // mark a fresh rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    User user = mUser;

    boolean userEditVisibility = false;
    if ((dirtyFlags & 0x11L) != 0) {

      if ((dirtyFlags & 0x11L) != 0) {
        // A null user leaves visibility false. For example, after setUser(u) only 0x1 is set: 0x1
        // & 0x11 is nonzero, so visibility comes from u.isEditVisibility(), while 0x1 & 0x10 is 0,
        // so the listener is left alone.
        if (user != null) {
          userEditVisibility = user.isEditVisibility();
        }
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Set only on a full refresh, because the listener object never changes after construction.
      this.edit.setOnClickListener(mCallback17);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      com.zenneto.helper.BindingHelperKt.setVisibility(this.edit, userEditVisibility);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Values are read at click time, so the latest setter values apply without a rebind; sourceId
    // is not checked because this binding creates a single callback, with ID 1.
    MyProfileScreenViewModel myProfileScreenViewModel = mMyProfileScreenViewModel;
    ConfigProfileField configProfileField = mConfigProfileField;
    boolean myProfileScreenViewModelJavaLangObjectNull = false;

    myProfileScreenViewModelJavaLangObjectNull = (myProfileScreenViewModel) != (null);
    // Without a view model the click does nothing; a null config field is still passed through.
    if (myProfileScreenViewModelJavaLangObjectNull) {
      myProfileScreenViewModel.onClickEditProfile(configProfileField);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
