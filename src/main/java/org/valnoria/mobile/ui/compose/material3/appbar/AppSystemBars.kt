package org.valnoria.mobile.ui.compose.material3.appbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Sets status and navigation bar colors and icon contrast for the host Activity; does nothing if
 * no Activity wraps the view's context.
 */
@Composable
fun HandleSystemBarColors(darkTheme: Boolean) {
    val view = LocalView.current
    val context = view.context
    // Returning early keeps the window untouched when the context chain has no Activity.
    val activity = context.getActivity() ?: return
    // Below API 27 the navigation bar gets solid black instead of transparent, and its icon
    // appearance is left unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
        activity.window.statusBarColor = 0x00000000.toInt()  // Start with transparent status bar
        // Light icons are requested only when darkTheme is false, so icons stay readable over the
        // transparent bar.
        WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars =
            !darkTheme                                                        // Make status bar icons either light or dark
        activity.window.navigationBarColor =
            Color.BLACK                                          // Set navigation bar color to black
    } else {
        activity.window.statusBarColor = 0x00000000.toInt()  // Start with transparent status bar
        WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars =
            !darkTheme                                                        // Make status bar icons either light or dark
        activity.window.navigationBarColor = 0x00000000.toInt()  // Make navigation bar transparent
        WindowCompat.getInsetsController(activity.window, view).isAppearanceLightNavigationBars =
            !darkTheme                                                    // Make navigation bar icons either light or dark
    }
}

/**
 * Walks ContextWrapper base contexts until an Activity is found; a non-wrapper context ends the
 * search with null.
 */
private fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> {
            // Logs each time the chain ends without an Activity, which can be once per
            // recomposition.
            Log.e("HandleSystemBarColors", "No Activity Found")
            null
        }
    }
}
