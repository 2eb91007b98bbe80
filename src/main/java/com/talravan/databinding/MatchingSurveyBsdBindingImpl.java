/*
 * Keeps the matching-survey views in step with the survey view model using a bit set of pending
 * changes. Setting the view model sets bit 0x2, a change in the observed survey LiveData sets bit
 * 0x1, and invalidateAll sets bit 0x4; each of these asks for a rebind. executeBindings later
 * takes and clears the bits, walks from view model to data to survey, and pushes choices,
 * completion rate and question title into the views. Bit 0x4 also attaches the three click
 * listeners, which route through _internalCallbackOnClick to the view model's previous, next and
 * finish actions.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.talravan.R;
import com.talravan.data.base.BaseDataViewModel;

public class MatchingSurveyBsdBindingImpl extends MatchingSurveyBsdBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    /**
     * mapBindings places the views in this table at the given slot of the 14-slot bindings array,
     * which the second constructor casts into fields. Slots 8 to 13 are filled from here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 8);
        sViewsWithIds.put(R.id.buttons, 9);
        sViewsWithIds.put(R.id.complete_container, 10);
        sViewsWithIds.put(R.id.complete_title, 11);
        sViewsWithIds.put(R.id.complete_desc, 12);
        sViewsWithIds.put(R.id.loader, 13);
    }
    /**
     * Starts as all ones, so the binding counts as pending before the constructor's invalidateAll
     * sets it to exactly 0x4. Every read and write of this field goes through synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries a source id (2 for next, 3 for finish, 1 for previous) that
     * _internalCallbackOnClick switches on.
     */
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;

    public MatchingSurveyBsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the count of observed fields. Its slot 0 is the survey LiveData
     * registered in executeBindings.
     */
    public MatchingSurveyBsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.ProgressBar) bindings[4]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        this.choices.setTag(null);
        this.finishButton.setTag(null);
        this.layout_2.setTag(null);
        this.matchingSurveyCompletionProgress.setTag(null);
        this.matchingSurveyCompletionText.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.talravan.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.talravan.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.talravan.generated.callback.OnClickListener(this, 1);
        // Runs only after the listeners exist, because the first executeBindings sees bit 0x4 and
        // attaches mCallback1 to mCallback3 to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 alone is enough: the 0x7 mask in
                // executeBindings includes it, so everything is redrawn.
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

    /**
     * Stores the view model before raising bit 0x2, so the pass that sees the bit reads the new
     * value. Id 18 is the same id that setVariable accepts for this variable.
     */
    public void setSurveyScreenViewModel(com.talravan.ui.survey.SurveyScreenViewModel SurveyScreenViewModel) {
        this.mSurveyScreenViewModel = SurveyScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setSurveyScreenViewModel((com.talravan.ui.survey.SurveyScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the survey data LiveData, is observed; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSurveyScreenViewModelSurveyDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.survey.SurveyDataViewModel.Data>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSurveyScreenViewModelSurveyDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.survey.SurveyDataViewModel.Data> SurveyScreenViewModelSurveyDataViewModelData, int fieldId) {
        // Only field id 0 marks the binding dirty; other ids return false and cause no rebind.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.talravan.data.survey.SurveyDataViewModel.Data> surveyScreenViewModelSurveyDataViewModelData = null;
        com.talravan.ui.survey.SurveyScreenViewModel surveyScreenViewModel = mSurveyScreenViewModel;
        int integerAnimCompletion = 0;
        java.lang.String stringAnimCompletion = null;
        BaseDataViewModel surveyScreenViewModelSurveyDataViewModel = null;
        java.util.List<com.talravan.data.survey.Choice> surveyChoices = null;
        com.talravan.data.survey.SurveyDataViewModel.Data surveyScreenViewModelSurveyDataViewModelDataValue = null;
        com.talravan.data.survey.Survey surveyScreenViewModelSurveyDataViewModelDataSurvey = null;
        java.lang.String surveyQuestionTitle = null;

        // With the mask 0x7, any of the three bits takes this path. For example, a
        // setSurveyScreenViewModel call leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (surveyScreenViewModel != null) {
                    // read surveyScreenViewModel.surveyDataViewModel
                    surveyScreenViewModelSurveyDataViewModel = surveyScreenViewModel.getSurveyDataViewModel();
                }
                if (surveyScreenViewModelSurveyDataViewModel != null) {
                    // read surveyScreenViewModel.surveyDataViewModel.data
                    surveyScreenViewModelSurveyDataViewModelData = surveyScreenViewModelSurveyDataViewModel.getData();
                }
                // Runs on every pass, so the observed LiveData follows the current view model; it
                // receives null when the chain broke.
                updateLiveDataRegistration(0, surveyScreenViewModelSurveyDataViewModelData);


                // A null anywhere along view model, data, value or survey leaves the defaults: no
                // choices, completion 0, and null completion text and title.
                if (surveyScreenViewModelSurveyDataViewModelData != null) {
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue()
                    surveyScreenViewModelSurveyDataViewModelDataValue = surveyScreenViewModelSurveyDataViewModelData.getValue();
                }
                if (surveyScreenViewModelSurveyDataViewModelDataValue != null) {
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().getSurvey()
                    surveyScreenViewModelSurveyDataViewModelDataSurvey = surveyScreenViewModelSurveyDataViewModelDataValue.getSurvey();
                }


                if (surveyScreenViewModelSurveyDataViewModelDataSurvey != null) {
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().getSurvey().getCompletionRateString()
                    stringAnimCompletion = surveyScreenViewModelSurveyDataViewModelDataSurvey.getCompletionRateString();
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().getSurvey().getActualChoices()
                    surveyChoices = surveyScreenViewModelSurveyDataViewModelDataSurvey.getActualChoices();
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().getSurvey().getCompletionRate()
                    integerAnimCompletion = surveyScreenViewModelSurveyDataViewModelDataSurvey.getCompletionRate();
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().getSurvey().getQuestionTitle()
                    surveyQuestionTitle = surveyScreenViewModelSurveyDataViewModelDataSurvey.getQuestionTitle();
                }




        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.talravan.ui.survey.SurveyChoiceAdapterKt.bindData(this.choices, surveyScreenViewModel, surveyChoices);
            com.talravan.helper.BindingHelperKt.animation(this.matchingSurveyCompletionProgress, integerAnimCompletion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchingSurveyCompletionText, stringAnimCompletion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, surveyQuestionTitle);
        }
        // Listeners are set only on passes that follow invalidateAll. The 0x2 example from a view
        // model change skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.finishButton.setOnClickListener(mCallback3);
            this.nextButton.setOnClickListener(mCallback2);
            this.previousButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.talravan.ui.survey.SurveyScreenViewModel surveyScreenViewModel = mSurveyScreenViewModel;
        // Each case calls the view model only when it is non-null, so clicks made before
        // setSurveyScreenViewModel, or after it is set to null, are dropped.
        switch(sourceId) {
            case 2: {
                // surveyScreenViewModel != null
                boolean surveyScreenViewModelJavaLangObjectNull = false;



                surveyScreenViewModelJavaLangObjectNull = (surveyScreenViewModel) != (null);
                if (surveyScreenViewModelJavaLangObjectNull) {


                    surveyScreenViewModel.onClickNextQuestion();
                }
                break;
            }
            case 3: {
                // surveyScreenViewModel != null
                boolean surveyScreenViewModelJavaLangObjectNull = false;



                surveyScreenViewModelJavaLangObjectNull = (surveyScreenViewModel) != (null);
                if (surveyScreenViewModelJavaLangObjectNull) {


                    surveyScreenViewModel.onClickFinishSurvey();
                }
                break;
            }
            case 1: {
                // surveyScreenViewModel != null
                boolean surveyScreenViewModelJavaLangObjectNull = false;



                surveyScreenViewModelJavaLangObjectNull = (surveyScreenViewModel) != (null);
                if (surveyScreenViewModelJavaLangObjectNull) {


                    surveyScreenViewModel.onClickPreviousQuestion();
                }
                break;
            }
        }
    }
}
