/*
 * Binds a SurveyScreenViewModel to the matching-survey views: it pushes the current survey's
 * question title, completion rate and choice list into them, and sends clicks on the previous,
 * next and finish buttons to the view model. mDirtyFlags is the shared state: setters and LiveData
 * changes OR bits into it under the object's lock, and executeBindings takes and clears them
 * before touching views. During binding it also observes the LiveData from the data view model's
 * getData, so a new value there sets a bit and triggers another pass. The constructor maps the
 * view tree once, builds the three click listeners and calls invalidateAll so the first pass
 * attaches them.
 */
package com.zenneto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneto.R$id;

/**
 * Implements the Listener interface so that each OnClickListener, built with its own source id,
 * calls back into _internalCallbackOnClick.
 */
public class MatchingSurveyBsdBindingImpl extends MatchingSurveyBsdBinding implements com.zenneto.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that have an id but no binding
        // expression. Views with binding expressions are found by their layout tags and take slots
        // 0 to 7, which is why the constructor later clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R$id.topBar, 8);
        sViewsWithIds.put(R$id.buttons, 9);
        sViewsWithIds.put(R$id.complete_container, 10);
        sViewsWithIds.put(R$id.complete_title, 11);
        sViewsWithIds.put(R$id.complete_desc, 12);
        sViewsWithIds.put(R$id.loader, 13);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public MatchingSurveyBsdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array size, one slot for each view indexed 0 to 13 in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MatchingSurveyBsdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the LiveData registered as local field 0 in
        // executeBindings. Each array index must match its slot from mapping, so a change to the
        // layout means keeping these indices in step.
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
            , (com.zenneto.ui.base.customView.TextViewCustom) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            );
        // These tags only serve mapBindings in finding the bound views; clearing them leaves each
        // view with no tag afterwards.
        this.choices.setTag(null);
        this.finishButton.setTag(null);
        this.layout_2.setTag(null);
        this.matchingSurveyCompletionProgress.setTag(null);
        this.matchingSurveyCompletionText.setTag(null);
        this.nextButton.setTag(null);
        this.previousButton.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.zenneto.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zenneto.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.zenneto.generated.callback.OnClickListener(this, 1);
        // Sets only the listener bit 0x4, but the value updates in executeBindings test mask 0x7,
        // so the first pass binds both the listeners and the survey values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x4, which still
                // reaches every branch of executeBindings because 0x4 & 0x7 is nonzero.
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
        // 23 is this layout's id for the view model variable. Any other id returns false, which
        // tells the caller the variable was ignored.
        if (23 == variableId) {
            setSurveyScreenViewModel((com.zenneto.ui.survey.SurveyScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSurveyScreenViewModel(@Nullable com.zenneto.ui.survey.SurveyScreenViewModel SurveyScreenViewModel) {
        // The field is stored before the 0x2 bit is set, so the next executeBindings, which reads
        // the field after taking the flags, uses the new model.
        this.mSurveyScreenViewModel = SurveyScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 23 changed; requestRebind schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, the data LiveData, so any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSurveyScreenViewModelSurveyDataViewModelData((androidx.lifecycle.LiveData<com.zenneto.data.survey.SurveyDataViewModel.Data>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSurveyScreenViewModelSurveyDataViewModelData(androidx.lifecycle.LiveData<com.zenneto.data.survey.SurveyDataViewModel.Data> SurveyScreenViewModelSurveyDataViewModelData, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Setting 0x1 makes the next pass
        // re-read the survey, and returning true asks the base class to schedule that pass.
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
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change that arrives while views
            // update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zenneto.data.survey.Choice> objectDataChoicesList = null;
        com.zenneto.data.survey.SurveyDataViewModel.Data surveyScreenViewModelSurveyDataViewModelData = null;
        java.lang.String surveySurveyCompletionRateString = null;
        int surveySurveyCompletionRate = 0;
        androidx.lifecycle.LiveData surveyScreenViewModelSurveyDataViewModelDataAndroidxLifecycleLiveDataComAumDataSurveySurveyDataViewModelData = null;
        com.zenneto.data.base.BaseDataViewModel surveyScreenViewModelSurveyDataViewModel = null;
        java.lang.String surveySurveyQuestionTitle = null;
        com.zenneto.data.survey.Survey surveySurvey = null;
        com.zenneto.ui.survey.SurveyScreenViewModel surveyScreenViewModel = mSurveyScreenViewModel;

        // Any of the three bits leads here. Example: after setSurveyScreenViewModel only, 0x2 &
        // 0x7 = 0x2, which is nonzero, so the whole chain is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // Each link of view model, data view model, LiveData, value and survey is read
                // only when the link before it is non-null. A break leaves every later local at
                // null, or at 0 for the rate.
                if (surveyScreenViewModel != null) {
                    // read surveyScreenViewModel.surveyDataViewModel
                    surveyScreenViewModelSurveyDataViewModel = surveyScreenViewModel.getSurveyDataViewModel();
                }


                if (surveyScreenViewModelSurveyDataViewModel != null) {
                    // read surveyScreenViewModel.surveyDataViewModel.data
                    surveyScreenViewModelSurveyDataViewModelDataAndroidxLifecycleLiveDataComAumDataSurveySurveyDataViewModelData = surveyScreenViewModelSurveyDataViewModel.getData();
                }
                // Runs even when the LiveData is null, so slot 0 always follows the current
                // LiveData, or drops its observer when there is none; onFieldChange then reacts
                // only to the object in use now.
                updateLiveDataRegistration(0, surveyScreenViewModelSurveyDataViewModelDataAndroidxLifecycleLiveDataComAumDataSurveySurveyDataViewModelData);


                if (surveyScreenViewModelSurveyDataViewModelDataAndroidxLifecycleLiveDataComAumDataSurveySurveyDataViewModelData != null) {
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue()
                    surveyScreenViewModelSurveyDataViewModelData = (com.zenneto.data.survey.SurveyDataViewModel.Data) surveyScreenViewModelSurveyDataViewModelDataAndroidxLifecycleLiveDataComAumDataSurveySurveyDataViewModelData.getValue();
                }


                if (surveyScreenViewModelSurveyDataViewModelData != null) {
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().survey
                    surveySurvey = surveyScreenViewModelSurveyDataViewModelData.getSurvey();
                }


                // Without a survey the title, rate text and choice list stay null and the rate
                // stays 0, and the views below receive those defaults.
                if (surveySurvey != null) {
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().survey.getCompletionRateString()
                    surveySurveyCompletionRateString = surveySurvey.getCompletionRateString();
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().survey.getActualChoices()
                    objectDataChoicesList = surveySurvey.getActualChoices();
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().survey.getCompletionRate()
                    surveySurveyCompletionRate = surveySurvey.getCompletionRate();
                    // read surveyScreenViewModel.surveyDataViewModel.data.getValue().survey.getQuestionTitle()
                    surveySurveyQuestionTitle = surveySurvey.getQuestionTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // bindData receives the view model together with the choice list, which may be null;
            // the progress bar gets the rate through the animation helper rather than a direct
            // setProgress.
            com.zenneto.ui.survey.SurveyChoiceAdapterKt.bindData(this.choices, surveyScreenViewModel, objectDataChoicesList);
            com.zenneto.helper.BindingHelperKt.animation(this.matchingSurveyCompletionProgress, surveySurveyCompletionRate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.matchingSurveyCompletionText, surveySurveyCompletionRateString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, surveySurveyQuestionTitle);
        }
        // The listener objects never change after construction, so they are attached only on the
        // 0x4 pass that invalidateAll starts.
        if ((dirtyFlags & 0x4L) != 0) {

            this.finishButton.setOnClickListener(mCallback3);
            this.nextButton.setOnClickListener(mCallback2);
            this.previousButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each sourceId matches the id given to its listener in the constructor: 1 is previous, 2
        // is next and 3 is finish. Any other id does nothing.
        switch (sourceId) {
            case 1:
                _internalCallbackOnClickPrevious(sourceId, callbackArg_0);
                break;
            case 2:
                _internalCallbackOnClickNext(sourceId, callbackArg_0);
                break;
            case 3:
                _internalCallbackOnClickFinish(sourceId, callbackArg_0);
                break;
        }
    }
    /**
     * Like the next and previous handlers, a click that arrives before a view model is set is
     * dropped instead of throwing.
     */
    private void _internalCallbackOnClickFinish(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenneto.ui.survey.SurveyScreenViewModel surveyScreenViewModel = mSurveyScreenViewModel;
        // surveyScreenViewModel != null
        boolean surveyScreenViewModelJavaLangObjectNull = false;



        surveyScreenViewModelJavaLangObjectNull = (surveyScreenViewModel) != (null);
        if (surveyScreenViewModelJavaLangObjectNull) {




            surveyScreenViewModel.onClickFinishSurvey();
        }
    }
    /**
     * Sends the next-question click to the view model.
     */
    private void _internalCallbackOnClickNext(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenneto.ui.survey.SurveyScreenViewModel surveyScreenViewModel = mSurveyScreenViewModel;
        // surveyScreenViewModel != null
        boolean surveyScreenViewModelJavaLangObjectNull = false;



        surveyScreenViewModelJavaLangObjectNull = (surveyScreenViewModel) != (null);
        if (surveyScreenViewModelJavaLangObjectNull) {




            surveyScreenViewModel.onClickNextQuestion();
        }
    }
    /**
     * Sends the previous-question click to the view model.
     */
    private void _internalCallbackOnClickPrevious(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zenneto.ui.survey.SurveyScreenViewModel surveyScreenViewModel = mSurveyScreenViewModel;
        // surveyScreenViewModel != null
        boolean surveyScreenViewModelJavaLangObjectNull = false;



        surveyScreenViewModelJavaLangObjectNull = (surveyScreenViewModel) != (null);
        if (surveyScreenViewModelJavaLangObjectNull) {




            surveyScreenViewModel.onClickPreviousQuestion();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): surveyScreenViewModel.surveyDataViewModel.data
        flag 1 (0x2L): surveyScreenViewModel
        flag 2 (0x4L): listeners
    flag mapping end*/
}
