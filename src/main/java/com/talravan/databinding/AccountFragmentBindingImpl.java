/*
 * Connects the account screen layout to two view models: it fills text and visibility from the
 * account LiveData and sends nine clicks to handlers on either model. The constructor collects
 * every view into a 46-slot array and hands each to a typed field. It then calls invalidateAll,
 * which schedules the first executeBindings pass. Setters and the LiveData observer set bits in
 * mDirtyFlags under synchronized(this) and request a rebind. executeBindings takes and clears
 * those bits, and the masks it tests decide which views it refreshes. Each click listener carries
 * a source id that _internalCallbackOnClick uses to pick which view-model method to call.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.talravan.R;
import com.talravan.ui.GlobalScreenViewModel;
import com.talravan.ui.account.AccountScreenViewModel;

/**
 * Implements the callback Listener so that each of the nine OnClickListener objects built in the
 * constructor can call back into this instance through _internalCallbackOnClick.
 */
public class AccountFragmentBindingImpl extends AccountFragmentBinding implements com.talravan.generated.callback.OnClickListener.Listener {

    /**
     * Maps the resource id of each view that has an id but no binding expression to its slot in
     * the bindings array, using slots 24 to 45; mapBindings places each such view it finds at that
     * slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: R.id.toolbar goes to slot 24, and the constructor casts bindings[24] to
        // Toolbar.
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.toolbar_title, 25);
        sViewsWithIds.put(R.id.container, 26);
        sViewsWithIds.put(R.id.account_personal_data_bloc, 27);
        sViewsWithIds.put(R.id.preferences_title, 28);
        sViewsWithIds.put(R.id.sought_gender, 29);
        sViewsWithIds.put(R.id.account_sub_charms_bloc, 30);
        sViewsWithIds.put(R.id.account_push_settings_container, 31);
        sViewsWithIds.put(R.id.account_push_settings, 32);
        sViewsWithIds.put(R.id.account_email_settings_container, 33);
        sViewsWithIds.put(R.id.account_email_settings, 34);
        sViewsWithIds.put(R.id.account_theme_mode_settings_container, 35);
        sViewsWithIds.put(R.id.account_theme_mode_settings, 36);
        sViewsWithIds.put(R.id.account_support_title, 37);
        sViewsWithIds.put(R.id.account_support_arrow, 38);
        sViewsWithIds.put(R.id.account_support_manage_subscription, 39);
        sViewsWithIds.put(R.id.account_support_account_deactivation, 40);
        sViewsWithIds.put(R.id.account_support_account_deletion, 41);
        sViewsWithIds.put(R.id.activity_dev_settings, 42);
        sViewsWithIds.put(R.id.activity_dev_settings_arrow, 43);
        sViewsWithIds.put(R.id.account_tracking_settings_arrow, 44);
        sViewsWithIds.put(R.id.account_privacy_explanation, 45);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 7 container whose click goes through mCallback25, source id 4, to the shop handler on
     * the global view model.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    // listeners
    public final View.OnClickListener mCallback27;
    /**
     * In every listener field, the number minus 21 gives the source id it passes to
     * _internalCallbackOnClick; for example, mCallback23 carries id 2, which calls
     * onClickModifyPassword.
     */
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback30;
    public final View.OnClickListener mCallback28;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback25;
    public final View.OnClickListener mCallback29;
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback22;

    /**
     * Entry used with a freshly inflated root: mapBindings walks the view tree into an array and
     * the second constructor does the rest.
     */
    public AccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the array size, one more than the highest slot (45) used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, null, sViewsWithIds));
    }
    public AccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of objects this binding observes, which is the single LiveData
        // registered under local id 0 in executeBindings. The casts assign views by slot, and a
        // view of another class throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[20]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[45]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[21]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[40]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[41]
            , (android.widget.ImageView) bindings[38]
            , (com.talravan.ui.base.customView.TextViewCustom) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[24]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tag on each view that mapBindings located by tag, since the views are now
        // held in fields.
        this.accountBirthdate.setTag(null);
        this.accountBirthdateContainer.setTag(null);
        this.accountCookiesPolicy.setTag(null);
        this.accountEmail.setTag(null);
        this.accountGeneralConditionOfUse.setTag(null);
        this.accountLegalNotices.setTag(null);
        this.accountPassword.setTag(null);
        this.accountPreferencesBloc.setTag(null);
        this.accountPrivacyPolicy.setTag(null);
        this.accountSubBloc.setTag(null);
        this.accountSubBlocArrow.setTag(null);
        this.accountSubBoostsBloc.setTag(null);
        this.accountSubBoostsNb.setTag(null);
        this.accountSubCharmsByPeriod.setTag(null);
        this.accountSubCharmsExtraBloc.setTag(null);
        this.accountSubCharmsExtraNb.setTag(null);
        this.accountSubCharmsNb.setTag(null);
        this.accountSubExpiration.setTag(null);
        this.accountSubExpirationBloc.setTag(null);
        this.accountSubName.setTag(null);
        this.accountSubNameBloc.setTag(null);
        this.accountTrackingSettings.setTag(null);
        // Slot 0 is the layout root and slot 7 the shop container; both are kept in this class
        // because the superclass takes no field for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback27 = new com.talravan.generated.callback.OnClickListener(this, 6);
        // Each listener holds this binding and a fixed source id. They must be assigned before
        // invalidateAll, because the first pass attaches them to views.
        mCallback23 = new com.talravan.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.talravan.generated.callback.OnClickListener(this, 9);
        mCallback28 = new com.talravan.generated.callback.OnClickListener(this, 7);
        mCallback24 = new com.talravan.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.talravan.generated.callback.OnClickListener(this, 4);
        mCallback29 = new com.talravan.generated.callback.OnClickListener(this, 8);
        mCallback26 = new com.talravan.generated.callback.OnClickListener(this, 5);
        mCallback22 = new com.talravan.generated.callback.OnClickListener(this, 1);
        // Runs last so every field above is set before the first binding pass is scheduled.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x8 rather than OR-ing it in. 0x8 passes both masks in executeBindings (0xd
     * and 0x8), so one pass refreshes all data-driven views and re-attaches every listener. Any
     * 0x1 or 0x4 bit it overwrites needed nothing more than that, and 0x2 drives no view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings to run later instead of calling it now, so several changes in
        // a row lead to one pass.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting; executeBindings resets the flags to 0
     * once it starts.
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
     * Variable ids 7 and 1 select the two setters. Any other id returns false, so the caller can
     * tell that this layout does not use that variable. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 7: globalViewModel, 1: accountScreenViewModel
        if (7 == variableId) {
            setGlobalViewModel((GlobalScreenViewModel) variable);
        }
        else if (1 == variableId) {
            setAccountScreenViewModel((AccountScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 matches neither mask in executeBindings (0x2 & 0xd = 0 and 0x2 & 0x8 = 0), so the
     * rebind requested here changes no view. The new model takes effect when the next click reads
     * mGlobalViewModel.
     */
    @Override
    public void setGlobalViewModel(GlobalScreenViewModel GlobalViewModel) {
        // The field is written before the flag so that any pass triggered by the flag already sees
        // the new model.
        this.mGlobalViewModel = GlobalViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x4 passes the 0xd mask, so the next pass reads the new model's LiveData chain and moves
     * the observer onto it. 0x4 & 0x8 = 0, so listeners are not attached again.
     */
    @Override
    public void setAccountScreenViewModel(AccountScreenViewModel AccountScreenViewModel) {
        this.mAccountScreenViewModel = AccountScreenViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local id 0 is the slot that executeBindings registers the account LiveData under. Changes
     * reported for any other id return false and trigger no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountScreenViewModelAccountDataViewModelData((androidx.lifecycle.LiveData<com.talravan.data.account.Account>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id this binding treats as a change of the LiveData value. It sets bit 0x1
     * and returns true so a rebind follows; any other fieldId is ignored.
     */
    public final boolean onChangeAccountScreenViewModelAccountDataViewModelData(androidx.lifecycle.LiveData<com.talravan.data.account.Account> AccountScreenViewModelAccountDataViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the view-model chain only when a relevant bit is set, then pushes every derived text
     * and visibility to its view. Listeners are attached only after a full invalidation.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset inside one lock. A bit set while the pass is running then
        // stays in mDirtyFlags and schedules a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        boolean accountScreenViewModelAccountDataViewModelDataCanGoShop = false;
        // These defaults are what the views get whenever a link in the chain is null, so the texts
        // go to null and every visibility flag to false.
        java.lang.String accountScreenViewModelAccountDataViewModelDataFormattedBirthdate = null;
        com.talravan.data.account.AccountSubscription accountScreenViewModelAccountDataViewModelDataSubscription = null;
        com.talravan.data.account.Account accountScreenViewModelAccountDataViewModelDataValue = null;
        boolean accountScreenViewModelAccountDataViewModelDataSubscriptionIsCharmsExtraStockVisible = false;
        java.lang.String accountScreenViewModelAccountDataViewModelDataSubscriptionCharmsExtraString = null;
        java.lang.String accountScreenViewModelAccountDataViewModelDataSubscriptionCharmsStockString = null;
        java.lang.String accountScreenViewModelAccountDataViewModelDataSubscriptionName = null;
        boolean accountScreenViewModelAccountDataViewModelDataSubscriptionIsSubNameVisible = false;
        java.lang.String accountScreenViewModelAccountDataViewModelDataEmail = null;
        com.talravan.data.base.BaseDataViewModel accountScreenViewModelAccountDataViewModel = null;
        androidx.lifecycle.LiveData<com.talravan.data.account.Account> accountScreenViewModelAccountDataViewModelData = null;
        boolean accountScreenViewModelAccountDataViewModelDataIsPreferencesBlocVisible = false;
        boolean accountScreenViewModelAccountDataViewModelDataIsSubBlocVisible = false;
        java.lang.String accountScreenViewModelAccountDataViewModelDataSubscriptionSubExpiration = null;
        // Reads the field once, so the whole pass uses one model even if the setter runs at the
        // same moment.
        com.talravan.ui.account.AccountScreenViewModel accountScreenViewModel = mAccountScreenViewModel;
        java.lang.String accountScreenViewModelAccountDataViewModelDataSubscriptionSubCharmsByPeriod = null;
        java.lang.String accountScreenViewModelAccountDataViewModelDataSubscriptionBoostStockString = null;
        boolean accountScreenViewModelAccountDataViewModelDataSubscriptionHasSub = false;
        boolean accountScreenViewModelAccountDataViewModelDataSubscriptionIsBoostStockVisible = false;
        boolean accountScreenViewModelAccountDataViewModelDataSubscriptionIsSubCharmsByPeriodVisible = false;

        // 0xd is 0x1 | 0x4 | 0x8, so this block runs when the LiveData emitted, the account view
        // model was replaced, or everything was invalidated. Example: flags 0x1 gives 0x1 & 0xd =
        // 0x1, so the block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                // Each step of the chain checks for null, so a missing view model, data view model
                // or LiveData leaves every later value at its default.
                if (accountScreenViewModel != null) {
                    // read accountScreenViewModel.accountDataViewModel
                    accountScreenViewModelAccountDataViewModel = accountScreenViewModel.getAccountDataViewModel();
                }


                if (accountScreenViewModelAccountDataViewModel != null) {
                    // read accountScreenViewModel.accountDataViewModel.data
                    accountScreenViewModelAccountDataViewModelData = accountScreenViewModelAccountDataViewModel.getData();
                }
                // Runs even when the chain produced null. This drops the observer from any earlier
                // LiveData, or moves it to a new LiveData object. The observer reports back
                // through onFieldChange with local id 0.
                updateLiveDataRegistration(0, accountScreenViewModelAccountDataViewModelData);


                if (accountScreenViewModelAccountDataViewModelData != null) {
                    // read accountScreenViewModel.accountDataViewModel.data.getValue()
                    accountScreenViewModelAccountDataViewModelDataValue = accountScreenViewModelAccountDataViewModelData.getValue();
                }


                // A null value, for example before the LiveData holds an Account, leaves every
                // account field and the subscription at their defaults.
                if (accountScreenViewModelAccountDataViewModelDataValue != null) {
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().canGoShop
                    accountScreenViewModelAccountDataViewModelDataCanGoShop = accountScreenViewModelAccountDataViewModelDataValue.canGoShop();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().email
                    accountScreenViewModelAccountDataViewModelDataEmail = accountScreenViewModelAccountDataViewModelDataValue.getEmail();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().formattedBirthdate
                    accountScreenViewModelAccountDataViewModelDataFormattedBirthdate = accountScreenViewModelAccountDataViewModelDataValue.getFormattedBirthdate();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subBlocVisible
                    accountScreenViewModelAccountDataViewModelDataIsSubBlocVisible = accountScreenViewModelAccountDataViewModelDataValue.isSubBlocVisible();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription
                    accountScreenViewModelAccountDataViewModelDataSubscription = accountScreenViewModelAccountDataViewModelDataValue.getSubscription();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().preferencesBlocVisible
                    accountScreenViewModelAccountDataViewModelDataIsPreferencesBlocVisible = accountScreenViewModelAccountDataViewModelDataValue.isPreferencesBlocVisible();
                }


                // With no subscription, all subscription texts are null and their visibility flags
                // false, while the account-level fields above still show.
                if (accountScreenViewModelAccountDataViewModelDataSubscription != null) {
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.boostStockString
                    accountScreenViewModelAccountDataViewModelDataSubscriptionBoostStockString = accountScreenViewModelAccountDataViewModelDataSubscription.getBoostStockString();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.isCharmsExtraStockVisible
                    accountScreenViewModelAccountDataViewModelDataSubscriptionIsCharmsExtraStockVisible = accountScreenViewModelAccountDataViewModelDataSubscription.isCharmsExtraStockVisible();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.charmsExtraString
                    accountScreenViewModelAccountDataViewModelDataSubscriptionCharmsExtraString = accountScreenViewModelAccountDataViewModelDataSubscription.getCharmsExtraString();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.charmsStockString
                    accountScreenViewModelAccountDataViewModelDataSubscriptionCharmsStockString = accountScreenViewModelAccountDataViewModelDataSubscription.getCharmsStockString();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.isSubCharmsByPeriodVisible
                    accountScreenViewModelAccountDataViewModelDataSubscriptionIsSubCharmsByPeriodVisible = accountScreenViewModelAccountDataViewModelDataSubscription.isSubCharmsByPeriodVisible();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.isSubNameVisible
                    accountScreenViewModelAccountDataViewModelDataSubscriptionIsSubNameVisible = accountScreenViewModelAccountDataViewModelDataSubscription.isSubNameVisible();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.name
                    accountScreenViewModelAccountDataViewModelDataSubscriptionName = accountScreenViewModelAccountDataViewModelDataSubscription.getName();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.subCharmsByPeriod
                    accountScreenViewModelAccountDataViewModelDataSubscriptionSubCharmsByPeriod = accountScreenViewModelAccountDataViewModelDataSubscription.getSubCharmsByPeriod();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.subExpiration
                    accountScreenViewModelAccountDataViewModelDataSubscriptionSubExpiration = accountScreenViewModelAccountDataViewModelDataSubscription.getSubExpiration();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.isBoostStockVisible
                    accountScreenViewModelAccountDataViewModelDataSubscriptionIsBoostStockVisible = accountScreenViewModelAccountDataViewModelDataSubscription.isBoostStockVisible();
                    // read accountScreenViewModel.accountDataViewModel.data.getValue().subscription.hasSub
                    accountScreenViewModelAccountDataViewModelDataSubscriptionHasSub = accountScreenViewModelAccountDataViewModelDataSubscription.getHasSub();
                }
        }
        // Uses the same mask as the read block, and all sixteen setter calls run together each
        // time, even when only one value changed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountBirthdate, accountScreenViewModelAccountDataViewModelDataFormattedBirthdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountEmail, accountScreenViewModelAccountDataViewModelDataEmail);
            // The visibility helper takes a boolean; here the preferences bloc follows
            // isPreferencesBlocVisible on the Account.
            com.talravan.helper.BindingHelperKt.setVisibility(this.accountPreferencesBloc, accountScreenViewModelAccountDataViewModelDataIsPreferencesBlocVisible);
            com.talravan.helper.BindingHelperKt.setVisibility(this.accountSubBloc, accountScreenViewModelAccountDataViewModelDataIsSubBlocVisible);
            // The arrow follows canGoShop on the Account, not any subscription field.
            com.talravan.helper.BindingHelperKt.setVisibility(this.accountSubBlocArrow, accountScreenViewModelAccountDataViewModelDataCanGoShop);
            com.talravan.helper.BindingHelperKt.setVisibility(this.accountSubBoostsBloc, accountScreenViewModelAccountDataViewModelDataSubscriptionIsBoostStockVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSubBoostsNb, accountScreenViewModelAccountDataViewModelDataSubscriptionBoostStockString);
            // The same view gets its visibility and its text from two separate subscription
            // getters.
            com.talravan.helper.BindingHelperKt.setVisibility(this.accountSubCharmsByPeriod, accountScreenViewModelAccountDataViewModelDataSubscriptionIsSubCharmsByPeriodVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSubCharmsByPeriod, accountScreenViewModelAccountDataViewModelDataSubscriptionSubCharmsByPeriod);
            com.talravan.helper.BindingHelperKt.setVisibility(this.accountSubCharmsExtraBloc, accountScreenViewModelAccountDataViewModelDataSubscriptionIsCharmsExtraStockVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSubCharmsExtraNb, accountScreenViewModelAccountDataViewModelDataSubscriptionCharmsExtraString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSubCharmsNb, accountScreenViewModelAccountDataViewModelDataSubscriptionCharmsStockString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSubExpiration, accountScreenViewModelAccountDataViewModelDataSubscriptionSubExpiration);
            // The expiration bloc is shown by hasSub rather than by a visibility getter of its
            // own.
            com.talravan.helper.BindingHelperKt.setVisibility(this.accountSubExpirationBloc, accountScreenViewModelAccountDataViewModelDataSubscriptionHasSub);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountSubName, accountScreenViewModelAccountDataViewModelDataSubscriptionName);
            com.talravan.helper.BindingHelperKt.setVisibility(this.accountSubNameBloc, accountScreenViewModelAccountDataViewModelDataSubscriptionIsSubNameVisible);
        }
        // Runs only after invalidateAll, including the constructor's call. The listeners are final
        // fields, so attaching them once per full invalidation is enough, and setting a view model
        // does not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {

            // The click target for the birthdate is the container, not the text view inside it.
            this.accountBirthdateContainer.setOnClickListener(mCallback24);
            this.accountCookiesPolicy.setOnClickListener(mCallback29);
            this.accountEmail.setOnClickListener(mCallback22);
            this.accountGeneralConditionOfUse.setOnClickListener(mCallback27);
            this.accountLegalNotices.setOnClickListener(mCallback26);
            this.accountPassword.setOnClickListener(mCallback23);
            this.accountPrivacyPolicy.setOnClickListener(mCallback28);
            this.accountTrackingSettings.setOnClickListener(mCallback30);
            // mCallback25 carries source id 4, so this container's click calls onClickShop on the
            // global view model.
            this.mboundView7.setOnClickListener(mCallback25);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 3 call the account screen view model and ids 4 to 9 the global view
        // model. A null model drops the click without any call, and an id outside 1 to 9 does
        // nothing.
        switch(sourceId) {
            // Id 6 comes from mCallback27 on accountGeneralConditionOfUse.
            case 6: {
                // localize variables for thread safety
                // globalViewModel != null
                boolean globalViewModelJavaLangObjectNull = false;
                // globalViewModel
                com.talravan.ui.GlobalScreenViewModel globalViewModel = mGlobalViewModel;



                // The test runs on the local copy, so the call below uses the same reference even
                // if the field changes at the same moment.
                globalViewModelJavaLangObjectNull = (globalViewModel) != (null);
                if (globalViewModelJavaLangObjectNull) {




                    globalViewModel.onClickTerms();
                }
                break;
            }
            // Id 2 comes from mCallback23 on accountPassword.
            case 2: {
                // localize variables for thread safety
                // accountScreenViewModel != null
                boolean accountScreenViewModelJavaLangObjectNull = false;
                // accountScreenViewModel
                com.talravan.ui.account.AccountScreenViewModel accountScreenViewModel = mAccountScreenViewModel;



                accountScreenViewModelJavaLangObjectNull = (accountScreenViewModel) != (null);
                if (accountScreenViewModelJavaLangObjectNull) {




                    accountScreenViewModel.onClickModifyPassword();
                }
                break;
            }
            // Id 9 comes from mCallback30 on accountTrackingSettings.
            case 9: {
                // localize variables for thread safety
                // globalViewModel != null
                boolean globalViewModelJavaLangObjectNull = false;
                // globalViewModel
                com.talravan.ui.GlobalScreenViewModel globalViewModel = mGlobalViewModel;



                globalViewModelJavaLangObjectNull = (globalViewModel) != (null);
                if (globalViewModelJavaLangObjectNull) {




                    globalViewModel.onClickTrackingSettings();
                }
                break;
            }
            // Id 7 comes from mCallback28 on accountPrivacyPolicy.
            case 7: {
                // localize variables for thread safety
                // globalViewModel != null
                boolean globalViewModelJavaLangObjectNull = false;
                // globalViewModel
                com.talravan.ui.GlobalScreenViewModel globalViewModel = mGlobalViewModel;



                globalViewModelJavaLangObjectNull = (globalViewModel) != (null);
                if (globalViewModelJavaLangObjectNull) {




                    globalViewModel.onClickPrivacyPolicy();
                }
                break;
            }
            // Id 3 comes from mCallback24 on accountBirthdateContainer.
            case 3: {
                // localize variables for thread safety
                // accountScreenViewModel != null
                boolean accountScreenViewModelJavaLangObjectNull = false;
                // accountScreenViewModel
                com.talravan.ui.account.AccountScreenViewModel accountScreenViewModel = mAccountScreenViewModel;



                accountScreenViewModelJavaLangObjectNull = (accountScreenViewModel) != (null);
                if (accountScreenViewModelJavaLangObjectNull) {




                    accountScreenViewModel.onClickModifyBirthdate();
                }
                break;
            }
            // Id 4 comes from mCallback25 on mboundView7.
            case 4: {
                // localize variables for thread safety
                // globalViewModel != null
                boolean globalViewModelJavaLangObjectNull = false;
                // globalViewModel
                com.talravan.ui.GlobalScreenViewModel globalViewModel = mGlobalViewModel;



                globalViewModelJavaLangObjectNull = (globalViewModel) != (null);
                if (globalViewModelJavaLangObjectNull) {




                    globalViewModel.onClickShop();
                }
                break;
            }
            // Id 5 comes from mCallback26 on accountLegalNotices.
            case 5: {
                // localize variables for thread safety
                // globalViewModel != null
                boolean globalViewModelJavaLangObjectNull = false;
                // globalViewModel
                com.talravan.ui.GlobalScreenViewModel globalViewModel = mGlobalViewModel;



                globalViewModelJavaLangObjectNull = (globalViewModel) != (null);
                if (globalViewModelJavaLangObjectNull) {




                    globalViewModel.onClickLegalNotices();
                }
                break;
            }
            // Id 8 comes from mCallback29 on accountCookiesPolicy.
            case 8: {
                // localize variables for thread safety
                // globalViewModel != null
                boolean globalViewModelJavaLangObjectNull = false;
                // globalViewModel
                com.talravan.ui.GlobalScreenViewModel globalViewModel = mGlobalViewModel;



                globalViewModelJavaLangObjectNull = (globalViewModel) != (null);
                if (globalViewModelJavaLangObjectNull) {




                    globalViewModel.onClickCookiesPolicy();
                }
                break;
            }
            // Id 1 comes from mCallback22 on accountEmail.
            case 1: {
                // localize variables for thread safety
                // accountScreenViewModel != null
                boolean accountScreenViewModelJavaLangObjectNull = false;
                // accountScreenViewModel
                com.talravan.ui.account.AccountScreenViewModel accountScreenViewModel = mAccountScreenViewModel;



                accountScreenViewModelJavaLangObjectNull = (accountScreenViewModel) != (null);
                if (accountScreenViewModelJavaLangObjectNull) {




                    accountScreenViewModel.onClickModifyEmail();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountScreenViewModel.accountDataViewModel.data
        flag 1 (0x2L): globalViewModel
        flag 2 (0x4L): accountScreenViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
