/*
 * Draws one choice row from its Choice and forwards taps on it to the survey view model. Bits in
 * mDirtyFlags record what changed: 0x1 for the view model, 0x2 for the choice, and 0x4 from
 * invalidateAll. executeBindings takes these bits and redraws text, text colour and background
 * from the choice. On 0x4 it also sets the click listener, whose handler passes the choice's id to
 * selectAnswer.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class MatchingSurveyChoiceItemBindingImpl extends MatchingSurveyChoiceItemBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no id-only entries, so the 2-slot bindings array holds just the root at 0 and
        // the choice TextView at 1, as the constructor's casts show.
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.view.View.OnClickListener mCallback21;

    public MatchingSurveyChoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public MatchingSurveyChoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observed fields, which is why onFieldChange never reports
        // a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.matchingSurveyChoice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.talravan.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback21 exists, so the first pass, with bit 0x4, can attach it.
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

    public void setSurveyScreenViewModel(com.talravan.ui.survey.SurveyScreenViewModel SurveyScreenViewModel) {
        // A view model change sets only 0x1, which the 0x6 mask in executeBindings leaves out; the
        // view model is read at click time instead.
        this.mSurveyScreenViewModel = SurveyScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Raises bit 0x2, which always falls in the 0x6 mask, so a new choice redraws the row.
     */
    public void setChoice(com.talravan.data.survey.Choice Choice) {
        this.mChoice = Choice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setSurveyScreenViewModel((com.talravan.ui.survey.SurveyScreenViewModel) variable);
        }
        else if (2 == variableId) {
            setChoice((com.talravan.data.survey.Choice) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.talravan.data.survey.Choice choice = mChoice;
        android.graphics.drawable.Drawable choiceBackgroundDrawable = null;
        java.lang.String choiceText = null;
        int choiceTextColor = 0;

        // Worked case: setChoice alone gives 0x2, and 0x2 & 0x6 = 0x2, so the row redraws.
        // setSurveyScreenViewModel alone gives 0x1, and 0x1 & 0x6 = 0, so nothing is redrawn.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null choice the row gets null text and background and colour 0, which as
                // an ARGB int is fully transparent.
                if (choice != null) {
                    // read choice.text
                    choiceText = choice.getText();
                    // read choice.textColor
                    choiceTextColor = choice.getTextColor(getRoot().getContext());
                    // read choice.backgroundDrawable
                    choiceBackgroundDrawable = choice.getBackgroundDrawable(getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.matchingSurveyChoice, choiceBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchingSurveyChoice, choiceText);
            this.matchingSurveyChoice.setTextColor(choiceTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.matchingSurveyChoice.setOnClickListener(mCallback21);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talravan.ui.survey.SurveyScreenViewModel surveyScreenViewModel = mSurveyScreenViewModel;
        com.talravan.data.survey.Choice choice = mChoice;
        // surveyScreenViewModel != null
        boolean surveyScreenViewModelJavaLangObjectNull = false;
        // surveyScreenViewModel != null && choice != null
        boolean surveyScreenViewModelJavaLangObjectNullChoiceJavaLangObjectNull = false;
        // choice != null
        boolean choiceJavaLangObjectNull = false;



        surveyScreenViewModelJavaLangObjectNull = (surveyScreenViewModel) != (null);
        choiceJavaLangObjectNull = (choice) != (null);
        // A tap reaches selectAnswer only when both the view model and the choice are set;
        // otherwise it is ignored.
        surveyScreenViewModelJavaLangObjectNullChoiceJavaLangObjectNull = (surveyScreenViewModelJavaLangObjectNull) && (choiceJavaLangObjectNull);
        if (surveyScreenViewModelJavaLangObjectNullChoiceJavaLangObjectNull) {


            surveyScreenViewModel.selectAnswer(choice.getId());
        }
    }
}
