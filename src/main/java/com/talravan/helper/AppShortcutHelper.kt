/*
 * Publishes launcher shortcuts for up to three conversation threads and removes them by id or all
 * at once. createThreadShortcuts builds them on a new background thread through
 * createThreadShortcut, which skips threads whose user lacks a pseudo or small cover URL. It then
 * hands the list to setShortcuts, which replaces the dynamic shortcuts.
 */
package com.talravan.helper

import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import com.talravan.App
import com.talravan.Constants
import com.talravan.data.thread.Thread
import com.talravan.ui.DispatchActivity
import com.talravan.util.ui.UIUtils

object AppShortcutHelper {

    fun setShortcuts(shortcuts: List<ShortcutInfo>) {
        // An empty list leaves the current shortcuts untouched; if replacing them throws, all
        // dynamic shortcuts are cleared.
        if (shortcuts.isNotEmpty()) {
            try {
                App.context.getSystemService(ShortcutManager::class.java)?.dynamicShortcuts = shortcuts
            } catch (e: Exception) {
                App.context
                    .getSystemService(ShortcutManager::class.java)
                    ?.removeAllDynamicShortcuts()
            }
        }
    }

    fun remove(shortcutId: String) {
        val shortcutManager = App.context.getSystemService(ShortcutManager::class.java)
        shortcutManager?.removeDynamicShortcuts(object : ArrayList<String>() {
            init {
                add(shortcutId)
            }
        })
    }

    fun removeAll() {
        App.context.getSystemService(ShortcutManager::class.java)?.removeAllDynamicShortcuts()
    }

    fun createThreadShortcuts(threads: ArrayList<Thread>) {
        java.lang.Thread {
            try {
                val list = ArrayList<ShortcutInfo>()

                // Indices 0..2 cap the work at the first three threads, and a skipped thread is
                // not replaced by a later one.
                for (index in if (threads.size > 2) 0..2 else threads.indices) {
                    val thread = threads[index]
                    val s = createThreadShortcut(thread)
                    if (s != null) list.add(s)
                }

                setShortcuts(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    fun createThreadShortcut(thread: Thread): ShortcutInfo? {
        val context = App.context

        if (thread.user?.summary?.pseudo == null || thread.user?.summary?.coverUrlSmall == null) return null

        val shortcutIntent = Intent(context, DispatchActivity::class.java)
        shortcutIntent.action = Intent.ACTION_VIEW
        // A shortcut keeps only persistable extras, so the redirection goes by its name.
        shortcutIntent.putExtra("REDIRECT", Constants.Redirect.THREAD.name)
        shortcutIntent.putExtra("ID", thread.user?.id)

        // Opening from a shortcut clears any existing task, so DispatchActivity starts a fresh
        // one.
        shortcutIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // The id is "thread" followed by the user id, which is the id remove must be given.
        return ShortcutInfo.Builder(context, "thread" + thread.user?.id)
            .setShortLabel(thread.user?.summary?.pseudo.toString())
            .setIcon(Icon.createWithBitmap(UIUtils.getBitmapIcon(context, thread.user?.coverSmall?: "")))
            .setIntent(shortcutIntent)
            .build()
    }

}
