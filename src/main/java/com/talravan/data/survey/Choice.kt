package com.talravan.data.survey

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors
import com.talravan.R
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One possible answer to a question; selectedChoice marks the member's answer.
 */
class Choice : RealmObject {

    @PrimaryKey
    var id: Long? = null
    var text: String? = null
    var selectedChoice: Boolean = false

    /**
     * Realm ignores this field, and its setter is private, so only deserialisation fills it.
     */
    @Ignore
    var attributes: Attributes? = null
        private set

    @Keep
    class Attributes {
        var text: String? = null
    }

    /**
     * The member's choice is filled, its words white; the others outlined, their words in the
     * sheet's own text colour (light or dark theme).
     */
    fun getBackgroundDrawable(context: Context): Drawable? =
        ContextCompat.getDrawable(context, if (selectedChoice) R.drawable.ripple_button_rounded else R.drawable.ripple_button_rounded_stroke)

    fun getTextColor(context: Context): Int =
        if (selectedChoice) ContextCompat.getColor(context, R.color.white)
        else MaterialColors.getColor(context, android.R.attr.textColorPrimary, ContextCompat.getColor(context, R.color.black))

    override fun toString(): String = "id: $id - text: $text - selected: $selectedChoice"
}
