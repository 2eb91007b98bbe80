/*
 * Binds one Choice to a choice row: its text, text colour and background drawable are copied onto
 * the row's TextView, and a click sends the choice's id to the view model's selectAnswer. It
 * registers no observable fields, so a change inside a Choice shows only after setChoice is called
 * again. Setters OR bits into mDirtyFlags, and executeBindings takes and clears them. The
 * constructor creates the single click listener and calls invalidateAll so that the first pass
 * attaches it.
 */
package com.zenneto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MatchingSurveyChoiceItemBindingImpl extends MatchingSurveyChoiceItemBinding implements com.zenneto.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id: both views are located through their binding tags, with slot 0
        // for the root layout and slot 1 for the text.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback27;

    public MatchingSurveyChoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the bindings array size, one slot for each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MatchingSurveyChoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.matchingSurveyChoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.zenneto.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4. Value updates test mask 0x6 and 0x4 & 0x6 = 0x4,
                // so this pass rebinds the text, colour and background as well as the listener.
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
        // 23 selects the view model and 2 selects the choice; any other id returns false.
        if (23 == variableId) {
            setSurveyScreenViewModel((com.zenneto.ui.survey.SurveyScreenViewModel) variable);
        }
        else if (2 == variableId) {
            setChoice((com.zenneto.data.survey.Choice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSurveyScreenViewModel(@Nullable com.zenneto.ui.survey.SurveyScreenViewModel SurveyScreenViewModel) {
        this.mSurveyScreenViewModel = SurveyScreenViewModel;
        synchronized(this) {
            // Bit 0x1 falls outside both masks in executeBindings (0x1 & 0x6 = 0), so this only
            // schedules a pass that updates no view. Clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setChoice(@Nullable com.zenneto.data.survey.Choice Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
        java.lang.String choiceText = null;
        com.zenneto.data.survey.Choice choice = mChoice;
        int choiceTextColor = 0;
        android.graphics.drawable.Drawable choiceBackgroundDrawable = null;

        // Example: after setChoice, 0x2 & 0x6 = 0x2, so the row is redrawn; after
        // setSurveyScreenViewModel alone nothing in this block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null choice the text and background stay null and the colour stays 0, and
                // setTextColor treats 0 as a fully transparent colour.
                if (choice != null) {
                    // read choice.textColor
                    choiceTextColor = choice.getTextColor();
                    // read choice.backgroundDrawable
                    choiceBackgroundDrawable = choice.getBackgroundDrawable();
                    // read choice.text
                    choiceText = choice.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.matchingSurveyChoice, choiceBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchingSurveyChoice, choiceText);
            this.matchingSurveyChoice.setTextColor(choiceTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.matchingSurveyChoice.setOnClickListener(mCallback27);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenneto.ui.survey.SurveyScreenViewModel surveyScreenViewModel = mSurveyScreenViewModel;
        com.zenneto.data.survey.Choice choice = mChoice;
        // surveyScreenViewModel != null
        boolean surveyScreenViewModelJavaLangObjectNull = false;
        // choice != null
        boolean choiceJavaLangObjectNull = false;



        surveyScreenViewModelJavaLangObjectNull = (surveyScreenViewModel) != (null);
        choiceJavaLangObjectNull = (choice) != (null);
        // Both the model and the choice must be non-null, so a click before either is set does
        // nothing. Only the choice's id is passed on.
        if ((surveyScreenViewModelJavaLangObjectNull) && (choiceJavaLangObjectNull)) {




            surveyScreenViewModel.selectAnswer(choice.getId());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): surveyScreenViewModel
        flag 1 (0x2L): choice
        flag 2 (0x4L): listeners
    flag mapping end*/
}
