/*
 * Adds behaviour to an EditText: a Done-key callback that then hides the keyboard, an input filter
 * that strips spaces, and a touch listener that shares scrolling with an enclosing
 * NestedScrollView. Both listener setters replace any listener set before.
 */
package com.talravan.extension

import android.annotation.SuppressLint
import android.text.InputFilter
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.talravan.helper.KeyboardHelper

fun EditText.onEditorAction(editTextOnEditorAction: ((tv: TextView) -> Unit)?) {
    // With a null callback no listener is installed.
    editTextOnEditorAction?.let { fn ->
        this.setOnEditorActionListener { tv, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    fn(tv)
                    KeyboardHelper.closeKeyboard(tv)
                    // Consuming Done stops the default action; any other action returns false and
                    // is handled as usual.
                    return@setOnEditorActionListener true
                }

                else -> return@setOnEditorActionListener false
            }
        }
    }
}

fun EditText.filterSpaces(filterSpaces: Boolean) {
    // Appended with +=, so earlier filters stay; each call adds another.
    filters += InputFilter { source, _, _, _, _, _ ->
        source.toString()
            .replace(" ", "").let {
                // Returning null keeps the typed text as it is; "a b" is replaced by "ab".
                if (it == source.toString()) null else it
            }
    }
}

/**
 * Once the scroll view can no longer scroll down, the EditText keeps the touch events
 * so its own content can be scrolled.
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.enhancedScrollBehaviourOnScrollView(scrollView: NestedScrollView) {
    setOnTouchListener { v, event ->
        if (scrollView.canScrollVertically(1)) {
            false
        } else {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_SCROLL -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    true
                }

                else -> false
            }
        }
    }
}
