/*
 * A bottom sheet showing the picture rules of the picture_edit_rules string array, one bulleted
 * line per entry, in a single text view.
 */
package com.talravan.ui.picture

import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talravan.R
import com.talravan.databinding.PictureEditRuleBsdBinding
import com.talravan.ui.base.bsd.BaseBSD

/**
 * The rules a profile picture must follow, one line each.
 */
class PictureEditRulesBSD : BaseBSD() {

    lateinit var bind: PictureEditRuleBsdBinding

    override val bsdType = BSDType.PICTURE_EDIT_RULES

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Kept so onViewCreated can reach the rules view.
        bind = PictureEditRuleBsdBinding.inflate(inflater, container, false)
        return bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each entry gets a bullet prefix and the entries are joined with newlines; an empty array
        // leaves the text empty.
        bind.rules.text = resources.getStringArray(R.array.picture_edit_rules).joinToString("\n") { "• $it" }
    }
}
