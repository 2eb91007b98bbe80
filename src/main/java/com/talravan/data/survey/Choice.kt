package com.talravan.data.survey

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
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

    @Ignore
    var attributes: Attributes? = null
        private set

    @Keep
    class Attributes {
        var text: String? = null
    }

    /**
     * The member's choice is filled, the others outlined.
     */
    fun getBackgroundDrawable(context: Context): Drawable? =
        ContextCompat.getDrawable(context, if (selectedChoice) R.drawable.ripple_button_rounded else R.drawable.ripple_button_rounded_stroke)

    fun getTextColor(context: Context): Int =
        ContextCompat.getColor(context, if (selectedChoice) R.color.colorPrimary else R.color.white)

    override fun toString(): String = "id: $id - text: $text - selected: $selectedChoice"
}
