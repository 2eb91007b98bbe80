/*
 * Binds the home screen layout to a HomeScreenViewModel, and the only value it binds is whether
 * the confirmAccount view is shown. The constructors gather the layout's views into an array
 * indexed through sViewsWithIds and hand them to the superclass. Setting the view model, or a
 * change on either observed LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock. It walks from the model
 * through homeDataViewModel, its data, the account and the account's data down to the confirmed
 * flag, re-registers observers on both LiveData objects, and passes the negated flag to
 * BindingHelperKt.setVisibility.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talravan.R;
import com.talravan.ui.home.HomeScreenViewModel;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    /**
     * Maps each view resource id to its slot in the array that mapBindings fills. Slots 0 and 1
     * have no entry here, and slot 0 is the root cast in the constructor. The highest slot is 27,
     * which is why mapBindings is asked for 28 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_magicmode_container, 2);
        sViewsWithIds.put(R.id.home_magicmode_icon, 3);
        sViewsWithIds.put(R.id.home_magicmode_counter, 4);
        sViewsWithIds.put(R.id.home_boost_container, 5);
        sViewsWithIds.put(R.id.home_boost_icon, 6);
        sViewsWithIds.put(R.id.home_boost_counter, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_logo, 9);
        sViewsWithIds.put(R.id.home_visit, 10);
        sViewsWithIds.put(R.id.home_visit_icon, 11);
        sViewsWithIds.put(R.id.home_visit_nb, 12);
        sViewsWithIds.put(R.id.home_counter_margin_center, 13);
        sViewsWithIds.put(R.id.home_counter_margin_center_big, 14);
        sViewsWithIds.put(R.id.home_charm, 15);
        sViewsWithIds.put(R.id.home_charm_icon, 16);
        sViewsWithIds.put(R.id.home_charm_nb, 17);
        sViewsWithIds.put(R.id.container_search, 18);
        sViewsWithIds.put(R.id.subtitle, 19);
        sViewsWithIds.put(R.id.search_bar, 20);
        sViewsWithIds.put(R.id.search_setting_button, 21);
        sViewsWithIds.put(R.id.search_audio_retry_explain, 22);
        sViewsWithIds.put(R.id.arrow, 23);
        sViewsWithIds.put(R.id.audio_retry_explain_message, 24);
        sViewsWithIds.put(R.id.separator_horizontal, 25);
        sViewsWithIds.put(R.id.home_compose, 26);
        sViewsWithIds.put(R.id.error_container, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 28-slot array from the root's view tree using sViewsWithIds, then the
     * array constructor casts each slot to its view type.
     */
    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    /**
     * The 2 passed to the superclass is the number of observed local fields, matching ids 0 and 1
     * in onFieldChange and updateLiveDataRegistration. A slot holding the wrong view type fails
     * here with ClassCastException.
     */
    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (com.talravan.ui.base.customView.LottieAnimationViewCustom) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.compose.ui.platform.ComposeView) bindings[26]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (com.talravan.ui.base.customView.LottieAnimationViewCustom) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.talravan.ui.base.customView.MagicSearchView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.ImageView) bindings[9]
            );
        // The tags on confirmAccount and the root are cleared once their slots are read.
        // invalidateAll runs last so that the first bind starts from a complete object.
        this.confirmAccount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with flag 3 (0x8) instead of ORing it in. That bit lies inside the 0xf
     * mask tested by executeBindings, so the next pass recomputes everything. requestRebind runs
     * outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true from any change or invalidateAll until executeBindings zeroes the bits. The
     * read takes the same lock the writers use.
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
     * Id 8 is the HomeScreenViewModel variable, the same id passed to notifyPropertyChanged. Any
     * other id is ignored and reported as false. A non-null value of another type fails the cast,
     * while null is accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setHomeScreenViewModel((HomeScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 marks the model as changed, and the next pass rebuilds the whole chain from it.
     * With a null model every derived value stays null and confirmed unboxes to false.
     */
    @Override
    public void setHomeScreenViewModel(@Nullable HomeScreenViewModel HomeScreenViewModel) {
        this.mHomeScreenViewModel = HomeScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration: 0 for the home data and 1 for the account data. Any other slot
     * returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeScreenViewModelHomeDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.home.HomeDataViewModel.Home>) object, fieldId);
            case 1 :
                return onChangeHomeScreenViewModelHomeDataViewModelDataAccountData((androidx.lifecycle.LiveData<com.talravan.data.account.Account>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets flag 0x1 and returns true so that a rebind follows. Any other field id
     * leaves the flags untouched.
     */
    public final boolean onChangeHomeScreenViewModelHomeDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.home.HomeDataViewModel.Home> HomeScreenViewModelHomeDataViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as the home data handler, but sets flag 0x2 for the account LiveData.
     */
    public final boolean onChangeHomeScreenViewModelHomeDataViewModelDataAccountData(androidx.lifecycle.LiveData<com.talravan.data.account.Account> HomeScreenViewModelHomeDataViewModelDataAccountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each link starts as null or false, so a missing link anywhere leaves every later link
        // unset.
        com.talravan.data.home.HomeDataViewModel.Home homeScreenViewModelHomeDataViewModelDataValue = null;
        androidx.lifecycle.LiveData<com.talravan.data.home.HomeDataViewModel.Home> homeScreenViewModelHomeDataViewModelData = null;
        com.talravan.data.account.Account homeScreenViewModelHomeDataViewModelDataAccountDataValue = null;
        java.lang.Boolean homeScreenViewModelHomeDataViewModelDataAccountDataConfirmed = null;
        com.talravan.data.base.BaseDataViewModel<com.talravan.data.account.Account> homeScreenViewModelHomeDataViewModelDataAccount = null;
        boolean homeScreenViewModelHomeDataViewModelDataAccountDataConfirmed2 = false;
        androidx.lifecycle.LiveData<com.talravan.data.account.Account> homeScreenViewModelHomeDataViewModelDataAccountData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomeScreenViewModelHomeDataViewModelDataAccountDataConfirmedConfirmInvertedConfirmAccount = false;
        com.talravan.ui.home.HomeScreenViewModel homeScreenViewModel = mHomeScreenViewModel;
        com.talravan.data.home.HomeDataViewModel homeScreenViewModelHomeDataViewModel = null;

        // 0xf covers all four flags, so any change recomputes the whole chain. With no bits set
        // the method does nothing.
        if ((dirtyFlags & 0xfL) != 0) {



                // Each link is read only when the one before it is non-null. For example, with no
                // model, homeDataViewModel, data and everything after them stay null.
                if (homeScreenViewModel != null) {
                    // read homeScreenViewModel.homeDataViewModel
                    homeScreenViewModelHomeDataViewModel = homeScreenViewModel.getHomeDataViewModel();
                }


                if (homeScreenViewModelHomeDataViewModel != null) {
                    // read homeScreenViewModel.homeDataViewModel.data
                    homeScreenViewModelHomeDataViewModelData = homeScreenViewModelHomeDataViewModel.getData();
                }
                // Registration runs on every pass, so slot 0 follows the current data LiveData. If
                // the model or its homeDataViewModel was replaced, the observer moves to the new
                // object.
                updateLiveDataRegistration(0, homeScreenViewModelHomeDataViewModelData);


                if (homeScreenViewModelHomeDataViewModelData != null) {
                    // read homeScreenViewModel.homeDataViewModel.data.getValue()
                    homeScreenViewModelHomeDataViewModelDataValue = homeScreenViewModelHomeDataViewModelData.getValue();
                }
                if (homeScreenViewModelHomeDataViewModelDataValue != null) {
                    // read homeScreenViewModel.homeDataViewModel.data.value.account
                    homeScreenViewModelHomeDataViewModelDataAccount = homeScreenViewModelHomeDataViewModelDataValue.getAccount();
                }


                if (homeScreenViewModelHomeDataViewModelDataAccount != null) {
                    // read homeScreenViewModel.homeDataViewModel.data.value.account.data
                    homeScreenViewModelHomeDataViewModelDataAccountData = homeScreenViewModelHomeDataViewModelDataAccount.getData();
                }
                // The account LiveData is reached through the current home value, so a new home
                // value can change which LiveData slot 1 observes.
                updateLiveDataRegistration(1, homeScreenViewModelHomeDataViewModelDataAccountData);


                // getValue gives the latest Account emitted, and null before the first emission.
                if (homeScreenViewModelHomeDataViewModelDataAccountData != null) {
                    // read homeScreenViewModel.homeDataViewModel.data.value.account.data.getValue()
                    homeScreenViewModelHomeDataViewModelDataAccountDataValue = homeScreenViewModelHomeDataViewModelDataAccountData.getValue();
                }
                // isConfirmed yields a Boolean, and safeUnbox turns null into false. An account
                // that is not loaded therefore gives the same result as an unconfirmed one.
                if (homeScreenViewModelHomeDataViewModelDataAccountDataValue != null) {
                    // read homeScreenViewModel.homeDataViewModel.data.value.account.data.value.confirmed
                    homeScreenViewModelHomeDataViewModelDataAccountDataConfirmed = homeScreenViewModelHomeDataViewModelDataAccountDataValue.isConfirmed();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(homeScreenViewModel.homeDataViewModel.data.value.account.data.value.confirmed)
                homeScreenViewModelHomeDataViewModelDataAccountDataConfirmed2 = androidx.databinding.ViewDataBinding.safeUnbox(homeScreenViewModelHomeDataViewModelDataAccountDataConfirmed);

            // read !androidx.databinding.ViewDataBinding.safeUnbox(homeScreenViewModel.homeDataViewModel.data.value.account.data.value.confirmed)
            androidxDatabindingViewDataBindingSafeUnboxHomeScreenViewModelHomeDataViewModelDataAccountDataConfirmedConfirmInvertedConfirmAccount = !(homeScreenViewModelHomeDataViewModelDataAccountDataConfirmed2);
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Receives the inverted flag. For example, confirmed true passes false, while
            // confirmed false, a null Boolean or any null link passes true.
            com.talravan.helper.BindingHelperKt.setVisibility(this.confirmAccount, androidxDatabindingViewDataBindingSafeUnboxHomeScreenViewModelHomeDataViewModelDataAccountDataConfirmedConfirmInvertedConfirmAccount);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeScreenViewModel.homeDataViewModel.data
        flag 1 (0x2L): homeScreenViewModel.homeDataViewModel.data.account.data
        flag 2 (0x4L): homeScreenViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
