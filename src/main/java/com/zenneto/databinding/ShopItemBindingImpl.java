/*
 * Binds one InappProduct onto a shop item layout. setInappProduct stores the product and sets
 * dirty bit 0x1. invalidateAll sets bit 0x2, so the first pass runs even before any product is
 * given. executeBindings then reads every shown value from the product and writes text, text
 * colour, background and visibility into the mapped views. mDirtyFlags is shared between the
 * setters and executeBindings under the object's lock. A pass takes and clears the flags in one
 * step, so a bit set during a pass stays set for the next one. With no product, every value falls
 * back to null, false or 0.
 */
package com.zenneto.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zenneto.R$id;
import com.zenneto.R$plurals;
import com.zenneto.R$string;
import com.zenneto.data.shop.CleanProductDetails;
import com.zenneto.data.shop.inapp.InappProduct;
import com.zenneto.helper.BindingHelperKt;

public class ShopItemBindingImpl extends ShopItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry no binding tag of their
     * own.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // spacing_top has no bound expression but is still exposed, so it is found by id and put
        // in slot 16, the last of the 17 slots, which the constructor passes as the final base
        // argument.
        sViewsWithIds.put(R$id.spacing_top, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView10;
    /**
     * Slot 14 view, kept only here because its background is painted with the product's text
     * colour.
     */
    @NonNull
    public final View mboundView14;

    public ShopItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, so slots 0 to 16 are valid; every index used by
        // the other constructor must stay below this.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ShopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which is why onFieldChange has nothing
        // to handle. Each slot index must match the base constructor's parameter order: for
        // example slot 1 becomes containerInfo and slot 0, the root, becomes layout_2.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[16]
            );
        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views, so they no longer hold layout data.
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
        this.mboundView10 = (ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (View) bindings[14];
        this.mboundView14.setTag(null);
        // Stores this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        // Schedules the first pass; without it the views keep their layout defaults until a
        // product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any pending bits are replaced by 0x2. That
                // is enough because executeBindings tests the mask 0x3, which includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value, which is never
            // seen after the constructor because invalidateAll overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInappProduct(InappProduct inappProduct) {
        // The field is written before the flag is raised, so a pass that sees bit 0x1 also sees
        // this product.
        this.mInappProduct = inappProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners that this variable changed before the rebind is
        // requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs after this
        // point raises its bit again, and the next pass picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InappProduct inappProduct = mInappProduct;
        String inappProductFreeTrialPriceExplanation = null;
        boolean inappProductIsDiscountReferenceCostVisible = false;
        CleanProductDetails inappProductCleanProductDetails = null;
        int inappProductTextColor = 0;
        String inappProductCleanProductDetailsPriceCurrencySymbol = null;
        String inappProductName = null;
        boolean inappProductCurrencyVisible = false;
        String inappProductDiscountStringSmall = null;
        String inappProductDiscountReferenceCostString = null;
        String inappProductCleanProductDetailsApplicablePricePriceToDisplay = null;
        InappProduct.Product inappProductCharms = null;
        boolean inappProductCurrencyRtlVisible = false;
        int inappProductBackgroundColor = 0;
        boolean inappProductNeedDiscount = false;
        InappProduct.Product inappProductBoosts = null;
        boolean inappProductIsBoostVisible = false;
        String inappProductBoostString = null;
        boolean inappProductHasFreeTrial = false;
        boolean inappProductIsProductCharmsVisible = false;
        String inappProductCharmsString = null;

        // Bit 0x1 (product set) or 0x2 (invalidateAll) triggers the full read; with flags at 0
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null product every local keeps its default: null texts, false visibilities,
            // and 0 for the colours, so the views are cleared rather than left stale.
            if (inappProduct != null) {
                // read inappProduct.freeTrialPriceExplanation
                inappProductFreeTrialPriceExplanation = inappProduct.getFreeTrialPriceExplanation();
                // read inappProduct.isDiscountReferenceCostVisible
                inappProductIsDiscountReferenceCostVisible = inappProduct.isDiscountReferenceCostVisible();
                // read inappProduct.cleanProductDetails
                inappProductCleanProductDetails = inappProduct.getCleanProductDetails();
                // read inappProduct.textColor
                inappProductTextColor = inappProduct.getTextColor();
                // read inappProduct.name
                inappProductName = inappProduct.getName();
                // read inappProduct.isCurrencyVisible
                inappProductCurrencyVisible = inappProduct.isCurrencyVisible();
                // read inappProduct.discountStringSmall
                inappProductDiscountStringSmall = inappProduct.getDiscountStringSmall();
                // read inappProduct.discountReferenceCostString
                inappProductDiscountReferenceCostString = inappProduct.getDiscountReferenceCostString();
                // read inappProduct.charms
                inappProductCharms = inappProduct.getCharms();
                // read inappProduct.isCurrencyRtlVisible
                inappProductCurrencyRtlVisible = inappProduct.isCurrencyRtlVisible();
                // read inappProduct.hasFreeTrial
                inappProductHasFreeTrial = inappProduct.hasFreeTrial();
                // read inappProduct.needDiscount
                inappProductNeedDiscount = inappProduct.needDiscount();
                // read inappProduct.backgroundColor
                inappProductBackgroundColor = inappProduct.getBackgroundColor();
                // read inappProduct.boosts
                inappProductBoosts = inappProduct.getBoosts();
            }

            // Checked on its own because a non-null product may still return null details, which
            // leaves the currency symbol and the price text null.
            if (inappProductCleanProductDetails != null) {
                // read inappProduct.cleanProductDetails.priceCurrencySymbol
                inappProductCleanProductDetailsPriceCurrencySymbol = inappProductCleanProductDetails.getPriceCurrencySymbol();
                // read inappProduct.cleanProductDetails.applicablePriceToDisplay
                inappProductCleanProductDetailsApplicablePricePriceToDisplay = inappProductCleanProductDetails.getApplicablePriceToDisplay();
            }

            // A second product check is needed because these calls take the charms and boosts
            // values read in the first block.
            if (inappProduct != null) {
                // read inappProduct.isProductVisible(inappProduct.charms)
                inappProductIsProductCharmsVisible = inappProduct.isProductVisible(inappProductCharms);
                // charms use a plural resource, boosts a plain string
                inappProductCharmsString = inappProduct.getProductString(inappProductCharms, R$plurals.charm, null);
                inappProductBoostString = inappProduct.getProductString(inappProductBoosts, null, R$string.boost);
                // read inappProduct.isProductVisible(inappProduct.boosts)
                inappProductIsBoostVisible = inappProduct.isProductVisible(inappProductBoosts);
            }
        }
        // Uses the same mask as the read block, so every view below is rewritten on each pass,
        // even when a value has not changed.
        if ((dirtyFlags & 0x3L) != 0) {
            // containerInfo and containerPrice both get a ColorDrawable of the background colour;
            // with colour 0 the drawable is fully transparent.
            ViewBindingAdapter.setBackground(this.containerInfo, Converters.convertColorToDrawable(inappProductBackgroundColor));
            ViewBindingAdapter.setBackground(this.containerPrice, Converters.convertColorToDrawable(inappProductBackgroundColor));
            // Each optional text view gets its visibility and its text set together, so a hidden
            // view still holds the latest text.
            BindingHelperKt.setVisibility(this.discountPercent, inappProductNeedDiscount);
            TextViewBindingAdapter.setText(this.discountPercent, inappProductDiscountStringSmall);
            TextViewBindingAdapter.setText(this.discountReferenceCost, inappProductDiscountReferenceCostString);
            this.discountReferenceCost.setTextColor(inappProductTextColor);
            // The currency symbol goes to both an LTR and an RTL view. Which one shows is decided
            // by isCurrencyVisible and isCurrencyRtlVisible, not by this class.
            BindingHelperKt.setVisibility(this.discountReferenceCostCurrency, inappProductCurrencyVisible);
            TextViewBindingAdapter.setText(this.discountReferenceCostCurrency, inappProductCleanProductDetailsPriceCurrencySymbol);
            this.discountReferenceCostCurrency.setTextColor(inappProductTextColor);
            BindingHelperKt.setVisibility(this.discountReferenceCostCurrencyRtl, inappProductCurrencyRtlVisible);
            TextViewBindingAdapter.setText(this.discountReferenceCostCurrencyRtl, inappProductCleanProductDetailsPriceCurrencySymbol);
            this.discountReferenceCostCurrencyRtl.setTextColor(inappProductTextColor);
            // The same LTR/RTL pairing is repeated for the main price currency as for the
            // reference cost currency.
            BindingHelperKt.setVisibility(this.itemShopCurrency, inappProductCurrencyVisible);
            TextViewBindingAdapter.setText(this.itemShopCurrency, inappProductCleanProductDetailsPriceCurrencySymbol);
            this.itemShopCurrency.setTextColor(inappProductTextColor);
            BindingHelperKt.setVisibility(this.itemShopCurrencyRtl, inappProductCurrencyRtlVisible);
            TextViewBindingAdapter.setText(this.itemShopCurrencyRtl, inappProductCleanProductDetailsPriceCurrencySymbol);
            this.itemShopCurrencyRtl.setTextColor(inappProductTextColor);
            TextViewBindingAdapter.setText(this.itemShopNameType, inappProductName);
            this.itemShopNameType.setTextColor(inappProductTextColor);
            // The price text comes from the clean product details, so it is null whenever those
            // details are null.
            TextViewBindingAdapter.setText(this.itemShopPrice, inappProductCleanProductDetailsApplicablePricePriceToDisplay);
            this.itemShopPrice.setTextColor(inappProductTextColor);
            // The explanation view is shown only when hasFreeTrial is true, and its text is the
            // free-trial explanation.
            BindingHelperKt.setVisibility(this.itemShopPriceExplanation, inappProductHasFreeTrial);
            TextViewBindingAdapter.setText(this.itemShopPriceExplanation, inappProductFreeTrialPriceExplanation);
            this.itemShopPriceExplanation.setTextColor(inappProductTextColor);
            BindingHelperKt.setVisibility(this.itemShopProductBoost, inappProductIsBoostVisible);
            TextViewBindingAdapter.setText(this.itemShopProductBoost, inappProductBoostString);
            this.itemShopProductBoost.setTextColor(inappProductTextColor);
            BindingHelperKt.setVisibility(this.itemShopProductCharms, inappProductIsProductCharmsVisible);
            TextViewBindingAdapter.setText(this.itemShopProductCharms, inappProductCharmsString);
            this.itemShopProductCharms.setTextColor(inappProductTextColor);
            // The whole slot 10 container follows the reference cost visibility, hiding its child
            // views together.
            BindingHelperKt.setVisibility(this.mboundView10, inappProductIsDiscountReferenceCostVisible);
            // Uses the text colour, not the background colour, so this view matches the text drawn
            // on the card.
            ViewBindingAdapter.setBackground(this.mboundView14, Converters.convertColorToDrawable(inappProductTextColor));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inappProduct
        flag 1 (0x2L): null
    flag mapping end*/
}
