package com.talravan.ui.profile.astrolove

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talravan.data.user.User
import com.talravan.databinding.AstroloveBsdBinding
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType

/**
 * Bottom sheet of type ASTRO that binds the given user into its layout. A sheet that the system
 * makes again (a rotation, a restored process) has no user and closes.
 */
class AstroloveBSD(val user: User?): BaseBSD() {
    constructor() : this(null)

    lateinit var bind: AstroloveBsdBinding

    override val bsdType = BSDType.ASTRO

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {

        bind = AstroloveBsdBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        bind.lifecycleOwner = this
        bind.setUser(user)

        return bind
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (user == null) dismiss() else setBSDDynamicHeight()
    }

    /**
     * Sets layout_2 to a third of the full display height, e.g. 2400 px gives 800 px.
     */
    fun setBSDDynamicHeight() {

        // Uses system display metrics, so the height follows the whole screen, not the sheet's
        // container.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels

        bind.let { b ->

            b.layout_2.layoutParams.height = screenHeight / 3
        }
    }
}
