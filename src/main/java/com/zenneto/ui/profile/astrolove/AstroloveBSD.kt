package com.zenneto.ui.profile.astrolove

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.zenneto.data.user.User
import com.zenneto.databinding.AstroloveBsdBinding
import com.zenneto.ui.base.bsd.BaseBSD

/**
 * Bottom sheet showing the given user's astro details; the user is taken at construction and bound
 * into the layout. A sheet that the system makes again (a rotation, a restored process) has no
 * user and closes.
 */
class AstroloveBSD(
        private val user: User?
) : BaseBSD() {
    constructor() : this(null)

    override val bsdType: BSDType = BSDType.ASTRO

    private lateinit var bind: AstroloveBsdBinding

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        bind = AstroloveBsdBinding.inflate(inflater, container, false)
        // Lets the binding observe LiveData with this sheet's lifecycle.
        bind.lifecycleOwner = this
        bind.user = user
        return bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (user == null) dismiss() else setBSDDynamicHeight()
    }

    // Limits the sheet content to a third of the screen height
    fun setBSDDynamicHeight() {
        // Uses the full device screen height, not the window, so a 2400 px display gives a 800 px
        // sheet body.
        val size = Resources.getSystem().displayMetrics.heightPixels
        val simpleLayout = bind.layout_2

        simpleLayout.layoutParams.apply {
            // Mutates the existing params in place; no requestLayout is issued here, so this must
            // run before first layout.
            height = size / 3
        }
    }
}
