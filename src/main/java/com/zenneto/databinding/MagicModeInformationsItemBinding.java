/*
 * Holds the two text views of the magic_mode_informations_item layout, built by inflate or by
 * bind, where bind throws NullPointerException naming the first missing id, the text view before
 * the title view.
 */
package com.zenneto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenneto.R$id;
import com.zenneto.R$layout;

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

    @NonNull
    public static MagicModeInformationsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent can still supply layout params; addView needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R$layout.magic_mode_informations_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicModeInformationsItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each miss breaks out of the labeled block with id set to that view's id, which the throw
        // below reports.
        missingId: {
            id = R$id.magic_mode_desc_text;
            TextView magicModeDescText = ViewBindings.findChildViewById(rootView, id);
            if (magicModeDescText == null) {
                break missingId;
            }

            id = R$id.magic_mode_desc_title;
            TextView magicModeDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (magicModeDescTitle == null) {
                break missingId;
            }

            // The root is cast without a lookup, so it has to be a ConstraintLayout or the cast
            // throws.
            return new MagicModeInformationsItemBinding((ConstraintLayout) rootView,
                    magicModeDescText, magicModeDescTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
