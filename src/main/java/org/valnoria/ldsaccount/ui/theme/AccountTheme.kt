/*
 * Applies a light or dark Material 3 theme chosen by darkTheme and makes the hosting activity's
 * system bars match it. AccountTheme adjusts the bars first. It then provides one remembered
 * AccountColors instance through a composition local, while MaterialTheme receives the same
 * palette as a ColorScheme that the AccountTheme object reads back.
 */
package org.valnoria.ldsaccount.ui.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Reading this local outside AccountTheme's provider throws, because the default factory calls
 * error.
 */
private val LocalAppColors = staticCompositionLocalOf<AccountColors> {
    error("No AppColorPalette provided")
}

@Composable
private fun HandleSystemBarColors(
    darkTheme: Boolean,
) {
    val view = LocalView.current
    val activity = view.context.getActivity() ?: return
    // Below O_MR1 only the status bar icons follow the theme, and the navigation bar is forced
    // black. With darkTheme false, the light status bar appearance is switched on, which gives
    // dark icons on the transparent bar.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
        @Suppress("DEPRECATION")
        activity.window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars =
            !darkTheme
        @Suppress("DEPRECATION")
        activity.window.navigationBarColor = Color.BLACK
    } else {
        activity.window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(activity.window, view).isAppearanceLightStatusBars =
            !darkTheme
        activity.window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(activity.window, view).isAppearanceLightNavigationBars =
            !darkTheme
    }
}

/**
 * Unwraps ContextWrapper layers recursively until it reaches an Activity. It returns null when a
 * context that is not a wrapper ends the chain, and HandleSystemBarColors then leaves the bars
 * unchanged.
 */
private fun Context.getActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }

@Composable
fun AccountTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    HandleSystemBarColors(darkTheme)

    val systemColors = when (darkTheme) {
        true -> AccountPalette.darkColors()
        else -> AccountPalette.lightColors()
    }
    // The instance is created once and updated in place on every recomposition, so readers of
    // LocalAppColors keep the same object when darkTheme flips.
    val colors = remember { systemColors }
    colors.updateColorsFrom(systemColors)

    CompositionLocalProvider(LocalAppColors provides colors) {
        MaterialTheme(
            colorScheme = systemColors.toMaterialColors(),
            content = content,
        )
    }
}

/**
 * The colors and type of the enclosing AccountTheme, read as AccountTheme.colorScheme and
 * AccountTheme.typography.
 */
object AccountTheme {
    val colorScheme: ColorScheme
        @Composable
        get() = MaterialTheme.colorScheme

    val typography: Typography
        @Composable
        get() = MaterialTheme.typography
}
