/*
 * Connects one developer-setting row to a DevSettingsItem. Setting the item records a dirty flag
 * and asks for a rebind, and executeBindings later copies the item's texts, hint, colour, checked
 * state, editor action and visibilities into the five views. Two bit flags drive the work: 0x1
 * marks a new item, and 0x2 marks a full invalidation, which also attaches the button's click
 * listener and the switch's check listener. Those listeners route back into this object and
 * forward each event to whichever item is current at that moment. All reads and writes of the
 * flags happen under a lock on this object.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talravan.generated.callback.OnCheckedChangeListener;
import com.talravan.generated.callback.OnClickListener;

public class DevSettingItemBindingImpl extends DevSettingItemBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback11;
    public final android.widget.CompoundButton.OnCheckedChangeListener mCallback10;

    public DevSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views under the root into the array that the other constructor unpacks at
        // indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public DevSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the ConstraintLayout kept as mboundView0; indexes 1 to 5 are the key text,
        // value text, switch, edit text and button, in that order. A local field count of 0 means
        // no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.talravan.ui.base.customView.SwitchCompatCustom) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears each mapped view's tag.
        this.devSettingButton.setTag(null);
        this.devSettingEdittext.setTag(null);
        this.devSettingKey.setTag(null);
        this.devSettingSwitch.setTag(null);
        this.devSettingValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnCheckedChangeListener(this, 1);
        // The numbers 1 and 2 are source ids handed back to the _internalCallback methods, which
        // do not read them.
        mCallback11 = new OnClickListener(this, 2);
        // Leaves only flag 0x2 set, so the first pass attaches the listeners; because 0x2 also
        // matches the 0x3 checks, that pass writes default values while no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is absorbed into this value; the 0x3
                // checks in executeBindings still match 0x2 and rebind every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, whether 0x1 or 0x2, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 4 is accepted; any other id returns false and leaves the row unchanged, while a
        // value for id 4 that is not a DevSettingsItem throws ClassCastException at the cast.
        boolean variableSet = true;
        // 4 is the variable id of devSettingItem
        if (4 == variableId) {
            setDevSettingItem((com.talravan.helper.dev.DevSettingsHelper.DevSettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevSettingItem(com.talravan.helper.dev.DevSettingsHelper.DevSettingsItem DevSettingItem) {
        // Stored before the flag is raised, so the rebind that the flag triggers reads this item;
        // null is accepted and later resets the views to default values.
        this.mDevSettingItem = DevSettingItem;
        synchronized(this) {
            // ORing keeps a pending 0x2. Right after construction, for example, the flags go from
            // 0x2 to 0x3, so the next pass both attaches listeners and copies values; a later item
            // change alone gives 0x1 and skips the listener step.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a setter that runs during this
            // pass raises a fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int devSettingItemValueColor = 0;
        int devSettingItemValueVisibility = 0;
        java.lang.String devSettingItemButtonTitle = null;
        boolean devSettingItemSwitchIsChecked = false;
        kotlin.jvm.functions.Function1<android.widget.TextView,kotlin.Unit> devSettingItemEditTextOnEditorAction = null;
        java.lang.String devSettingItemValueString = null;
        java.lang.String devSettingItemEditTextValue = null;
        java.lang.String devSettingItemEditTextHint = null;
        int devSettingItemButtonVisibility = 0;
        int devSettingItemSwitchVisibility = 0;
        java.lang.String devSettingItemKey = null;
        int devSettingItemEditTextVisibility = 0;
        // Read once into a local, so every value below comes from the same item.
        com.talravan.helper.dev.DevSettingsHelper.DevSettingsItem devSettingItem = mDevSettingItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null texts, unchecked, colour 0
                // and visibility 0, which equals View.VISIBLE, so every view is shown with empty
                // content.
                if (devSettingItem != null) {
                    // read devSettingItem.valueColor
                    devSettingItemValueColor = devSettingItem.getValueColor(getRoot().getContext());
                    // read devSettingItem.valueVisibility
                    devSettingItemValueVisibility = devSettingItem.getValueVisibility();
                    // read devSettingItem.buttonTitle
                    devSettingItemButtonTitle = devSettingItem.getButtonTitle();
                    // read devSettingItem.switchIsChecked
                    devSettingItemSwitchIsChecked = ViewDataBinding.safeUnbox(devSettingItem.getSwitchIsChecked());
                    // read devSettingItem.editTextOnEditorAction
                    devSettingItemEditTextOnEditorAction = devSettingItem.getEditTextOnEditorAction();
                    // read devSettingItem.valueString
                    devSettingItemValueString = devSettingItem.getValueString();
                    // read devSettingItem.editTextValue
                    devSettingItemEditTextValue = devSettingItem.getEditTextValue();
                    // read devSettingItem.editTextHint
                    devSettingItemEditTextHint = devSettingItem.getEditTextHint();
                    // read devSettingItem.buttonVisibility
                    devSettingItemButtonVisibility = devSettingItem.getButtonVisibility();
                    // read devSettingItem.switchVisibility
                    devSettingItemSwitchVisibility = devSettingItem.getSwitchVisibility();
                    // read devSettingItem.key
                    devSettingItemKey = devSettingItem.getKey();
                    // read devSettingItem.editTextVisibility
                    devSettingItemEditTextVisibility = devSettingItem.getEditTextVisibility();
                }
        }
        // Listeners are attached only on a full invalidation, not on every item change; because
        // they read mDevSettingItem when fired, they need no re-attaching when the item is
        // replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            this.devSettingButton.setOnClickListener(mCallback11);
            // No inverse listener is passed, so no two-way binding value is fed back; a check
            // change reaches the item only through mCallback10.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.devSettingSwitch, mCallback10, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devSettingButton, devSettingItemButtonTitle);
            this.devSettingButton.setVisibility(devSettingItemButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devSettingEdittext, devSettingItemEditTextValue);
            this.devSettingEdittext.setHint(devSettingItemEditTextHint);
            this.devSettingEdittext.setVisibility(devSettingItemEditTextVisibility);
            com.talravan.extension.EditTextExtensionKt.onEditorAction(this.devSettingEdittext, devSettingItemEditTextOnEditorAction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devSettingKey, devSettingItemKey);
            com.talravan.ui.base.customView.SwitchCompatCustomKt.setCheckedWithoutNotify(this.devSettingSwitch, devSettingItemSwitchIsChecked);
            this.devSettingSwitch.setVisibility(devSettingItemSwitchVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.devSettingValue, devSettingItemValueString);
            this.devSettingValue.setTextColor(devSettingItemValueColor);
            this.devSettingValue.setVisibility(devSettingItemValueVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // devSettingItem.onCheckedChanged(isChecked)
        boolean devSettingItemOnCheckedChangedIsChecked = callbackArg_1;
        // devSettingItem != null
        boolean devSettingItemJavaLangObjectNull = false;
        // devSettingItem
        com.talravan.helper.dev.DevSettingsHelper.DevSettingsItem devSettingItem = mDevSettingItem;



        devSettingItemJavaLangObjectNull = (devSettingItem) != (null);
        if (devSettingItemJavaLangObjectNull) {



            // The new checked state is forwarded as it is; the view argument and source id go
            // unused, and a change that arrives while no item is set is dropped.
            devSettingItem.onCheckedChanged(devSettingItemOnCheckedChangedIsChecked);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // devSettingItem != null
        boolean devSettingItemJavaLangObjectNull = false;
        // devSettingItem
        com.talravan.helper.dev.DevSettingsHelper.DevSettingsItem devSettingItem = mDevSettingItem;



        devSettingItemJavaLangObjectNull = (devSettingItem) != (null);
        if (devSettingItemJavaLangObjectNull) {




            // A click that arrives while no item is set is dropped.
            devSettingItem.onButtonClick();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so only the item setter and invalidateAll
        // mark this row dirty.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): devSettingItem
        flag 1 (0x2L): null
    flag mapping end*/
}
