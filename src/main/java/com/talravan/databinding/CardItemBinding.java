/*
 * Declares typed fields for the card_item layout's color filter, container and two swipe response
 * images. Its inflate methods build the layout through the data-binding library and cast the
 * result to this type.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talravan.R;

public abstract class CardItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView colorFilter;
    @NonNull
    public final ConstraintLayout layout_2;
    @NonNull
    public final ImageView swipeResponseLeft;
    @NonNull
    public final ImageView swipeResponseRight;

    /**
     * The layout argument is stored in the field layout_2.
     */
    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView colorFilter
        , ConstraintLayout layout
        , ImageView swipeResponseLeft
        , ImageView swipeResponseRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorFilter = colorFilter;
        this.layout_2 = layout;
        this.swipeResponseLeft = swipeResponseLeft;
        this.swipeResponseRight = swipeResponseRight;
    }


    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below with the library's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates card_item with no parent and no attach, then casts the returned binding, so the
        // layout must be bound to a subclass of this type.
        return (CardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_item, null, false, component);
    }

}
