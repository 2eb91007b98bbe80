/*
 * Binds the thread list layout to a ThreadListScreenViewModel: the view model's title LiveData
 * fills the title text, and a click on the image view calls onClickThreadsFilter. The setter and
 * LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits, re-registers the title LiveData in slot 0, attaches the click listener only on a
 * full rebind and sets the text. The click handler reads the view model at click time, so a later
 * setter call takes effect without reattaching the listener.
 */
package com.talravan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.talravan.R;
import com.talravan.generated.callback.OnClickListener;
import com.talravan.ui.thread.list.ThreadListScreenViewModel;

public class ThreadListFragmentBindingImpl extends ThreadListFragmentBinding implements OnClickListener.Listener {

    /**
     * Only the toolbar (index 3) and the compose view (index 4) are found by id. Indices 0 to 2
     * are the root, the clickable image and the title.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.thread_list_compose, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;
    /**
     * Created with this binding as its listener and source id 1. It is the only callback here, so
     * _internalCallbackOnClick does not check sourceId.
     */
    public final View.OnClickListener mCallback9;

    public ThreadListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public ThreadListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ComposeView) bindings[4]
            , (TextView) bindings[2]
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first binding pass has a non-null listener to attach.
        mCallback9 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 19 is the variable id of threadListScreenViewModel. Other ids return false.
        if (19 == variableId) {
            setThreadListScreenViewModel((ThreadListScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThreadListScreenViewModel(@Nullable ThreadListScreenViewModel ThreadListScreenViewModel) {
        this.mThreadListScreenViewModel = ThreadListScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the title LiveData, and field id 0 below is its value change, which
                // sets bit 0x1.
                return onChangeThreadListScreenViewModelTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeThreadListScreenViewModelTitle(LiveData<String> ThreadListScreenViewModelTitle, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String threadListScreenViewModelTitleGetValue = null;
        ThreadListScreenViewModel threadListScreenViewModel = mThreadListScreenViewModel;
        LiveData<String> threadListScreenViewModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (threadListScreenViewModel != null) {
                    // read threadListScreenViewModel.title
                    threadListScreenViewModelTitle = threadListScreenViewModel.getTitle();
                }
            // Passing null drops the observer on a previous view model's title when the view model
            // is replaced or cleared.
            updateLiveDataRegistration(0, threadListScreenViewModelTitle);

            // With no view model or no title LiveData, the value stays null and the title text is
            // cleared.
            if (threadListScreenViewModelTitle != null) {
                // read threadListScreenViewModel.title.getValue()
                threadListScreenViewModelTitleGetValue = threadListScreenViewModelTitle.getValue();
            }
        }
        // The listener never depends on the view model, so only a full rebind attaches it. For
        // example, after the setter the flags are 0x2, 0x2 & 0x4 is 0, and the listener is left as
        // it is.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.title, threadListScreenViewModelTitleGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A click before any view model is set, or after it is set to null, does nothing.
        ThreadListScreenViewModel threadListScreenViewModel = mThreadListScreenViewModel;
        // threadListScreenViewModel != null
        boolean threadListScreenViewModelJavaLangObjectNull = false;

        threadListScreenViewModelJavaLangObjectNull = (threadListScreenViewModel) != (null);
        if (threadListScreenViewModelJavaLangObjectNull) {

            threadListScreenViewModel.onClickThreadsFilter();
        }
    }

    // 0x1: title changed, 0x2: view model set, 0x4: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
