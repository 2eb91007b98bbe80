/*
 * Binds the user list fragment layout to a UserListViewModel and a user type string. The
 * constructor maps the layout's views into a nine-slot array, passes them to the superclass and
 * calls invalidateAll, so the first pass binds everything. The two setters and the users LiveData
 * observer each set a bit in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings takes and clears those bits, then walks from the view model to its users
 * LiveData, its current value and that value's list, null-checking each step, and passes the list
 * and user type to UserAdapterKt.bindViewModels for the list view.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;

public class UserListFragmentBindingImpl extends UserListFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, slots 2 to 8; slots 0 and 1 are not
        // listed here, and the constructor reads them as the root layout and the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_animation, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.pull_to_refresh, 5);
        sViewsWithIds.put(R.id.loader_more, 6);
        sViewsWithIds.put(R.id.loader, 7);
        sViewsWithIds.put(R.id.error_container, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UserListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the size of the bindings array, covering slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public UserListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the users LiveData, watched as field
        // 0. Slot 2 is wrapped with ToolbarAnimationBlocBinding.bind only when that view was
        // found; otherwise null is passed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (com.zenneto.ui.base.customView.RecyclerViewCustom) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , bindings[2] != null ? ToolbarAnimationBlocBinding.bind((android.view.View) bindings[2]) : null
            );
        this.list.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 alone falls inside the 0xf mask in
                // executeBindings, so it forces a full read of the model chain and a call to
                // bindViewModels.
                mDirtyFlags = 0x8L;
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

    /**
     * Id 31 goes to setUserListViewModel and id 33 to setUserType, and both return true. Any other
     * id changes nothing and returns false, so the caller knows this layout lacks that variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setUserListViewModel((com.zenneto.ui.user.userlist.UserListViewModel) variable);
        }
        else if (33 == variableId) {
            setUserType((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserListViewModel(@Nullable com.zenneto.ui.user.userlist.UserListViewModel UserListViewModel) {
        this.mUserListViewModel = UserListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setUserType(@Nullable java.lang.String UserType) {
        this.mUserType = UserType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the users LiveData registered in executeBindings, is observed; any
        // other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUserListViewModelUsers((androidx.lifecycle.LiveData<com.zenneto.data.user.userlist.UserListDao.UserViewModelResponse>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUserListViewModelUsers(androidx.lifecycle.LiveData<com.zenneto.data.user.userlist.UserListDao.UserViewModelResponse> UserListViewModelUsers, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives mid-bind
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenneto.ui.user.userlist.UserListViewModel userListViewModel = mUserListViewModel;
        java.lang.String userType = mUserType;
        java.util.List<com.zenneto.ui.user.UserViewModel> com1UserViewModels1SafeUserViewModelListNull = null;
        androidx.lifecycle.LiveData<com.zenneto.data.user.userlist.UserListDao.UserViewModelResponse> userListViewModelUsers = null;
        com.zenneto.data.user.userlist.UserListDao.UserViewModelResponse com1UserViewModels1 = null;

        // The mask 0xf covers all four bits, so any change re-reads the whole chain. For example,
        // setUserType alone sets 0x4, and 0x4 & 0xf is nonzero, so the users list is read again
        // too.
        if ((dirtyFlags & 0xfL) != 0) {



                if (userListViewModel != null) {
                    // read userListViewModel.users
                    userListViewModelUsers = userListViewModel.getUsers();
                }
                // Registration runs even when the view model or its LiveData is null, pointing
                // local field 0 at whatever the current model supplies.
                updateLiveDataRegistration(0, userListViewModelUsers);


                if (userListViewModelUsers != null) {
                    // read userListViewModel.users.getValue()
                    com1UserViewModels1 = userListViewModelUsers.getValue();
                }


                if (com1UserViewModels1 != null) {
                    // read userListViewModel.users.getValue().getList()
                    com1UserViewModels1SafeUserViewModelListNull = com1UserViewModels1.getList();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.zenneto.ui.user.userlist.UserAdapterKt.bindViewModels(this.list, userListViewModel, com1UserViewModels1SafeUserViewModelListNull, userType);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x8 before the first
     * bind.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): userListViewModel.users
        flag 1 (0x2L): userListViewModel
        flag 2 (0x4L): userType
        flag 3 (0x8L): null
    flag mapping end*/
}
