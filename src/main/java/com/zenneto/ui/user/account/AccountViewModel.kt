/*
 * Applies a Paris style resource to a text view through the library's extension.
 */
package com.zenneto.ui.user.account

import android.widget.TextView
import com.airbnb.paris.extensions.style

fun setStyle(view: TextView, style: Int) {
    view.style(style)
}
