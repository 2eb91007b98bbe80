package com.talravan.helper.user.profile

import android.widget.EditText
import androidx.core.content.ContextCompat
import com.talravan.App
import com.talravan.R
import com.talravan.extension.StringExtension.cleanString

object UserProfileSubViewHelper {

    /**
     * Colours the text of a profile field being edited: the accent while it differs from the saved
     * value (not yet saved), black once it matches. The not_set placeholder counts as no value.
     */
    fun setEdittextStyle(edittext: EditText, savedValue: String?) {
        // Both sides fall back to "", so an empty field with no saved value counts as unchanged
        // and shows black.
        val saved = savedValue.takeIf { it != App.getString(R.string.not_set) }.cleanString() ?: ""
        val current = edittext.text.toString().cleanString() ?: ""
        edittext.setTextColor(
            ContextCompat.getColor(
                edittext.context,
                if (current != saved) R.color.colorPrimaryDark else R.color.black
            )
        )
    }
}
