package com.talravan.ui.base

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.talravan.helper.PermissionHelper
import com.talravan.ui.GlobalScreenViewModel
import com.talravan.ui.base.bsd.BSDManager

/**
 * Root of the app's activities (Hilt entry point through Hilt_BaseActivity): the activity-wide
 * GlobalScreenViewModel, the queue of bottom sheets, permission requests and edge-to-edge insets.
 */
abstract class BaseActivity : Hilt_BaseActivity() {

    /**
     * One instance per activity, kept across configuration changes.
     */
    val globalScreenViewModel: GlobalScreenViewModel by viewModels()

    // Bottom sheets are shown one at a time through this queue; null once the activity is destroyed.
    var bsdManager: BSDManager? = null
        private set

    /**
     * Renamed on the JVM, because the property's getter already takes the name
     * getGlobalScreenViewModel.
     */
    @JvmName("globalScreenViewModelOf")
    fun getGlobalScreenViewModel(): GlobalScreenViewModel = globalScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs supportFragmentManager, so it is created after super.onCreate.
        bsdManager = BSDManager(supportFragmentManager)
    }

    override fun onDestroy() {
        // Cleared so that late callers get null rather than the fragment manager of a destroyed
        // activity.
        bsdManager = null
        super.onDestroy()
    }

    fun askPermissions(requestCode: PermissionHelper.PermissionRequestCode, permissions: Array<String>) {
        // The code comes back in onRequestPermissionsResult and tells the requests apart.
        ActivityCompat.requestPermissions(this, permissions, requestCode.code)
    }

    /**
     * Draws the window behind the system bars: [view] takes the navigation bar height as bottom
     * padding, and [navBarColor], when given, the status bar height as top padding.
     */
    fun setEdgeToEdge(view: View, navBarColor: View?) {
        // Lets content go under the bars; the paddings below keep the views clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            v.updatePadding(bottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            // Returned unconsumed, so children still receive the insets.
            windowInsets
        }
        navBarColor?.let { topView ->
            ViewCompat.setOnApplyWindowInsetsListener(topView) { v, windowInsets ->
                v.updatePadding(top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                windowInsets
            }
        }
    }
}
