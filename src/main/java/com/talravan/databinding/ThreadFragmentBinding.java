package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

/**
 * Base binding for thread_fragment. It holds the toolbar views, the thread picture and pseudo, a
 * ComposeView and a view used as the snackbar position.
 */
public abstract class ThreadFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View snackbarPositionThread;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView threadCompose;
    @NonNull
    public final android.widget.ImageView threadPicture;
    @NonNull
    public final com.talravan.ui.base.customView.RoundedLayout threadPictureContainer;
    @NonNull
    public final android.widget.TextView threadPseudo;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.LinearLayout toolbarContainer;
    // variables
    @Nullable
    public com.talravan.ui.thread.ThreadScreenViewModel mThreadScreenViewModel;

    /**
     * The view arguments are stored as given. A generated subclass supplies them in this parameter
     * order.
     */
    public ThreadFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.view.View snackbarPositionThread, androidx.compose.ui.platform.ComposeView threadCompose, android.widget.ImageView threadPicture, com.talravan.ui.base.customView.RoundedLayout threadPictureContainer, android.widget.TextView threadPseudo, androidx.appcompat.widget.Toolbar toolbar, android.widget.LinearLayout toolbarContainer) {
       super(bindingComponent, root, localFieldCount);

               this.snackbarPositionThread = snackbarPositionThread;
               this.threadCompose = threadCompose;
               this.threadPicture = threadPicture;
               this.threadPictureContainer = threadPictureContainer;
               this.threadPseudo = threadPseudo;
               this.toolbar = toolbar;
               this.toolbarContainer = toolbarContainer;
    }

   /**
    * Inflates the binding, attaching it to the given parent if requested.
    *
    * @param inflater The LayoutInflater used to inflate the view hierarchy.
    * @return The root binding.
    */
    @NonNull
    public static ThreadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot) {
        // Uses the default DataBindingComponent and passes the attach choice through unchanged.
        return inflate(inflater, rootView, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the binding, attaching it to the given parent if requested.
    *
    * @param inflater The LayoutInflater used to inflate the view hierarchy.
    * @param bindingComponent The mechanism to get DataBinder components.
    * @return The root binding.
    */
    @Deprecated
    @NonNull
    public static ThreadFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup rootView, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because thread_fragment is inflated through data binding, which returns
        // this binding type for that layout.
        return ((ThreadFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thread_fragment, rootView, attachToRoot, bindingComponent));
    }

    /**
     * Implementations store the view model in mThreadScreenViewModel and schedule a rebind. Null
     * is allowed.
     */
    public abstract void setThreadScreenViewModel(@Nullable com.talravan.ui.thread.ThreadScreenViewModel threadScreenViewModel);
}
