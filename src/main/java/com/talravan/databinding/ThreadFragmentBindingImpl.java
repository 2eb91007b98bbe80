/*
 * Binds the thread screen layout to a ThreadScreenViewModel. The thread data LiveData held by that
 * view model supplies three things: the user's small cover URL for the picture, whether the
 * picture container is visible, and the pseudo text. Setting the view model, or a change reported
 * by the observed LiveData, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the instance lock, walks the null-guarded chain from view
 * model to data view model, data, user and summary, re-registers the LiveData in slot 0 and pushes
 * the results to the views.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.talravan.R;
import com.talravan.data.base.BaseDataViewModel;
import com.talravan.data.user.User;
import com.talravan.data.user.user.UserSummary;
import com.talravan.helper.BindingHelperKt;
import com.talravan.helper.picture.coil.CoilHelperKt;
import com.talravan.ui.base.customView.RoundedLayout;
import com.talravan.ui.thread.ThreadScreenViewModel;

public class ThreadFragmentBindingImpl extends ThreadFragmentBinding {

    /**
     * Maps the ids of views that have no binding expression to their index in the bindings array:
     * toolbar 4, container 5, snackbar anchor 6, compose view 7.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_container, 5);
        sViewsWithIds.put(R.id.snackbar_position_thread, 6);
        sViewsWithIds.put(R.id.thread_compose, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ThreadFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array length. Index 0 is the root, 1 to 3 are the bound views, and 4
        // to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public ThreadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Slot 0 is the thread data LiveData, which
        // updateLiveDataRegistration and onFieldChange both refer to.
        super(bindingComponent, root, 1
            , (View) bindings[6]
            , (ComposeView) bindings[7]
            , (ImageView) bindings[2]
            , (RoundedLayout) bindings[1]
            , (TextView) bindings[3]
            , (Toolbar) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these bound views, now that each view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.threadPicture.setTag(null);
        this.threadPictureContainer.setTag(null);
        this.threadPseudo.setTag(null);
        setRootTag(root);
        // Runs after field initialisation, so mDirtyFlags ends up as 0x4. The first binding pass
        // then writes null or false into every view even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes the 0x7 mask and
                // forces every update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 is the variable id of threadScreenViewModel. Any other id returns false so the caller
        // knows the variable is not part of this layout.
        if (20 == variableId) {
            setThreadScreenViewModel((ThreadScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThreadScreenViewModel(@Nullable ThreadScreenViewModel ThreadScreenViewModel) {
        this.mThreadScreenViewModel = ThreadScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(20) tells observers of this binding that the variable changed.
        // requestRebind then schedules executeBindings, which reads the field stored above.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Changes from any other slot are ignored and do not
        // trigger a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeThreadScreenViewModelThreadDataViewModelData((LiveData<com.talravan.data.thread.Thread>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThreadScreenViewModelThreadDataViewModelData(LiveData<com.talravan.data.thread.Thread> ThreadScreenViewModelThreadDataViewModelData, int fieldId) {
        // Field id 0 is the whole-value change reported by a LiveData. Returning true lets the
        // base class request a rebind with the 0x1 bit set.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset as one step under the lock, so bits set by another thread
        // during this pass stay set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String threadPseudoText = null;
        boolean threadDataNeedPicture = false;
        com.talravan.data.thread.Thread threadData = null;
        ThreadScreenViewModel threadScreenViewModel = mThreadScreenViewModel;
        BaseDataViewModel threadDataViewModel = null;
        String threadPictureUrl = null;
        LiveData<com.talravan.data.thread.Thread> threadDataViewModelData = null;
        User threadDataUser = null;
        UserSummary threadDataUserSummary = null;

        // Any of the three bits recomputes the whole chain. For example, flags 0x1 after a data
        // change still re-read the view model and its data view model.
        if ((dirtyFlags & 0x7L) != 0) {

                if (threadScreenViewModel != null) {
                    // read threadScreenViewModel.threadDataViewModel
                    threadDataViewModel = threadScreenViewModel.getThreadDataViewModel();
                }

                if (threadDataViewModel != null) {
                    // read threadScreenViewModel.threadDataViewModel.data
                    threadDataViewModelData = threadDataViewModel.getData();
                }
            // Called even with null, so the LiveData from a replaced or cleared view model stops
            // being observed.
            updateLiveDataRegistration(0, threadDataViewModelData);

            if (threadDataViewModelData != null) {
                // read threadScreenViewModel.threadDataViewModel.data.getValue()
                threadData = threadDataViewModelData.getValue();
            }

            // With no thread value, needPicture stays false and user stays null. The picture
            // container is then hidden and the pseudo text cleared.
            if (threadData != null) {
                // read threadScreenViewModel.threadDataViewModel.data.getValue().needPicture()
                threadDataNeedPicture = threadData.needPicture();
                // read threadScreenViewModel.threadDataViewModel.data.getValue().getUser()
                threadDataUser = threadData.getUser();
            }

            if (threadDataUser != null) {
                // read threadScreenViewModel.threadDataViewModel.data.getValue().getUser().getCoverSmall()
                threadPictureUrl = threadDataUser.getCoverSmall();
                // read threadScreenViewModel.threadDataViewModel.data.getValue().getUser().getSummary()
                threadDataUserSummary = threadDataUser.getSummary();
            }

            if (threadDataUserSummary != null) {
                // read threadScreenViewModel.threadDataViewModel.data.getValue().getUser().getSummary().getPseudo()
                threadPseudoText = threadDataUserSummary.getPseudo();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The URL is null whenever any link in the chain was null. The same mask as the read
            // block keeps the views in step with the values just computed.
            CoilHelperKt.loadWithCoil(threadPicture, threadPictureUrl, false, null, false, false);
            BindingHelperKt.setVisibility(threadPictureContainer, threadDataNeedPicture);
            this.threadPseudo.setText(threadPseudoText);
        }
    }
    // 0x1: thread data changed, 0x2: view model set, 0x4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
