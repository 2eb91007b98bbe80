/*
 * Holds typed references to the two text views of the magic_mode_informations_item layout. A
 * binding is built by inflate or by bind on an existing root, and bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.talravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talravan.R;
import com.talravan.R;

public final class MagicModeInformationsItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView magicModeDescText;

    @NonNull
    public final TextView magicModeDescTitle;

    public MagicModeInformationsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView magicModeDescText, @NonNull TextView magicModeDescTitle) {
        this.rootView = rootView;
        this.magicModeDescText = magicModeDescText;
        this.magicModeDescTitle = magicModeDescTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching and adds the root only when attachToParent is true; in that case
     * parent must not be null.
     */
    @NonNull
    public static MagicModeInformationsItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magic_mode_informations_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The description text is checked before the title, so if both are missing the error names
     * magic_mode_desc_text. A root that is not a ConstraintLayout fails with ClassCastException
     * only after both lookups succeed.
     */
    @NonNull
    public static MagicModeInformationsItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.magic_mode_desc_text;
            TextView magicModeDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (magicModeDescText == null) {
                break missingId;
            }

            id = R.id.magic_mode_desc_title;
            TextView magicModeDescTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (magicModeDescTitle == null) {
                break missingId;
            }

            return new MagicModeInformationsItemBinding((ConstraintLayout) rootView,
                    magicModeDescText, magicModeDescTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
