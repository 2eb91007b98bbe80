/*
 * Builds the sheet's content as a Compose view in provideBinding and wraps it in a
 * ComposeViewBinding for BaseBSD, while initUi only checks that choices were given. Rows follow
 * the map's iteration order, and a null title shows as an empty row that still runs its action.
 */
package com.talravan.ui.base.bsd

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBinding
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.compose.theme.TalravanTheme

/**
 * A sheet listing choices by their title; a click closes the sheet then runs the choice's action.
 * A sheet that the system makes again (a rotation, a restored process) has no choices and closes.
 */
class ChoicesBSD(private val choices: Map<out String?, () -> Unit>?) : BaseBSD() {
    /**
     * The system makes a fragment again through its no-argument constructor, so this one passes
     * null for choices.
     */
    constructor() : this(null)

    override val bsdType = BSDType.CHOICES

    override fun initUi() {
        if (choices == null) dismiss()
    }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ComposeViewBinding(ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
            // when the view is detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TalravanTheme {
                    Column {
                        BSDTopBarIndicator()
                        // An empty map shows the indicator only and, unlike null, leaves the sheet
                        // open.
                        choices?.forEach { (title, action) ->
                            Text(
                                text = title.orEmpty(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Allowing state loss keeps a click that lands after the
                                        // state is saved from throwing.
                                        dismissAllowingStateLoss()
                                        action()
                                    }
                                    .padding(horizontal = TalravanTheme.dimen.big, vertical = TalravanTheme.dimen.medium),
                                color = TalravanTheme.color.colorPrimaryDark
                            )
                        }
                    }
                }
            }
        })
}
