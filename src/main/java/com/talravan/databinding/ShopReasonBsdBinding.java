/*
 * Holds typed references to the views of the shop_reason_bsd layout: a ConstraintLayout root, two
 * text views and an image view. inflate builds the view tree and passes it to bind, which looks up
 * each child by id and fails with the name of the first id it cannot find.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;

public final class ShopReasonBsdBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView shopReasonText;

    @NonNull
    public final TextView shopReasonTitle;

    @NonNull
    public final ImageView topBar;

    public ShopReasonBsdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shopReasonText,
            @NonNull TextView shopReasonTitle, @NonNull ImageView topBar) {
        this.rootView = rootView;
        this.shopReasonText = shopReasonText;
        this.shopReasonTitle = shopReasonTitle;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopReasonBsdBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach set to false and adds the view itself, so bind always gets the
        // inflated root rather than the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.shop_reason_bsd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopReasonBsdBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the missing view. The
        // lookups run in this fixed order, and only the first missing id is reported.
        missingId: {
            id = R.id.shop_reason_text;
            TextView shopReasonText = ViewBindings.findChildViewById(rootView, id);
            if (shopReasonText == null) {
                break missingId;
            }

            id = R.id.shop_reason_title;
            TextView shopReasonTitle = ViewBindings.findChildViewById(rootView, id);
            if (shopReasonTitle == null) {
                break missingId;
            }

            id = R.id.topBar;
            ImageView topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ShopReasonBsdBinding((ConstraintLayout) rootView, shopReasonText, shopReasonTitle,
                    topBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
