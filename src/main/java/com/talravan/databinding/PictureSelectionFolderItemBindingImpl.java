/*
 * Concrete binding that renders one folder entry in either dropdown or non-dropdown form, chosen
 * by the isDropdownView flag. Each setter adds its bit to mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits, recomputes only the values whose inputs changed,
 * and writes only the views whose masks match. Text color depends on all three variables,
 * alignment and image visibility depend on the folder and the dropdown flag, and the name and
 * preview image depend on the folder alone.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talravan.R;
import com.talravan.helper.BindingHelperKt;
import com.talravan.helper.picture.coil.CoilHelperKt;

public class PictureSelectionFolderItemBindingImpl extends PictureSelectionFolderItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers container_picture_text at index 3, so mapBindings places that view in the slot the
     * constructor reads for containerPictureText.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_picture_text, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PictureSelectionFolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0, the image at 1, the text at 2 and the container at
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PictureSelectionFolderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.folderValue.setTag(null);
        this.itemPicture.setTag(null);
        // The root gets its own field here because the base class declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8L falls inside every mask used in executeBindings (0xfL, 0xeL and 0xaL), so a
            // full invalidation refreshes every bound view.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than the three listed leave variableSet false.
        boolean variableSet = true;
        // 12: id of isSelected, 6: id of folder, 11: id of isDropdownView
        if (12 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setFolder((com.talravan.data.picture.PictureSelectionFolder) variable);
        }
        else if (11 == variableId) {
            setIsDropdownView((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setFolder(com.talravan.data.picture.PictureSelectionFolder Folder) {
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsDropdownView(java.lang.Boolean IsDropdownView) {
        this.mIsDropdownView = IsDropdownView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        com.talravan.data.picture.PictureSelectionFolder folder = mFolder;
        java.lang.Boolean isDropdownView = mIsDropdownView;
        java.lang.String folderName = null;
        int folderTextAlignmentIsDropdownView = 0;
        int folderTextColorIsDropdownViewIsSelected;
        boolean folderIsPictureVisibilityIsDropdownView;
        java.lang.String folderPathFirstPicture;

        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox turns a null Boolean into false, so a flag that was never set behaves as
            // false.
            boolean isSelectedValue = safeUnbox(isSelected);
            boolean isDropdownViewValue = safeUnbox(isDropdownView);
            // Without a folder the color falls back to 0, and that value is still applied to the
            // text below.
            folderTextColorIsDropdownViewIsSelected = folder != null ? folder.getTextColor(isDropdownViewValue, isSelectedValue) : 0;
            // 0xeL matches a change to the folder, the dropdown flag or a full invalidation; a
            // change to isSelected alone (0x1L) skips this, and alignment and visibility then go
            // unchanged.
            if ((dirtyFlags & 0xeL) != 0 && folder != null) {
                folderTextAlignmentIsDropdownView = folder.getTextAlignment(isDropdownViewValue);
                folderIsPictureVisibilityIsDropdownView = folder.isPictureVisibility(isDropdownViewValue);
            } else {
                folderIsPictureVisibilityIsDropdownView = false;
            }
            // 0xaL matches only a folder change or a full invalidation; with a null folder, both
            // the name and the path stay null.
            if ((dirtyFlags & 0xaL) != 0 && folder != null) {
                folderPathFirstPicture = folder.getPathFirstPicture();
                folderName = folder.getName();
            } else {
                folderPathFirstPicture = null;
            }
        } else {
            folderPathFirstPicture = null;
            folderTextColorIsDropdownViewIsSelected = 0;
            folderTextAlignmentIsDropdownView = 0;
            folderIsPictureVisibilityIsDropdownView = false;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.folderValue, folderName);
            // Loads the folder's first picture path, which is null when no folder is set.
            CoilHelperKt.loadWithCoil(this.itemPicture, folderPathFirstPicture, false, null, false, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setTextAlignment exists only from API 17, so older platforms keep whatever alignment
            // the layout gives.
            if(getBuildSdkInt() >= 17) {
                this.folderValue.setTextAlignment(folderTextAlignmentIsDropdownView);
            }
            BindingHelperKt.setVisibility(this.itemPicture, folderIsPictureVisibilityIsDropdownView);
        }
        // Text color depends on every variable, so this block runs for any change. For example,
        // after only setIsSelected the flags are 0x1L, and this is the only block that runs.
        if ((dirtyFlags & 0xfL) != 0) {
            this.folderValue.setTextColor(folderTextColorIsDropdownViewIsSelected);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this value with
     * 0x8L.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): folder
        flag 2 (0x4L): isDropdownView
        flag 3 (0x8L): null
    flag mapping end*/
}
