/*
 * Binds one in-app shop product to a row of price and description views. Calling setInappProduct
 * or setVariable stores the product, sets a dirty bit and requests a rebind. executeBindings later
 * reads every shown value from the product and writes text, text colour, visibility and
 * backgrounds to the views. The constructors take the views out of the array filled by
 * mapBindings, clear their tags and start with everything invalidated. mDirtyFlags is shared
 * between the setters and executeBindings under the object's lock: bit 0x1 means the product
 * changed and bit 0x2 means a full refresh. Either bit triggers the same single rebind pass.
 */
package com.talravan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talravan.R;
import com.talravan.R;
import com.talravan.R;

/**
 * There is one variable and no observed fields, so only setInappProduct and invalidateAll cause a
 * rebind.
 */
public class ShopItemBindingImpl extends ShopItemBinding {

    /**
     * Maps the layout id of a view that has no binding expression to its slot in the bindings
     * array. Only spacing_top is listed here, at slot 16, which feeds the superclass's last view
     * argument.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacing_top, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView10;
    @NonNull
    public final android.view.View mboundView14;

    public ShopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy into an array of 17 slots, indices 0 to 16, and
        // hands it to the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    public ShopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type of the matching superclass parameter, so a slot that
        // holds the wrong kind of view throws ClassCastException here. Slot 0, the root, becomes
        // layout_2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[16]
            );
        // The tags were only needed to locate these views during mapping, so each one is reset to
        // null once its view is held in a field.
        this.containerInfo.setTag(null);
        this.containerPrice.setTag(null);
        this.discountPercent.setTag(null);
        this.discountReferenceCost.setTag(null);
        this.discountReferenceCostCurrency.setTag(null);
        this.discountReferenceCostCurrencyRtl.setTag(null);
        this.itemShopCurrency.setTag(null);
        this.itemShopCurrencyRtl.setTag(null);
        this.itemShopNameType.setTag(null);
        this.itemShopPrice.setTag(null);
        this.itemShopPriceExplanation.setTag(null);
        this.itemShopProductBoost.setTag(null);
        this.itemShopProductCharms.setTag(null);
        this.layout_2.setTag(null);
        // Slots 10 and 14 carry bindings but have no superclass field, so this class keeps them in
        // its own fields.
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every view even before a
        // product is set. With a null product that pass writes null texts, false visibility flags
        // and colour 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the bit, which replaces the field's initial
                // all-ones value with 0x2 alone. That bit lies inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 from setInappProduct.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set a variable by its numeric id. Only id 9 is accepted: any other id changes
     * nothing and returns false. With id 9, a null value clears the product, and a value that is
     * not an InappProduct throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 9 is the id of the inappProduct variable
            if (9 == variableId) {
                setInappProduct((com.talravan.data.shop.inapp.InappProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInappProduct(@Nullable com.talravan.data.shop.inapp.InappProduct InappProduct) {
        // The field is written before taking the lock, and the bit set under the lock schedules it
        // for the next executeBindings.
        this.mInappProduct = InappProduct;
        synchronized(this) {
            // OR keeps any pending 0x2 full refresh instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that variable 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered: a local field count of 0 was
        // passed to the superclass.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setter call made during the bind
        // below then sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inappProductFreeTrialPriceExplanation = null;
        java.lang.String inappProductProductString = null;
        java.lang.String inappProductProductStringCharms = null;
        com.talravan.data.shop.CleanProductDetails inappProductCleanProductDetails = null;
        java.lang.String inappProductCleanProductDetailsPriceCurrencySymbol = null;
        // The product is read once, so the whole pass uses one object even if setInappProduct runs
        // at the same time.
        com.talravan.data.shop.inapp.InappProduct inappProduct = mInappProduct;
        // These defaults are what gets bound when the product is null: colour 0 is fully
        // transparent, so texts and the colour-backed views become invisible.
        int androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor = 0;
        boolean inappProductDiscountReferenceCostVisible = false;
        boolean inappProductNeedDiscount = false;
        java.lang.String inappProductDiscountStringSmall = null;
        boolean inappProductCurrencyRtlVisible = false;
        java.lang.String inappProductCleanProductDetailsApplicablePriceToDisplay = null;
        java.lang.String inappProductDiscountReferenceCostString = null;
        java.lang.String inappProductName = null;
        int androidxDatabindingViewDataBindingSafeUnboxInappProductBackgroundColor = 0;
        boolean inappProductProductVisibleCharms = false;
        boolean inappProductHasFreeTrial = false;
        boolean inappProductProductVisibleBoosts = false;
        boolean inappProductIsCurrencyVisible = false;

        // Bits 0x1 and 0x2 lead to the same full read, because with a single variable there is
        // nothing finer to split.
        if ((dirtyFlags & 0x3L) != 0) {


                // Every getter is skipped for a null product. The colours are resolved with the
                // root view's Context. Charms pass a plurals resource as the second argument of
                // getProductString and boosts pass a string resource as the third, with the unused
                // argument null.
                if (inappProduct != null) {
                    // read inappProduct.freeTrialPriceExplanation
                    inappProductFreeTrialPriceExplanation = inappProduct.getFreeTrialPriceExplanation();
                    // read inappProduct.discountReferenceCostVisible
                    inappProductDiscountReferenceCostVisible = inappProduct.isDiscountReferenceCostVisible();
                    // read inappProduct.cleanProductDetails
                    inappProductCleanProductDetails = inappProduct.getCleanProductDetails();
                    // read inappProduct.name
                    inappProductName = inappProduct.getName();
                    // read inappProduct.textColor
                    androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor = inappProduct.getTextColor(getRoot().getContext());
                    // read inappProduct.currencyVisible
                    inappProductIsCurrencyVisible = inappProduct.isCurrencyVisible();
                    // read inappProduct.discountStringSmall
                    inappProductDiscountStringSmall = inappProduct.getDiscountStringSmall();
                    // read inappProduct.discountReferenceCostString
                    inappProductDiscountReferenceCostString = inappProduct.getDiscountReferenceCostString();
                    // read inappProduct.charms
                    com.talravan.data.shop.inapp.InappProduct.Product inappProductCharms = inappProduct.getCharms();
                    // read inappProduct.backgroundColor
                    androidxDatabindingViewDataBindingSafeUnboxInappProductBackgroundColor = inappProduct.getBackgroundColor(getRoot().getContext());
                    // read inappProduct.currencyRtlVisible
                    inappProductCurrencyRtlVisible = inappProduct.isCurrencyRtlVisible();
                    // read inappProduct.hasFreeTrial
                    inappProductHasFreeTrial = inappProduct.hasFreeTrial();
                    // read inappProduct.needDiscount
                    inappProductNeedDiscount = inappProduct.needDiscount();
                    // read inappProduct.boosts
                    com.talravan.data.shop.inapp.InappProduct.Product inappProductBoosts = inappProduct.getBoosts();


                // The price and currency symbol come from the nested details object. If that
                // object is null they stay null, while the product's other values still bind.
                if (inappProductCleanProductDetails != null) {
                    //read inappProduct.cleanProductDetails.priceCurrencySymbol
                    inappProductCleanProductDetailsPriceCurrencySymbol = inappProductCleanProductDetails.getPriceCurrencySymbol();
                    //read inappProduct.cleanProductDetails.applicablePriceToDisplay
                    inappProductCleanProductDetailsApplicablePriceToDisplay = inappProductCleanProductDetails.getApplicablePriceToDisplay();
                }

                // read inappProduct.isProductVisible(inappProduct.charms)
                inappProductProductVisibleCharms = inappProduct.isProductVisible(inappProductCharms);
                // read inappProduct.getProductString(inappProduct.charms,@plurals/charm,null)
                inappProductProductStringCharms = inappProduct.getProductString(inappProductCharms, R.plurals.charm, null);
                // read inappProduct.isProductVisible(inappProduct.boosts)
                inappProductProductVisibleBoosts = inappProduct.isProductVisible(inappProductBoosts);
                // read inappProduct.getProductString(inappProduct.boosts,null,@string/boost)
                inappProductProductString = inappProduct.getProductString(inappProductBoosts, null, R.string.boost);
            }
        }
        // Same mask as the read above. Every write inside is unconditional, so a null product
        // blanks every view.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both containers get the product's background colour, wrapped in a drawable by
            // Converters.convertColorToDrawable.
            ViewBindingAdapter.setBackground(this.containerInfo,
                    Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxInappProductBackgroundColor));
            ViewBindingAdapter.setBackground(this.containerPrice,
                    Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxInappProductBackgroundColor));
            // discountPercent's visibility follows needDiscount, which is a separate flag from
            // discountReferenceCostVisible.
            com.talravan.helper.BindingHelperKt.setVisibility(this.discountPercent, inappProductNeedDiscount);
            TextViewBindingAdapter.setText(this.discountPercent, inappProductDiscountStringSmall);
            TextViewBindingAdapter.setText(this.discountReferenceCost, inappProductDiscountReferenceCostString);
            this.discountReferenceCost.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            // The currency symbol is written to an LTR and an RTL view, both for the reference
            // cost and for the price. The LTR pair's visibility follows isCurrencyVisible and the
            // RTL pair's follows isCurrencyRtlVisible.
            com.talravan.helper.BindingHelperKt.setVisibility(this.discountReferenceCostCurrency, inappProductIsCurrencyVisible);
            TextViewBindingAdapter.setText(this.discountReferenceCostCurrency, inappProductCleanProductDetailsPriceCurrencySymbol);
            this.discountReferenceCostCurrency.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            com.talravan.helper.BindingHelperKt.setVisibility(this.discountReferenceCostCurrencyRtl, inappProductCurrencyRtlVisible);
            TextViewBindingAdapter.setText(this.discountReferenceCostCurrencyRtl, inappProductCleanProductDetailsPriceCurrencySymbol);
            this.discountReferenceCostCurrencyRtl.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            com.talravan.helper.BindingHelperKt.setVisibility(this.itemShopCurrency, inappProductIsCurrencyVisible);
            TextViewBindingAdapter.setText(this.itemShopCurrency, inappProductCleanProductDetailsPriceCurrencySymbol);
            this.itemShopCurrency.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            com.talravan.helper.BindingHelperKt.setVisibility(this.itemShopCurrencyRtl, inappProductCurrencyRtlVisible);
            TextViewBindingAdapter.setText(this.itemShopCurrencyRtl, inappProductCleanProductDetailsPriceCurrencySymbol);
            this.itemShopCurrencyRtl.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            TextViewBindingAdapter.setText(this.itemShopNameType, inappProductName);
            this.itemShopNameType.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            // The price text is applicablePriceToDisplay, which stays null when the details object
            // is missing.
            TextViewBindingAdapter.setText(this.itemShopPrice, inappProductCleanProductDetailsApplicablePriceToDisplay);
            this.itemShopPrice.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            // The free-trial explanation view's visibility follows hasFreeTrial.
            com.talravan.helper.BindingHelperKt.setVisibility(this.itemShopPriceExplanation, inappProductHasFreeTrial);
            TextViewBindingAdapter.setText(this.itemShopPriceExplanation, inappProductFreeTrialPriceExplanation);
            this.itemShopPriceExplanation.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            com.talravan.helper.BindingHelperKt.setVisibility(this.itemShopProductBoost, inappProductProductVisibleBoosts);
            TextViewBindingAdapter.setText(this.itemShopProductBoost, inappProductProductString);
            this.itemShopProductBoost.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            com.talravan.helper.BindingHelperKt.setVisibility(this.itemShopProductCharms, inappProductProductVisibleCharms);
            TextViewBindingAdapter.setText(this.itemShopProductCharms, inappProductProductStringCharms);
            this.itemShopProductCharms.setTextColor(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor);
            // The container at slot 10 shows or hides with discountReferenceCostVisible.
            com.talravan.helper.BindingHelperKt.setVisibility(this.mboundView10, inappProductDiscountReferenceCostVisible);
            // The view at slot 14 takes the product's text colour, not its background colour, as
            // its background.
            ViewBindingAdapter.setBackground(this.mboundView14,
                    Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxInappProductTextColor));
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
