/*
 * Builds the app theme from two state flows, the system contrast setting and the dark mode flag.
 * It chooses a palette, with a network environment palette taking priority over the user's color
 * choice. It then provides the extended colors and a light flag as composition locals around
 * MaterialTheme, and tints the system bars to match. The AppTheme object reads those locals back
 * for content inside the theme.
 */
package org.valnoria.ldstools.core.designsystem.theme

import android.app.UiModeManager
import android.os.Build

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import kotlinx.coroutines.flow.StateFlow

import org.valnoria.ldstools.core.common.config.NetworkConfig
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.core.common.theme.AppThemeColors
import org.valnoria.ldstools.core.common.theme.Theme
import org.valnoria.ldstools.core.designsystem.model.config.ThemeData
import org.valnoria.ldstools.core.designsystem.model.config.UiConfig

/**
 * Ldstools app theme.
 *
 * @param darkTheme - Whether the theme should use a dark color scheme (follows system by default).
 * @param networkEnvironmentFlow - Provides the current [NetworkEnvironment].
 * @param themeDataFlow - Provides the current [ThemeData] user overrides.
 * @param content - A block of composables that is subject to the theme
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    networkEnvironmentFlow: StateFlow<NetworkEnvironment> = NetworkConfig.networkEnvironmentFlow,
    themeDataFlow: StateFlow<ThemeData> = UiConfig.themeDataFlow,
    content: @Composable () -> Unit
) {

    // Each flow is collected only while the lifecycle is at least STARTED, and its value is read
    // once into a plain local for the code below.
    val networkEnvironmentState by networkEnvironmentFlow.collectAsStateWithLifecycle()
    val networkEnvironment = networkEnvironmentState
    val themeDataState by themeDataFlow.collectAsStateWithLifecycle()
    val themeData = themeDataState

    // Contrast stays DEFAULT in previews and below API 34, where UiModeManager has no contrast
    // value.
    val contrast = if (LocalInspectionMode.current || Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        Contrast.DEFAULT
    } else {
        val context = LocalContext.current
        val uiModeManager: UiModeManager? = ContextCompat.getSystemService(context, UiModeManager::class.java)
        // A missing UiModeManager counts as 0f. HIGH is tested before MEDIUM, so it wins if the
        // ranges overlap, and a value in neither range gives DEFAULT.
        val contrastValue = uiModeManager?.contrast ?: 0f
        when {
            contrastValue in Contrast.HIGH.contrastRange -> Contrast.HIGH
            contrastValue in Contrast.MEDIUM.contrastRange -> Contrast.MEDIUM
            else -> Contrast.DEFAULT
        }
    }

    // DEFAULT follows the darkTheme parameter, which is the system setting unless the caller
    // passes one. LIGHT and DARK force the mode.
    val useDarkTheme = when (themeData.theme) {
        Theme.DEFAULT -> darkTheme
        Theme.LIGHT -> false
        Theme.DARK -> true
    }

    // Override palette based on network environment
    val palette = if (LocalInspectionMode.current || themeData.overrideNetwork || networkEnvironment == NetworkEnvironment.PROD) {
        null
    } else {
        when (networkEnvironment) {
            NetworkEnvironment.TEST -> TestPalette
            NetworkEnvironment.STAGE -> StagePalette
            else -> null
        }
    } ?: when (themeData.colors) {
        // DEFAULT and DYNAMIC share AppPalette and differ only in the dynamicTheme flag set below.
        AppThemeColors.DEFAULT,
        AppThemeColors.DYNAMIC,
        -> AppPalette

        AppThemeColors.GENERATED_M3,
        -> AppPaletteM3
    }

    val systemUiController = rememberSystemUiController()

    // Only DYNAMIC passes true, and it is passed to whichever palette was chosen, including the
    // environment palettes.
    val dynamicTheme = themeData.colors == AppThemeColors.DYNAMIC
    val colorScheme = palette.getColors(useDarkTheme, contrast, dynamicTheme)
    val extendedColorScheme = palette.getExtendedColors(contrast, useDarkTheme)

    val lightTheme = !useDarkTheme
    CompositionLocalProvider(
        LocalAppColors provides extendedColorScheme,
        LocalLightTheme provides lightTheme,
    ) {
        // LocalAppColors and LocalLightTheme wrap MaterialTheme so content can read
        // AppTheme.extendedColors and AppTheme.light.
        MaterialTheme(
            colorScheme = colorScheme,
            typography = AppTypography.default,
            content = content
        )
    }

    // Sets the statusBarColor and navigationBarColor
    SideEffect {
        // SideEffect runs after every successful composition, so the bars follow the current
        // surface color. Dark icons are used only in light theme so they contrast with a light
        // surface.
        val surfaceColor = colorScheme.surface
        val darkIcons = lightTheme

        systemUiController.setSystemBarsColor(
            color = surfaceColor,
            darkIcons = darkIcons,
        )
    }
}

/**
 * These getters return the values provided by the AppTheme function. Outside it they return the
 * staticCompositionLocalOf defaults below.
 */
object AppTheme {
    val extendedColors: ExtendedColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalAppColors.current

    val light: Boolean
        @Composable
        @ReadOnlyComposable
        get() = LocalLightTheme.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography
}

// composition local for our own custom colors
private val LocalAppColors = staticCompositionLocalOf {
    // This is the fallback when no provider is present, with every slot set to amberLight.
    ExtendedColorScheme(
        info = ColorFamily(amberLight, amberLight, amberLight, amberLight),
        alert = ColorFamily(amberLight, amberLight, amberLight, amberLight),
        success = ColorFamily(amberLight, amberLight, amberLight, amberLight),
        privacy = ColorFamily(amberLight, amberLight, amberLight, amberLight),
        warning = ColorFamily(amberLight, amberLight, amberLight, amberLight),
        onScrim = amberLight,
    )
}

/**
 * The fallback is false, so AppTheme.light reads as dark outside the theme.
 */
private val LocalLightTheme = staticCompositionLocalOf { false }
