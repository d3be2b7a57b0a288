/*
 * Supplies the app's Compose theme in two nested layers. AppTheme2 provides a Material 2 palette
 * through LocalApp2Colors, and AppTheme wraps its content in AppTheme2, then picks a Material 3
 * palette and provides it through LocalApp3Colors, so content inside AppTheme can read both
 * App2Theme and AppTheme. Palettes come from dark mode, the network environment flow and, for the
 * Material 3 layer, the theme data flow, with getColorScheme deciding which Material 3 palette is
 * used. AppTheme also sets the system bar colors after each committed composition.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.config.NetworkConfig
import org.valnoria.ldstools.core.common.config.NetworkEnvironment
import org.valnoria.ldstools.core.designsystem.theme.AppTypography
import org.valnoria.ldstools.model.config.ThemeData
import org.valnoria.ldstools.model.config.UiConfig
import org.valnoria.ldstools.model.repository.tools.AppThemeColors
import org.valnoria.ldstools.model.repository.tools.Theme
import androidx.compose.material.MaterialTheme as Material2Theme

/**
 * Both locals are static and throw when read outside their provider. Each theme always provides
 * the same remembered palette object and calls updateColorsFrom on it with the new target, rather
 * than providing a new object.
 */
internal val LocalApp2Colors = staticCompositionLocalOf<App2Colors> { error("No AppColorPalette provided") }
internal val LocalApp3Colors = staticCompositionLocalOf<App3Colors> { error("No AppColorPalette provided") }

/**
 * The values of the theme that encloses the caller: read them only inside AppTheme (AppTheme2 for
 * App2Theme), whose locals have no default.
 */
object AppTheme {
    /**
     * Reads the Material 3 layer, so it throws outside AppTheme.
     */
    val colors: App3Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalApp3Colors.current

    /**
     * Inside AppTheme this is AppTypography.default, because AppTheme passes it to MaterialTheme.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.typography

    /**
     * AppTheme passes no shapes, so these are the Material 3 defaults.
     */
    val shapes: Shapes
        @Composable
        @ReadOnlyComposable
        get() = MaterialTheme.shapes

    /** The widest a list pane gets beside its detail pane. */
    val listWidth = 400.dp
}

/**
 * Reads the Material 2 layer, which AppTheme2 provides and AppTheme includes, so it works inside
 * either one.
 */
object App2Theme {
    val colors: App2Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalApp2Colors.current

    /**
     * AppTheme2 passes no typography to Material2Theme, so this is the Material 2 default.
     */
    val typography: androidx.compose.material.Typography
        @Composable
        @ReadOnlyComposable
        get() = Material2Theme.typography

    /** Material 2 switches: checked in the theme's primary color. */
    val switchColors: SwitchColors
        /**
         * Reading colors.primary makes this throw outside AppTheme2 as well.
         */
        @Composable
        get() = SwitchDefaults.colors(checkedThumbColor = colors.primary)
}

@Composable
internal fun AppTheme2(
    darkTheme: Boolean = isSystemInDarkTheme(),
    networkEnvironmentFlow: StateFlow<NetworkEnvironment> = NetworkConfig.networkEnvironmentFlow,
    content: @Composable () -> Unit,
) {
    // A new environment value recomposes the theme; only the toolbar color depends on it in this
    // layer.
    val networkEnvironment by networkEnvironmentFlow.collectAsState()
    val targetColors = if (darkTheme) darkColors(networkEnvironment) else lightColors(networkEnvironment)
    // remember keeps the first palette object across recompositions, and apply calls
    // updateColorsFrom on it with the current target. This runs on every recomposition, so the
    // object provided below keeps the same identity.
    val colors = remember { targetColors }.apply { updateColorsFrom(targetColors) }

    CompositionLocalProvider(
        LocalApp2Colors provides colors,
    ) {
        // Material 2 components get colors converted from the fresh target, not from the
        // remembered object.
        Material2Theme(
            colors = targetColors.toMaterialColors(),
            content = content,
        )
    }
}

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    networkEnvironmentFlow: StateFlow<NetworkEnvironment> = NetworkConfig.networkEnvironmentFlow,
    themeDataFlow: StateFlow<ThemeData> = UiConfig.themeDataFlow,
    content: @Composable () -> Unit,
) {
    // The same darkTheme and environment flow are passed down, so the two layers start from the
    // same inputs.
    AppTheme2(
        darkTheme = darkTheme,
        networkEnvironmentFlow = networkEnvironmentFlow,
    ) {
        val networkEnvironment by networkEnvironmentFlow.collectAsStateWithLifecycle()
        val themeData by themeDataFlow.collectAsStateWithLifecycle()
        // darkTheme only applies when themeData.theme is DEFAULT; LIGHT or DARK overrides it.
        val targetColorScheme = getColorScheme(
            darkTheme = darkTheme,
            networkEnvironment = networkEnvironment,
            themeData = themeData,
        )
        // This uses the same remember-then-update pattern as AppTheme2, for the Material 3
        // palette.
        val colorScheme = remember { targetColorScheme }.apply { updateColorsFrom(targetColorScheme) }

        val systemUiController = rememberSystemUiController()
        // MaterialTheme gets a conversion of the fresh target, while LocalApp3Colors gets the
        // remembered object.
        val colorScheme3 = targetColorScheme.toMaterialColors()
        CompositionLocalProvider(
            LocalApp3Colors provides colorScheme,
        ) {
            MaterialTheme(
                colorScheme = colorScheme3,
                typography = AppTypography.default,
                content = content,
            )
        }

        // SideEffect runs after every successful composition, so the status and navigation bars
        // follow the current surface color. Icons are dark when the chosen scheme reports isLight.
        SideEffect {
            systemUiController.setSystemBarsColor(
                color = colorScheme3.surface,
                darkIcons = targetColorScheme.isLight,
            )
        }
    }
}

/**
 * Resolves light or dark mode from themeData, then chooses a palette. Example: theme DEFAULT,
 * system dark, overrideNetwork false, environment STAGE gives StagePalette.getColors(true),
 * whatever colors is set to. With overrideNetwork true and colors DYNAMIC, it gives
 * AppPalette.getColors(true, dynamic = true).
 */
fun getColorScheme(
    darkTheme: Boolean,
    networkEnvironment: NetworkEnvironment,
    themeData: ThemeData,
): App3Colors {
    val theme = themeData.theme
    // This shadows the parameter, so only the resolved value is used from here on.
    val darkTheme = when (theme) {
        Theme.LIGHT -> false
        Theme.DARK -> true
        Theme.DEFAULT -> darkTheme
    }
    // Without the override, the STAGE and TEST palettes take priority over the user's colors
    // choice. Every other environment falls through to that choice.
    if (!themeData.overrideNetwork) {
        return when (networkEnvironment) {
            NetworkEnvironment.STAGE -> StagePalette.getColors(darkTheme)
            NetworkEnvironment.TEST -> TestPalette.getColors(darkTheme)
            else -> {
                val colors = themeData.colors
                when (colors) {
                    AppThemeColors.DEFAULT -> AppPalette.getColors(darkTheme)
                    AppThemeColors.GENERATED_M3 -> AppPaletteM3.getColors(darkTheme)
                    // The positional true here matches the named dynamic = true in the override
                    // branch.
                    AppThemeColors.DYNAMIC -> AppPalette.getColors(darkTheme, true)
                }
            }
        }
    } else {
        // With the override, the network environment is ignored entirely.
        val colors = themeData.colors
        return when (colors) {
            AppThemeColors.DEFAULT -> AppPalette.getColors(darkTheme)
            AppThemeColors.GENERATED_M3 -> AppPaletteM3.getColors(darkTheme)
            AppThemeColors.DYNAMIC -> AppPalette.getColors(darkTheme, dynamic = true)
        }
    }
}

/**
 * Builds the light Material 2 palette. Every value is fixed except the toolbar, which marks the
 * network environment.
 */
fun lightColors(
    networkEnvironment: NetworkEnvironment,
) = App2Colors(
    primary = ChurchColor.Blue30,
    primaryVariant = ChurchColor.Blue40,
    secondary = AppColor.LightSecondary,
    secondaryVariant = AppColor.LightSecondary,
    background = Color.White,
    surface = Color.White,
    error = AppColor.LightError,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = AppColor.LightTextNormal,
    onSurface = AppColor.LightTextNormal,
    onError = Color.White,
    isLight = true,
    toolbar = when (networkEnvironment) {
        // STAGE and TEST get the same toolbar colors as in darkColors, so the environment reads
        // the same in both modes.
        NetworkEnvironment.STAGE -> ChurchColor.Green30
        NetworkEnvironment.TEST -> ChurchColor.Gray30
        else -> ChurchColor.Blue30
    },
    textDarkSecondary = AppColor.LightTextSecondary,
    inAppNotification = AppColor.LightInAppNotification,
    onInAppNotification = Color.White,
    inAppNotificationContainer = AppColor.LightInAppNotificationBackground,
    onInAppNotificationContainer = AppColor.LightOnAppNotificationBackground,
    warning = Color.White,
    warningContainer = ChurchColor.Gray35,
    warmGray = AppColor.Gray04,
    sageBackground = AppColor.LightSage,
    fab = AppColor.LightFabGreen,
    instructionStepContainer = ChurchColor.Gray30,
    tomato = AppColor.LightTomato,
    selected = ChurchColor.Blue30,
)

/**
 * Builds the dark Material 2 palette. Its environment-dependent toolbar matches lightColors for
 * STAGE and TEST, and every other environment uses AppColor.DarkToolbar.
 */
fun darkColors(
    networkEnvironment: NetworkEnvironment,
) = App2Colors(
    primary = ChurchColor.Blue20,
    primaryVariant = ChurchColor.Blue30,
    secondary = AppColor.DarkSecondary,
    secondaryVariant = AppColor.DarkSecondary,
    background = AppColor.DarkBackground,
    surface = AppColor.DarkBackground,
    error = AppColor.DarkError,
    onPrimary = AppColor.DarkTextNormal,
    onSecondary = AppColor.DarkTextNormal,
    onBackground = AppColor.DarkTextNormal,
    onSurface = AppColor.DarkTextNormal,
    onError = Color.White,
    isLight = false,
    toolbar = when (networkEnvironment) {
        // These match lightColors; only the fallback toolbar color differs between the two modes.
        NetworkEnvironment.STAGE -> ChurchColor.Green30
        NetworkEnvironment.TEST -> ChurchColor.Gray30
        else -> AppColor.DarkToolbar
    },
    textDarkSecondary = AppColor.DarkTextSecondary,
    inAppNotification = AppColor.DarkInAppNotification,
    onInAppNotification = ChurchColor.Black125,
    inAppNotificationContainer = AppColor.DarkInAppNotificationBackground,
    onInAppNotificationContainer = AppColor.DarkInAppNotification,
    warning = ChurchColor.Blue20,
    warningContainer = ChurchColor.Gray35,
    warmGray = AppColor.Gray70,
    sageBackground = AppColor.DarkSage,
    fab = AppColor.DarkFabGreen,
    instructionStepContainer = ChurchColor.Gray20,
    tomato = AppColor.DarkTomato,
    selected = Color.DarkGray,
)
