/*
 * Binds a rating screen's views to the rating held by a MagicModeProfileScreenViewModel. It walks
 * from the view model through its profile data view model, user data view model and rating data
 * view model to a LiveData of RatingData, then copies the Rating's fields into five progress bars
 * with percent labels, a title text and an animated title percent. Every method shares a 3-bit
 * dirty mask: the view model setter sets 0x2, a LiveData emission sets 0x1 through onFieldChange,
 * and invalidateAll sets 0x4. After any of these a rebind is requested, and executeBindings takes
 * and clears the mask under the object lock, then rewrites every bound view from a fresh walk of
 * the chain.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class MagicModeRatingFragmentBindingImpl extends MagicModeRatingFragmentBinding  {

    /**
     * Maps the id of each view that has no binding expression to its slot in the bindings array,
     * here slots 13 to 31; slots 0 to 12 hold the root and the views that carry binding
     * expressions.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.data_bloc, 13);
        sViewsWithIds.put(R.id.desc, 14);
        sViewsWithIds.put(R.id.bloc_writing, 15);
        sViewsWithIds.put(R.id.writing_rating_text, 16);
        sViewsWithIds.put(R.id.writing_label, 17);
        sViewsWithIds.put(R.id.bloc_soft, 18);
        sViewsWithIds.put(R.id.soft_rating_text, 19);
        sViewsWithIds.put(R.id.soft_label, 20);
        sViewsWithIds.put(R.id.bloc_scamp, 21);
        sViewsWithIds.put(R.id.scamp_rating_text, 22);
        sViewsWithIds.put(R.id.scamp_label, 23);
        sViewsWithIds.put(R.id.bloc_original, 24);
        sViewsWithIds.put(R.id.original_rating_text, 25);
        sViewsWithIds.put(R.id.original_label, 26);
        sViewsWithIds.put(R.id.bloc_adventurous, 27);
        sViewsWithIds.put(R.id.adventurous_rating_text, 28);
        sViewsWithIds.put(R.id.adventurous_label, 29);
        sViewsWithIds.put(R.id.loader, 30);
        sViewsWithIds.put(R.id.error_text, 31);
    }
    /**
     * Root layout of the screen, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MagicModeRatingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 32 views, one for each slot 0 to 31, into an array that the other constructor
        // reads by index; the null argument means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    public MagicModeRatingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData registered as
        // field 0 in executeBindings. Each cast must match the type of the view stored at that
        // slot, or construction fails with a ClassCastException.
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
        // Clears the tags that mapBindings used to find the bound views, so those tags are not
        // left on the views.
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
        // Tags the root with this binding so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the initial all-ones value; 0x4 alone is
                // enough to pass the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a rebind is still pending; this binding has no child bindings
            // whose pending state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the variable id that this binding accepts, the same id passed to
        // notifyPropertyChanged in the setter.
        if (10 == variableId) {
            setMagicModeProfileScreenViewModel((com.talravan.ui.profile.MagicModeProfileScreenViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id; the
            // value is ignored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMagicModeProfileScreenViewModel(@Nullable com.talravan.ui.profile.MagicModeProfileScreenViewModel MagicModeProfileScreenViewModel) {
        // The field is written before the flag is raised, so a rebind triggered by this flag reads
        // the new view model.
        this.mMagicModeProfileScreenViewModel = MagicModeProfileScreenViewModel;
        synchronized(this) {
            // OR keeps any flags that are already pending, for example a LiveData change (0x1)
            // together with this setter gives 0x3.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change listeners that variable 10 has changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the rating LiveData registered in executeBindings; no other local field
        // exists, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.user.rating.RatingData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.user.rating.RatingData> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModelData, int fieldId) {
        // A LiveData change is reported with field id 0. Returning true marks the binding dirty
        // and makes the caller request a rebind; any other field id is ignored.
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
        // Every value starts at 0 or null. If a link in the chain is missing, these defaults are
        // what the views receive: progress bars go to 0 and texts are set to null.
        long dirtyFlags = 0;
        int magicModeProfileScreenViewModelRatingDataRatingAdventurous = 0;
        java.lang.Integer magicModeProfileScreenViewModelTitlePercent = null;
        java.lang.String magicModeProfileScreenViewModelRatingDataRatingSoftPercent = null;
        java.lang.String magicModeProfileScreenViewModelRatingDataRatingWritingPercent = null;
        java.lang.String magicModeProfileScreenViewModelRatingDataRatingOriginalPercent = null;
        int magicModeProfileScreenViewModelRatingDataRatingSoft = 0;
        java.lang.String magicModeProfileScreenViewModelRatingDataRatingScampPercent = null;
        java.lang.String magicModeProfileScreenViewModelRatingDataRatingAdventurousPercent = null;
        int magicModeProfileScreenViewModelRatingDataRatingWriting = 0;
        java.lang.String magicModeProfileScreenViewModelRatingDataRatingTitle = null;
        int magicModeProfileScreenViewModelRatingDataRatingScamp = 0;
        int magicModeProfileScreenViewModelRatingDataRatingOriginal = 0;
        com.talravan.data.user.rating.Rating magicModeProfileScreenViewModelRatingDataRating = null;
        com.talravan.data.user.MagicModeProfileDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModel = null;
        com.talravan.data.user.UserDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModel = null;
        com.talravan.data.base.BaseDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModel = null;
        androidx.lifecycle.LiveData magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModelData = null;
        com.talravan.data.user.rating.RatingData magicModeProfileScreenViewModelRatingDataData = null;

        // Reads and clears the mask in one locked step, so a change that arrives while the views
        // are being written sets a flag again and leads to another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if the setter runs at the same
        // time.
        com.talravan.ui.profile.MagicModeProfileScreenViewModel magicModeProfileScreenViewModel = mMagicModeProfileScreenViewModel;

        // Any of the three flags triggers a full walk of the chain; no view is updated separately
        // by flag.
        if ((dirtyFlags & 0x7L) != 0) {

                // Each step of the chain is read only when the previous one is non-null, so a
                // missing view model, profile, user or rating object leaves all later values at
                // their defaults.
                if (magicModeProfileScreenViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModel = magicModeProfileScreenViewModel.getMagicModeProfileDataViewModel();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModel = magicModeProfileScreenViewModelMagicModeProfileDataViewModel.getUserDataViewModel();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModel = magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModel.getRatingDataViewModel();
                }


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModelData = magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModel.getData();
                }
            // Moves the observer for field 0 onto the current LiveData and releases the previous
            // one; it is called even when the LiveData is null so that an old LiveData no longer
            // triggers rebinds.
            updateLiveDataRegistration(0, magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModelData);


                if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModelData != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue()
                    magicModeProfileScreenViewModelRatingDataData = (com.talravan.data.user.rating.RatingData) magicModeProfileScreenViewModelMagicModeProfileDataViewModelUserDataViewModelRatingDataViewModelData.getValue();
                }


                if (magicModeProfileScreenViewModelRatingDataData != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating()
                    magicModeProfileScreenViewModelRatingDataRating = magicModeProfileScreenViewModelRatingDataData.getRating();
                }


                // All fields are read from one Rating object, so the views always show a
                // consistent snapshot. For example, getSoft() returning 40 puts softProgress at
                // 40, while getSoftPercent() supplies its label text as a ready-made string.
                if (magicModeProfileScreenViewModelRatingDataRating != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().soft
                    magicModeProfileScreenViewModelRatingDataRatingSoft = magicModeProfileScreenViewModelRatingDataRating.getSoft();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().title
                    magicModeProfileScreenViewModelRatingDataRatingTitle = magicModeProfileScreenViewModelRatingDataRating.getTitle();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().softPercent
                    magicModeProfileScreenViewModelRatingDataRatingSoftPercent = magicModeProfileScreenViewModelRatingDataRating.getSoftPercent();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().scamp
                    magicModeProfileScreenViewModelRatingDataRatingScamp = magicModeProfileScreenViewModelRatingDataRating.getScamp();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().original
                    magicModeProfileScreenViewModelRatingDataRatingOriginal = magicModeProfileScreenViewModelRatingDataRating.getOriginal();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().scampPercent
                    magicModeProfileScreenViewModelRatingDataRatingScampPercent = magicModeProfileScreenViewModelRatingDataRating.getScampPercent();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().titlePercent
                    magicModeProfileScreenViewModelTitlePercent = magicModeProfileScreenViewModelRatingDataRating.getTitlePercent();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().adventurousPercent
                    magicModeProfileScreenViewModelRatingDataRatingAdventurousPercent = magicModeProfileScreenViewModelRatingDataRating.getAdventurousPercent();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().originalPercent
                    magicModeProfileScreenViewModelRatingDataRatingOriginalPercent = magicModeProfileScreenViewModelRatingDataRating.getOriginalPercent();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().writing
                    magicModeProfileScreenViewModelRatingDataRatingWriting = magicModeProfileScreenViewModelRatingDataRating.getWriting();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().writingPercent
                    magicModeProfileScreenViewModelRatingDataRatingWritingPercent = magicModeProfileScreenViewModelRatingDataRating.getWritingPercent();
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data.getValue().getRating().adventurous
                    magicModeProfileScreenViewModelRatingDataRatingAdventurous = magicModeProfileScreenViewModelRatingDataRating.getAdventurous();
                }
        }
        // Uses the same mask as the read phase, so every view is rewritten on each rebind,
        // defaults included.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adventurousPercent, magicModeProfileScreenViewModelRatingDataRatingAdventurousPercent);
            // ProgressBar.setProgress clamps the value to the bar's range, so out-of-range ratings
            // are shown at the ends of the bar.
            this.adventurousProgress.setProgress(magicModeProfileScreenViewModelRatingDataRatingAdventurous);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPercent, magicModeProfileScreenViewModelRatingDataRatingOriginalPercent);
            this.originalProgress.setProgress(magicModeProfileScreenViewModelRatingDataRatingOriginal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scampPercent, magicModeProfileScreenViewModelRatingDataRatingScampPercent);
            this.scampProgress.setProgress(magicModeProfileScreenViewModelRatingDataRatingScamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.softPercent, magicModeProfileScreenViewModelRatingDataRatingSoftPercent);
            this.softProgress.setProgress(magicModeProfileScreenViewModelRatingDataRatingSoft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, magicModeProfileScreenViewModelRatingDataRatingTitle);
            // The title percent is a boxed Integer and is passed on as null when the chain or the
            // Rating is missing.
            com.talravan.helper.MagicModeHelperKt.percentAnimation(this.titlePercent, magicModeProfileScreenViewModelTitlePercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.writingPercent, magicModeProfileScreenViewModelRatingDataRatingWritingPercent);
            this.writingProgress.setProgress(magicModeProfileScreenViewModelRatingDataRatingWriting);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.userDataViewModel.ratingDataViewModel.data
        flag 1 (0x2L): magicModeProfileScreenViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
