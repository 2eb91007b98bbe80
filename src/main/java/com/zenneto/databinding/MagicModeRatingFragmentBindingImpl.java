/*
 * Connects the rating layout to the profile screen view model. It fills five percent labels with
 * text, five progress bars with integer values, and a title label and an animated title percent,
 * all taken from the rating inside the view model's profile LiveData. The constructor resolves
 * every view into a 32-slot array with mapBindings, hands the slots to the base class and calls
 * invalidateAll so the first pass writes all values. Changes reach the views only through
 * mDirtyFlags: setting the view model sets bit 0x2, a LiveData update sets bit 0x1 and
 * invalidateAll sets bit 0x4. executeBindings then consumes the flags, re-reads the chain from
 * view model to rating, re-registers the LiveData and writes every bound view.
 */
package com.zenneto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.R$id;

public class MagicModeRatingFragmentBindingImpl extends MagicModeRatingFragmentBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource ID rather than by binding tag, each mapped to its slot in the
        // bindings array. Slots 13 to 31 hold the static blocks, labels, loader and error text.
        // Slot 0 is the root, and slots 1 to 12 are the twelve views whose tags the constructor
        // clears and whose values executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R$id.data_bloc lands in bindings[13], which the constructor passes on as a
        // ConstraintLayout.
        sViewsWithIds.put(R$id.data_bloc, 13);
        sViewsWithIds.put(R$id.desc, 14);
        sViewsWithIds.put(R$id.bloc_writing, 15);
        sViewsWithIds.put(R$id.writing_rating_text, 16);
        sViewsWithIds.put(R$id.writing_label, 17);
        sViewsWithIds.put(R$id.bloc_soft, 18);
        sViewsWithIds.put(R$id.soft_rating_text, 19);
        sViewsWithIds.put(R$id.soft_label, 20);
        sViewsWithIds.put(R$id.bloc_scamp, 21);
        sViewsWithIds.put(R$id.scamp_rating_text, 22);
        sViewsWithIds.put(R$id.scamp_label, 23);
        sViewsWithIds.put(R$id.bloc_original, 24);
        sViewsWithIds.put(R$id.original_rating_text, 25);
        sViewsWithIds.put(R$id.original_label, 26);
        sViewsWithIds.put(R$id.bloc_adventurous, 27);
        sViewsWithIds.put(R$id.adventurous_rating_text, 28);
        sViewsWithIds.put(R$id.adventurous_label, 29);
        sViewsWithIds.put(R$id.loader, 30);
        sViewsWithIds.put(R$id.error_text, 31);
    }
    /**
     * Root ConstraintLayout taken from slot 0; the base class has no field for it, so it is kept
     * here to clear its tag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array is sized at 32 because the highest slot used is 31. mapBindings walks the view
     * tree under root and fills each slot either from a binding tag or from sViewsWithIds.
     */
    public MagicModeRatingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public MagicModeRatingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class that one observable is tracked: the profile LiveData at local
        // field 0. Every other argument is a slot cast to the view type the base class expects, so
        // a view of a different type in the layout fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // Clears the tag that mapBindings used to locate each bound view, leaving the tag free
        // once mapping is done.
        this.adventurousPercent.setTag(null);
        this.adventurousProgress.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.originalPercent.setTag(null);
        this.originalProgress.setTag(null);
        this.scampPercent.setTag(null);
        this.scampProgress.setTag(null);
        this.softPercent.setTag(null);
        this.softProgress.setTag(null);
        this.title.setTag(null);
        this.titlePercent.setTag(null);
        this.writingPercent.setTag(null);
        this.writingProgress.setTag(null);
        // setRootTag stores this binding on the root so the library can return it for that view
        // later. invalidateAll then marks everything dirty and schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x4, which in this class only invalidateAll sets. It falls inside the 0x7 mask
     * tested by executeBindings, so the next pass rewrites every view even if neither the view
     * model nor its data changed. Plain assignment is enough because this bit alone already forces
     * a full write.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The field starts with all bits set and the
     * constructor sets 0x4, so a new binding counts as pending until executeBindings first clears
     * the flags.
     */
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
     * Routes the layout variable with id 13 to the view model setter. Any other id returns false,
     * so callers can tell the layout has no such variable. A value of another type throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setMagicModeProfileScreenViewModel((com.zenneto.ui.profile.MagicModeProfileScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x2, so the pass that flag triggers reads the new
     * instance. notifyPropertyChanged(13) informs property listeners on this binding, and
     * requestRebind asks for executeBindings to run. Null is accepted; the next pass then writes
     * null text and zero progress.
     */
    public void setMagicModeProfileScreenViewModel(@Nullable com.zenneto.ui.profile.MagicModeProfileScreenViewModel MagicModeProfileScreenViewModel) {
        this.mMagicModeProfileScreenViewModel = MagicModeProfileScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. Local field 0, the LiveData registered in
     * executeBindings, is the only one; any other id returns false and marks nothing dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData((androidx.lifecycle.LiveData<com.zenneto.data.user.MagicModeProfileDataViewModel.MagicModeProfile>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0 and returns true, which tells the caller a rebind is needed.
     * Any other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData(androidx.lifecycle.LiveData<com.zenneto.data.user.MagicModeProfileDataViewModel.MagicModeProfile> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData, int fieldId) {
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
        // Copies and zeroes the flags under the lock. A change that arrives while views are being
        // written then sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when any link of the chain is null: progress bars get 0 and text
        // views get null. A missing profile or rating therefore blanks the views rather than
        // leaving old values.
        int magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetAdventurous = 0;
        java.lang.String magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetAdventurousPercent = null;
        java.lang.String magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetOriginalPercent = null;
        int magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetOriginal = 0;
        int magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetScamp = 0;
        java.lang.String magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetScampPercent = null;
        java.lang.String magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetSoftPercent = null;
        java.lang.Integer magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetTitlePercent = null;
        java.lang.String magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetTitle = null;
        int magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetSoft = 0;
        int magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetWriting = 0;
        java.lang.String magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetWritingPercent = null;
        com.zenneto.ui.profile.MagicModeProfileScreenViewModel magicModeProfileScreenViewModel = mMagicModeProfileScreenViewModel;
        androidx.lifecycle.LiveData magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = null;
        com.zenneto.data.base.BaseDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModel = null;
        com.zenneto.data.user.MagicModeProfileDataViewModel.MagicModeProfile magicModeProfileScreenViewModelMagicModeProfileDataGetValue = null;
        com.zenneto.data.user.rating.Rating magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating = null;

        // Any of the three bits forces a full re-read, because all twelve bound values hang off
        // the same chain. For example, a LiveData update leaves flags at 0x1, and 0x1 & 0x7 = 1
        // enters this block.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each step is null-checked. A null view model, data view model, LiveData, value
                // or rating stops the walk and leaves all later locals at their defaults.
                if (magicModeProfileScreenViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModel = magicModeProfileScreenViewModel.getMagicModeProfileDataViewModel();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = magicModeProfileScreenViewModelMagicModeProfileDataViewModel.getData();
                }
            // Observes the LiveData found in this pass under local field 0 and drops the
            // observation of any earlier instance. If the LiveData is null, only the removal
            // happens, so data from a replaced view model no longer triggers rebinds.
            updateLiveDataRegistration(0, magicModeProfileScreenViewModelMagicModeProfileDataViewModelData);


            // getValue gives only the current value; a LiveData that has not yet been given a
            // value returns null, and the views keep their defaults.
            if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelData != null) {
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValue = (com.zenneto.data.user.MagicModeProfileDataViewModel.MagicModeProfile) magicModeProfileScreenViewModelMagicModeProfileDataViewModelData.getValue();
            }


            if (magicModeProfileScreenViewModelMagicModeProfileDataGetValue != null) {
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating = magicModeProfileScreenViewModelMagicModeProfileDataGetValue.getRating();
            }


            // Each category yields an int for its progress bar and a String for its percent label,
            // while the title yields a String and its percent an Integer.
            if (magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating != null) {
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getAdventurous()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetAdventurous = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getAdventurous();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getOriginalPercent()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetOriginalPercent = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getOriginalPercent();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getOriginal()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetOriginal = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getOriginal();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getAdventurousPercent()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetAdventurousPercent = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getAdventurousPercent();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getScamp()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetScamp = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getScamp();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getScampPercent()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetScampPercent = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getScampPercent();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getSoftPercent()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetSoftPercent = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getSoftPercent();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getTitlePercent()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetTitlePercent = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getTitlePercent();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getTitle()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetTitle = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getTitle();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getSoft()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetSoft = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getSoft();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getWriting()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetWriting = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getWriting();
                // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().rating.getWritingPercent()
                magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetWritingPercent = magicModeProfileScreenViewModelMagicModeProfileDataGetValueRating.getWritingPercent();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Writes every bound view in one step. Each progress bar receives its category integer
            // and each percent label its String. The title percent goes through percentAnimation
            // in MagicModeHelperKt with the Integer read above, null included.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adventurousPercent, magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetAdventurousPercent);
            this.adventurousProgress.setProgress(magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetAdventurous);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPercent, magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetOriginalPercent);
            this.originalProgress.setProgress(magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetOriginal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scampPercent, magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetScampPercent);
            this.scampProgress.setProgress(magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetScamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.softPercent, magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetSoftPercent);
            this.softProgress.setProgress(magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetSoft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetTitle);
            com.zenneto.helper.MagicModeHelperKt.percentAnimation(this.titlePercent, magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetTitlePercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.writingPercent, magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetWritingPercent);
            this.writingProgress.setProgress(magicModeProfileScreenViewModelMagicModeProfileDataGetValueRatingGetWriting);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
        flag 1 (0x2L): magicModeProfileScreenViewModel
    flag mapping end*/
}
