/*
 * Renders one folder entry for the picture folder spinner, both as the collapsed view and as a
 * dropdown row, from the folder and the isSelected and isDropdownView flags. Each setter stores
 * its value and sets its own dirty bit. executeBindings takes and clears the bits under the lock,
 * computes only the values whose inputs changed, then applies them to the views. The folder
 * supplies the name, the first-picture path, the text color, the alignment and the picture
 * visibility; the last three also depend on the flags.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenneto.R$id;
import com.zenneto.data.picture.PictureSelectionFolder;
import com.zenneto.helper.BindingHelperKt;
import com.zenneto.helper.picture.coil.CoilHelperKt;

public class PictureSelectionFolderItemBindingImpl extends PictureSelectionFolderItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The container has no binding expression, so it is mapped by id into slot 3. Slots 0 to 2
        // hold the root, the picture and the text view, as the casts below show.
        sViewsWithIds.put(R$id.container_picture_text, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public PictureSelectionFolderItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PictureSelectionFolderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.folderValue.setTag(null);
        this.itemPicture.setTag(null);
        // The root is kept only so its tag can be cleared; no binding updates it afterwards.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaving only bit 3 makes every mask in executeBindings (0xf, 0xe, 0xa) match, so
                // the first pass sets every view property.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setIsSelected(Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setFolder(PictureSelectionFolder Folder) {
        this.mFolder = Folder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setIsDropdownView(Boolean IsDropdownView) {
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
        Boolean isSelected = mIsSelected;
        PictureSelectionFolder folder = mFolder;
        Boolean isDropdownView = mIsDropdownView;
        String folderName = null;
        boolean isSelectedBoolean = false;
        String folderPathFirstPicture = null;
        boolean isDropdownViewBoolean = false;
        int folderTextAlignment = 0;
        int folderTextColor = 0;
        boolean folderIsPictureVisibility = false;

        // Example: after only setIsSelected the flags are 0x1. This block runs and recomputes the
        // text color, but 0x1 & 0xe and 0x1 & 0xa are zero, so name, image, alignment and
        // visibility stay as they are. Text color depends on all three inputs, hence the full 0xf
        // mask.
        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox yields false for a null Boolean, so an unset flag behaves as false.
            isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
            isDropdownViewBoolean = ViewDataBinding.safeUnbox(isDropdownView);
            if (folder != null) {
                // With no folder the color stays 0, and that 0 is still applied to the text below.
                folderTextColor = folder.getTextColor(isDropdownViewBoolean, isSelectedBoolean);
            }
            // 0xe covers the folder, isDropdownView and initial bits, which are the inputs of
            // alignment and picture visibility.
            if ((dirtyFlags & 0xeL) != 0 && folder != null) {
                folderTextAlignment = folder.getTextAlignment(isDropdownViewBoolean);
                folderIsPictureVisibility = folder.isPictureVisibility(isDropdownViewBoolean);
            }
            // 0xa covers only the folder and initial bits, because name and first-picture path
            // depend on the folder alone.
            if ((dirtyFlags & 0xaL) != 0 && folder != null) {
                folderPathFirstPicture = folder.getPathFirstPicture();
                folderName = folder.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.folderValue, folderName);
            // Here the image source is a path string, where the local picture item passes a byte
            // array.
            CoilHelperKt.loadWithCoil(this.itemPicture, folderPathFirstPicture, false, null, false, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setTextAlignment requires API 17
            if (ViewDataBinding.getBuildSdkInt() >= 17) {
                this.folderValue.setTextAlignment(folderTextAlignment);
            }
            BindingHelperKt.setVisibility(this.itemPicture, folderIsPictureVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.folderValue.setTextColor(folderTextColor);
        }
    }
    // bit 0: isSelected, bit 1: folder, bit 2: isDropdownView, bit 3: initial binding
    public long mDirtyFlags = 0xffffffffffffffffL;
}
