/*
 * Concrete binding for the ratings layout that finds its views, stores the Rating, and copies its
 * values into the five rating rows. The constructor looks up every view into a 29-slot array and
 * hands the views to the parent constructor. It then marks everything dirty so the first pass
 * fills the views. setRating and setVariable store a new Rating, set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object's lock and
 * writes five percentage strings and five progress values. mDirtyFlags is the shared state between
 * the setters and executeBindings, and every read and write of it is done inside
 * synchronized(this).
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.adopteunmec.androidit.R;
import com.zenneto.data.user.rating.Rating;

public class ProfileViewRatingsBindingImpl extends ProfileViewRatingsBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes 11 to 28 in the bindings array. Slots 0 to 10 are absent
        // here: they hold the root and the ten views that receive values, and their tags are
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.information_button, 12);
        sViewsWithIds.put(R.id.profile_user_rating_1, 13);
        sViewsWithIds.put(R.id.profile_user_rating_1_texts, 14);
        sViewsWithIds.put(R.id.profile_user_rating_1_label, 15);
        sViewsWithIds.put(R.id.profile_user_rating_2, 16);
        sViewsWithIds.put(R.id.profile_user_rating_2_texts, 17);
        sViewsWithIds.put(R.id.profile_user_rating_2_label, 18);
        sViewsWithIds.put(R.id.profile_user_rating_3, 19);
        sViewsWithIds.put(R.id.profile_user_rating_3_texts, 20);
        sViewsWithIds.put(R.id.profile_user_rating_3_label, 21);
        sViewsWithIds.put(R.id.profile_user_rating_4, 22);
        sViewsWithIds.put(R.id.profile_user_rating_4_texts, 23);
        sViewsWithIds.put(R.id.profile_user_rating_4_label, 24);
        sViewsWithIds.put(R.id.profile_user_rating_5, 25);
        sViewsWithIds.put(R.id.profile_user_rating_5_texts, 26);
        sViewsWithIds.put(R.id.profile_user_rating_5_label, 27);
        sViewsWithIds.put(R.id.information, 28);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Slot count 29 is one more than the highest index used, 28, so every slot from 0 to 28
     * exists.
     */
    public ProfileViewRatingsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks a slot matching the parent's parameter order. For example, bindings[1]
     * becomes profileUserRating1Percentage and bindings[2] becomes profileUserRating1ProgressBar.
     */
    public ProfileViewRatingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags used to locate these views leaves the views' tags free for other uses
        // once mapping is done.
        this.mboundView0.setTag(null);
        this.profileUserRating1Percentage.setTag(null);
        this.profileUserRating1ProgressBar.setTag(null);
        this.profileUserRating2Percentage.setTag(null);
        this.profileUserRating2ProgressBar.setTag(null);
        this.profileUserRating3Percentage.setTag(null);
        this.profileUserRating3ProgressBar.setTag(null);
        this.profileUserRating4Percentage.setTag(null);
        this.profileUserRating4ProgressBar.setTag(null);
        this.profileUserRating5Percentage.setTag(null);
        this.profileUserRating5ProgressBar.setTag(null);
        // Associates this binding with the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Guarantees the first executeBindings writes the views even if setRating is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, but executeBindings tests the mask 0x3, so this alone forces
                // a full write. For example, flags 0x2 & 0x3 = 2, which is not zero, so all ten
                // views are updated, using null texts and zero progress if no Rating is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a new Rating or an invalidation, means views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 24, telling the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 24 is the binding id of the rating variable
        if (24 == variableId) {
            // A non-null value that is not a Rating throws ClassCastException here.
            setRating((Rating) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRating(@Nullable Rating Rating) {
        // The field is assigned before the flag is set, so any pass that sees the flag also sees
        // the new value.
        this.mRating = Rating;
        synchronized(this) {
            // OR keeps bit 0x2 if an invalidation is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners observing this binding that property 24 changed.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding observes no fields; the local field count passed to the
        // parent is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setRating arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the Rating is null.
        java.lang.String ratingScampPercent = null;
        int ratingOriginal = 0;
        int ratingSoft = 0;
        int ratingScamp = 0;
        java.lang.String ratingSoftPercent = null;
        java.lang.String ratingWritingPercent = null;
        java.lang.String ratingOriginalPercent = null;
        java.lang.String ratingAdventurousPercent = null;
        com.zenneto.data.user.rating.Rating rating = mRating;
        int ratingAdventurous = 0;
        int ratingWriting = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null rating nothing is read, so every percentage text is set to null and
                // every progress bar to 0.
                if (rating != null) {
                    // read rating.scampPercent
                    ratingScampPercent = rating.getScampPercent();
                    // read rating.original
                    ratingOriginal = rating.getOriginal();
                    // read rating.soft
                    ratingSoft = rating.getSoft();
                    // read rating.scamp
                    ratingScamp = rating.getScamp();
                    // read rating.softPercent
                    ratingSoftPercent = rating.getSoftPercent();
                    // read rating.writingPercent
                    ratingWritingPercent = rating.getWritingPercent();
                    // read rating.originalPercent
                    ratingOriginalPercent = rating.getOriginalPercent();
                    // read rating.adventurousPercent
                    ratingAdventurousPercent = rating.getAdventurousPercent();
                    // read rating.adventurous
                    ratingAdventurous = rating.getAdventurous();
                    // read rating.writing
                    ratingWriting = rating.getWriting();
                }
        }
        // Row mapping: row 1 shows writing, row 2 soft, row 3 scamp, row 4 original and row 5
        // adventurous, each as a percentage string plus an int progress.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserRating1Percentage, ratingWritingPercent);
            // ProgressBar clamps the value to its own range, so a value beyond the bar's max is
            // shown as full.
            this.profileUserRating1ProgressBar.setProgress(ratingWriting);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserRating2Percentage, ratingSoftPercent);
            this.profileUserRating2ProgressBar.setProgress(ratingSoft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserRating3Percentage, ratingScampPercent);
            this.profileUserRating3ProgressBar.setProgress(ratingScamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserRating4Percentage, ratingOriginalPercent);
            this.profileUserRating4ProgressBar.setProgress(ratingOriginal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileUserRating5Percentage, ratingAdventurousPercent);
            this.profileUserRating5ProgressBar.setProgress(ratingAdventurous);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rating
        flag 1 (0x2L): null
    flag mapping end*/
}
