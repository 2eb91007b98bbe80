package com.talravan.helper.dev

/**
 * The hidden way to the developer settings of the account screen: taps on the toolbar title
 * (devClick) in quick succession arm devVisible, and the next tap on the sign-out item then shows
 * the developer entry instead of asking to sign out.
 */
object DevSettingsToolsHelper {

    private const val CLICKS_NEEDED = 7
    private const val CLICK_INTERVAL_MS = 1_000L

    /**
     * Set once enough taps were made; the account screen resets it after showing the entry.
     */
    var devVisible: Boolean = false

    private var clickCount = 0
    private var lastClick = 0L

    /**
     * One tap on the title; a pause longer than a second starts the count again.
     */
    fun devClick() {
        val now = System.currentTimeMillis()
        // Taps at most a second apart add up, so seven taps 0.9 s apart arm devVisible on the
        // seventh.
        clickCount = if (now - lastClick <= CLICK_INTERVAL_MS) clickCount + 1 else 1
        lastClick = now
        if (clickCount >= CLICKS_NEEDED) {
            // The count restarts, so seven more taps are needed to arm it again.
            clickCount = 0
            devVisible = true
        }
    }
}
