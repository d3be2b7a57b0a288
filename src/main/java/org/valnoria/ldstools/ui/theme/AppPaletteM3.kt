/*
 * Supplies the app's light and dark color sets by merging Material 3's stock baseline schemes with
 * the app's own roles. Each public call builds the matching Material scheme and asks AppPalette
 * for the same light or dark set with the same dynamic flag. It then hands both to withScheme,
 * which takes every Material role from the scheme, and every extra role plus the isLight and
 * isDynamic flags from the AppPalette set. The dynamic flag therefore never changes the Material
 * roles here; it reaches only what AppPalette derives from it.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * The GENERATED_M3 choice: Material 3's generated baseline color schemes, with the app's own roles
 * (info, alert, success, privacy, onScrim) and the dynamic choice taken from AppPalette.
 */
object AppPaletteM3 : Palette {
    /**
     * lightColorScheme() is called with no arguments, so the Material roles are the fixed baseline
     * ones whatever dynamic is; only the values copied from AppPalette.lightColors(dynamic) can
     * depend on it.
     */
    override fun lightColors(dynamic: Boolean): App3Colors = withScheme(lightColorScheme(), AppPalette.lightColors(dynamic))

    /**
     * Mirrors lightColors with the dark baseline and AppPalette's dark set; isLight comes from
     * AppPalette's dark colors, not from the scheme.
     */
    override fun darkColors(dynamic: Boolean): App3Colors = withScheme(darkColorScheme(), AppPalette.darkColors(dynamic))

    /**
     * The two arguments must be of the same brightness, since the Material roles come from scheme
     * but isLight comes from app; a mismatched pair would give colors that disagree with isLight.
     */
    private fun withScheme(scheme: ColorScheme, app: App3Colors) = App3Colors(
        primary = scheme.primary,
        onPrimary = scheme.onPrimary,
        primaryContainer = scheme.primaryContainer,
        onPrimaryContainer = scheme.onPrimaryContainer,
        inversePrimary = scheme.inversePrimary,
        secondary = scheme.secondary,
        onSecondary = scheme.onSecondary,
        secondaryContainer = scheme.secondaryContainer,
        onSecondaryContainer = scheme.onSecondaryContainer,
        tertiary = scheme.tertiary,
        onTertiary = scheme.onTertiary,
        tertiaryContainer = scheme.tertiaryContainer,
        onTertiaryContainer = scheme.onTertiaryContainer,
        background = scheme.background,
        onBackground = scheme.onBackground,
        surface = scheme.surface,
        onSurface = scheme.onSurface,
        surfaceVariant = scheme.surfaceVariant,
        surfaceTint = scheme.surfaceTint,
        onSurfaceVariant = scheme.onSurfaceVariant,
        inverseSurface = scheme.inverseSurface,
        inverseOnSurface = scheme.inverseOnSurface,
        error = scheme.error,
        onError = scheme.onError,
        errorContainer = scheme.errorContainer,
        onErrorContainer = scheme.onErrorContainer,
        outline = scheme.outline,
        outlineVariant = scheme.outlineVariant,
        scrim = scheme.scrim,
        info = app.info,
        onInfo = app.onInfo,
        infoContainer = app.infoContainer,
        onInfoContainer = app.onInfoContainer,
        alert = app.alert,
        onAlert = app.onAlert,
        alertContainer = app.alertContainer,
        onAlertContainer = app.onAlertContainer,
        success = app.success,
        onSuccess = app.onSuccess,
        successContainer = app.successContainer,
        onSuccessContainer = app.onSuccessContainer,
        privacy = app.privacy,
        onPrivacy = app.onPrivacy,
        privacyContainer = app.privacyContainer,
        onPrivacyContainer = app.onPrivacyContainer,
        onScrim = app.onScrim,
        isLight = app.isLight,
        isDynamic = app.isDynamic,
    )
}
