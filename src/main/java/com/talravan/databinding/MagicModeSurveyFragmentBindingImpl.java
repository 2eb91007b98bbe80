/*
 * Binds a survey comparison screen to a profile view model. It drives a percentage animation on
 * the rating view, the survey question list with the other user's answers on a recycler view, and
 * a title text. Setting the view model, or a change in one of three nested LiveData values, raises
 * bits in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits
 * and re-reads the view-model graph from the top. It re-registers the three LiveData observer
 * slots and pushes values only to the views whose bits were set. Every flag read and write happens
 * under synchronized(this).
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;

public class MagicModeSurveyFragmentBindingImpl extends MagicModeSurveyFragmentBinding  {

    /**
     * Views that have an ID but no binding expression, mapped to slots 4 to 8 of the bindings
     * array; slots 0 to 3 hold the root and the three bound views, which the library finds by
     * their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.percent_text, 5);
        sViewsWithIds.put(R.id.loader, 6);
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.survey_link, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MagicModeSurveyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, one per view the binding holds; the second constructor reads them
        // by fixed index, so these counts and indexes must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public MagicModeSurveyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots used by updateLiveDataRegistration below (0, 1 and 2);
        // the eight casts follow the base constructor's parameter order, not the slot order.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tags only served mapBindings to find these views; they are reset to null once
        // the references are held.
        this.mboundView0.setTag(null);
        this.rating.setTag(null);
        this.surveyRecyclerview.setTag(null);
        this.title.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll marks everything
        // dirty so the first pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x10 is set, yet it is enough: 0x10 lies inside each mask tested in
                // executeBindings (0x18, 0x1b and 0x1c), so the next pass rebinds the title, the
                // rating and the list.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending; this binding holds no child bindings whose
            // state would also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMagicModeProfileScreenViewModel(@Nullable com.talravan.ui.profile.MagicModeProfileScreenViewModel MagicModeProfileScreenViewModel) {
        // Flag 0x8 falls inside 0x18, 0x1b and 0x1c, so a new view model rebinds all three views
        // and moves every LiveData registration onto the new graph; notifyPropertyChanged(10)
        // reports variable id 10 to listeners of this binding.
        this.mMagicModeProfileScreenViewModel = MagicModeProfileScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the only variable id handled here; any other id returns false with nothing stored,
        // and a value of another type fails the cast with ClassCastException.
        if (10 == variableId) {
            setMagicModeProfileScreenViewModel((com.talravan.ui.profile.MagicModeProfileScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0, 1 and 2 route to the
        // user, profile and survey handlers; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData((androidx.lifecycle.LiveData<com.talravan.data.user.User>) object, fieldId);
            case 1 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.user.MagicModeProfileDataViewModel.MagicModeProfile>) object, fieldId);
            case 2 :
                return onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.survey.SurveyDataViewModel.Data>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData(androidx.lifecycle.LiveData<com.talravan.data.user.User> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser, int fieldId) {
        // Only fieldId 0 counts. Flag 0x1 sits in mask 0x1b alone, so a new user value reruns just
        // the rating branch. Example: dirtyFlags 0x1 gives 0x1 & 0x1b = 0x1, but 0x1 & 0x1c = 0
        // and 0x1 & 0x18 = 0, so the list and title are untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.user.MagicModeProfileDataViewModel.MagicModeProfile> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelData, int fieldId) {
        // Flag 0x2 is also only in 0x1b; the new profile value is followed down to its user
        // LiveData, which is re-registered in slot 0, so the rating tracks the newest user.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMagicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.survey.SurveyDataViewModel.Data> MagicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelData, int fieldId) {
        // Flag 0x4 is only in 0x1c, so a new survey value rebinds the question list and nothing
        // else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock before any view work; a change that lands
        // during the pass sets fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts as null and is filled only along a chain of non-null getters, so a
        // null link anywhere leaves everything below it null and the views receive null.
        java.lang.Integer magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsMatchingSurveyPercent = null;
        com.talravan.data.user.MagicModeProfileDataViewModel.MagicModeProfile magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataGetValue = null;
        com.talravan.data.survey.Survey magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueSurvey = null;
        io.realm.kotlin.types.RealmList magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueSurveyQuestions = null;
        com.talravan.data.user.MagicModeProfileDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModel = null;
        com.talravan.data.user.User magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserGetValue = null;
        java.lang.String magicModeProfileScreenViewModelMagicModeProfileDataViewModelDistantPseudoWithMine = null;
        com.talravan.data.survey.SurveyAnswers magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueDistantUserAnswers = null;
        androidx.lifecycle.LiveData magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser = null;
        com.talravan.ui.profile.MagicModeProfileScreenViewModel magicModeProfileScreenViewModel = mMagicModeProfileScreenViewModel;
        com.talravan.data.user.user.UserFields magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserGetValueFields = null;
        androidx.lifecycle.LiveData magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelData = null;
        com.talravan.data.survey.SurveyDataViewModel.Data magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValue = null;
        com.talravan.data.base.BaseDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData = null;
        com.talravan.data.base.BaseDataViewModel magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModel = null;
        androidx.lifecycle.LiveData<com.talravan.data.user.MagicModeProfileDataViewModel.MagicModeProfile> magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = null;

        // 0x1f covers all five flags, so this block runs on any pending change; the graph is read
        // afresh each time because nothing is cached between passes.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (magicModeProfileScreenViewModel != null) {
                    // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel
                    magicModeProfileScreenViewModelMagicModeProfileDataViewModel = magicModeProfileScreenViewModel.getMagicModeProfileDataViewModel();
                }


                // Title path: needs flag 0x8 or 0x10, a new screen view model or a new nested data
                // view model.
                if ((dirtyFlags & 0x18L) != 0) {



                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModel != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.distantPseudoWithMine
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelDistantPseudoWithMine = magicModeProfileScreenViewModelMagicModeProfileDataViewModel.getDistantPseudoWithMine();
                    }
                }
                // Rating path: 0x1b is flags 0x1, 0x2, 0x8 and 0x10, one for every link from the
                // view model down to the user LiveData.
                if ((dirtyFlags & 0x1bL) != 0) {


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModel != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelData = magicModeProfileScreenViewModelMagicModeProfileDataViewModel.getData();
                    }


                    // Slot 1 is registered before its value is read, so later changes of the
                    // profile LiveData reach onFieldChange; registering a different LiveData moves
                    // the observer off the earlier one.
                    updateLiveDataRegistration(1, magicModeProfileScreenViewModelMagicModeProfileDataViewModelData);


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelData != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue()
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataGetValue = magicModeProfileScreenViewModelMagicModeProfileDataViewModelData.getValue();
                    }


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataGetValue != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataGetValue.getUser();
                    }


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserData.getData();
                    }


                    // What goes into slot 0 depends on the current profile value, which is why
                    // flag 0x2 must rerun this block: a new profile object may carry a different
                    // user LiveData.
                    updateLiveDataRegistration(0, magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser);


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data.getValue()
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserGetValue = (com.talravan.data.user.User) magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUser.getValue();
                    }


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserGetValue != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data.getValue().fields
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserGetValueFields = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserGetValue.getFields();
                    }


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserGetValueFields != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.getValue().user.data.getValue().fields.matchingSurveyPercent
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsMatchingSurveyPercent = magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserGetValueFields.getMatchingSurveyPercent();
                    }
                }
                // List path: 0x1c is flags 0x4, 0x8 and 0x10.
                if ((dirtyFlags & 0x1cL) != 0) {


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModel != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.surveyDataViewModel
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModel = magicModeProfileScreenViewModelMagicModeProfileDataViewModel.getSurveyDataViewModel();
                    }


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModel != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.surveyDataViewModel.data
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelData = magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModel.getData();
                    }


                    // Slot 2 tracks the survey LiveData, so its changes set flag 0x4 through
                    // onFieldChange.
                    updateLiveDataRegistration(2, magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelData);


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelData != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.surveyDataViewModel.data.getValue()
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValue = (com.talravan.data.survey.SurveyDataViewModel.Data) magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelData.getValue();
                    }


                    // Answers and survey are read from the same value, so the adapter receives a
                    // matching pair.
                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValue != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.surveyDataViewModel.data.getValue().distantUserAnswers
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueDistantUserAnswers = magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValue.getDistantUserAnswers();
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.surveyDataViewModel.data.getValue().survey
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueSurvey = magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValue.getSurvey();
                    }


                    if (magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueSurvey != null) {
                        // read magicModeProfileScreenViewModel.magicModeProfileDataViewModel.surveyDataViewModel.data.getValue().survey.questions
                        magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueSurveyQuestions = magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueSurvey.getQuestions();
                    }
                }
        }
        // Each view update uses the same mask as its reads above, so a view only receives values
        // computed in this pass, never a null left by a skipped branch.
        if ((dirtyFlags & 0x1bL) != 0) {

            // The percent is an Integer and stays null when any link on the way to it is missing.
            com.talravan.helper.MagicModeHelperKt.percentAnimation(this.rating, magicModeProfileScreenViewModelMagicModeProfileDataViewModelDataUserDataFieldsMatchingSurveyPercent);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Questions and the other user's answers go to bindData together; both are null when
            // no survey value is present.
            com.talravan.ui.reward.magicmode.more.MagicModeSurveyAdapterKt.bindData(this.surveyRecyclerview, magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueSurveyQuestions, magicModeProfileScreenViewModelMagicModeProfileDataViewModelSurveyDataViewModelDataGetValueDistantUserAnswers);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, magicModeProfileScreenViewModelMagicModeProfileDataViewModelDistantPseudoWithMine);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data.user.data
        flag 1 (0x2L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.data
        flag 2 (0x4L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel.surveyDataViewModel.data
        flag 3 (0x8L): magicModeProfileScreenViewModel
        flag 4 (0x10L): magicModeProfileScreenViewModel.magicModeProfileDataViewModel
    flag mapping end*/
}
