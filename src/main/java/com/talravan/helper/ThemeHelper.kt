package com.talravan.helper

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.talravan.App
import com.talravan.helper.preferences.SharedPreferencesHelper

/**
 * Light, dark or system theme. The member's choice is saved; the launch and registration screens
 * may force the dark theme on their own activity until the member reaches the signed-in part.
 */
object ThemeHelper {

    /**
     * nightMode holds the AppCompatDelegate constant each choice maps to.
     */
    enum class ThemeMode(val nightMode: Int) {
        LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
        DARK(AppCompatDelegate.MODE_NIGHT_YES),
        SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * The enum name is what gets stored. Renaming an entry makes an old saved value read as
     * SYSTEM.
     */
    private const val THEME_MODE = "THEME_MODE"

    /**
     * Kept in memory only, so the flag is false again in a new process.
     */
    private var darkThemeForced = false

    /**
     * The saved theme, following the system when none was chosen.
     */
    @get:JvmName("savedModeValue")
    val savedMode: ThemeMode
        get() = SharedPreferencesHelper.get().getString(THEME_MODE, null)
            ?.let { name -> ThemeMode.values().firstOrNull { it.name == name } }
            ?: ThemeMode.SYSTEM

    /**
     * This function compiles to getSavedMode(), which is why savedMode's getter is renamed
     * savedModeValue for the JVM.
     */
    fun getSavedMode(): ThemeMode = savedMode

    /**
     * Saves the member's choice and applies it to the whole app.
     */
    fun saveTheme(themeMode: ThemeMode) {
        // Saved before applying, so savedMode already returns the new choice.
        SharedPreferencesHelper.get().edit().putString(THEME_MODE, themeMode.name).apply()
        applyTheme(themeMode)
    }

    /**
     * Applies [themeMode] to the whole app.
     */
    fun applyTheme(themeMode: ThemeMode) {
        // Applies to every AppCompat activity, and started ones may be recreated.
        AppCompatDelegate.setDefaultNightMode(themeMode.nightMode)
    }

    /**
     * Applies [themeMode] to [activity] only. Dark applied over another saved choice counts as a
     * forced dark theme until [unforceDarkTheme].
     */
    fun applyThemeLocally(activity: AppCompatActivity, themeMode: ThemeMode) {
        // Computed before applying: saved SYSTEM or LIGHT with DARK gives true, saved DARK with
        // DARK gives false, and LIGHT or SYSTEM always give false.
        darkThemeForced = themeMode == ThemeMode.DARK && savedMode != ThemeMode.DARK
        // The local mode overrides the default night mode for this activity only.
        activity.delegate.localNightMode = themeMode.nightMode
    }

    fun unforceDarkTheme() {
        // Only clears the flag. The activity keeps its local night mode.
        darkThemeForced = false
    }

    fun isDarkThemeForced(): Boolean = darkThemeForced

    /**
     * Whether the saved theme shows dark now: dark, or the system's night mode when following it.
     */
    fun isDarkTheme(): Boolean = when (savedMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        // Reads the night bits of the application's current configuration.
        ThemeMode.SYSTEM ->
            (App.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }
}
