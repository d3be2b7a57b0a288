/*
 * Supplies the stage palette's fixed Material 3 light and dark schemes and its info, alert,
 * success and privacy roles. When asked for dynamic colors and the device allows them, it returns
 * the wallpaper colors instead. The private color fields feed the four overrides: lightColors and
 * darkColors pass the md_theme_ fields into the Material scheme builders, and the extended-color
 * methods group the light_ and dark_ fields four at a time into ColorFamily values. Every method
 * accepts contrast but ignores it, except that contrast is passed on to AppPalette when the
 * warning role is borrowed from it.
 */
package org.valnoria.ldstools.core.designsystem.theme

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.S
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * The stage network environment's palette (the same colors as the older ui.theme StagePalette). It has
 * one contrast level; warning colors are not part of that set and come from AppPalette.
 */
object StagePalette : Palette {
    /**
     * Light primary roles. The light inversePrimary holds the same value as the dark primary, and
     * the dark inversePrimary below holds the light primary, so inverse content in one mode
     * matches the primary color of the other.
     */
    private val md_theme_light_primary = Color(0xFF993785)
    private val md_theme_light_onPrimary = Color(0xFFFFFFFF)
    private val md_theme_light_primaryContainer = Color(0xFFFFD7EF)
    private val md_theme_light_onPrimaryContainer = Color(0xFF3A0031)
    private val md_theme_light_inversePrimary = Color(0xFFFFADE5)
    /**
     * Dark primary roles. The dark onPrimaryContainer repeats the light primaryContainer value,
     * and the secondary, tertiary and error container roles below follow the same light-to-dark
     * pairing.
     */
    private val md_theme_dark_primary = Color(0xFFFFADE5)
    private val md_theme_dark_onPrimary = Color(0xFF5E0051)
    private val md_theme_dark_primaryContainer = Color(0xFF7C1C6B)
    private val md_theme_dark_onPrimaryContainer = Color(0xFFFFD7EF)
    private val md_theme_dark_inversePrimary = Color(0xFF993785)
    /**
     * Secondary roles, light then dark. The light onSecondary has the same value as every other
     * light on-color for primary, tertiary, error and the extended roles, so content on any light
     * accent color is drawn alike.
     */
    private val md_theme_light_secondary = Color(0xFF6F5767)
    private val md_theme_light_onSecondary = Color(0xFFFFFFFF)
    private val md_theme_light_secondaryContainer = Color(0xFFFADAEC)
    private val md_theme_light_onSecondaryContainer = Color(0xFF281622)
    private val md_theme_dark_secondary = Color(0xFFDCBED0)
    private val md_theme_dark_onSecondary = Color(0xFF3E2A38)
    private val md_theme_dark_secondaryContainer = Color(0xFF56404F)
    private val md_theme_dark_onSecondaryContainer = Color(0xFFFADAEC)
    /**
     * Tertiary roles. The dark onTertiaryContainer equals the light tertiaryContainer, so keep the
     * two in step when editing either one.
     */
    private val md_theme_light_tertiary = Color(0xFF815340)
    private val md_theme_light_onTertiary = Color(0xFFFFFFFF)
    private val md_theme_light_tertiaryContainer = Color(0xFFFFDBCD)
    private val md_theme_light_onTertiaryContainer = Color(0xFF321205)
    private val md_theme_dark_tertiary = Color(0xFFF5B9A1)
    private val md_theme_dark_onTertiary = Color(0xFF4B2717)
    private val md_theme_dark_tertiaryContainer = Color(0xFF663C2B)
    private val md_theme_dark_onTertiaryContainer = Color(0xFFFFDBCD)
    /**
     * Error roles. These fields run in the order error, errorContainer, onError, onErrorContainer.
     * The names, not this order, decide which scheme slot each one fills, because the scheme
     * builders below are called with named arguments.
     */
    private val md_theme_light_error = Color(0xFFBA1A1A)
    private val md_theme_light_errorContainer = Color(0xFFFFDAD6)
    private val md_theme_light_onError = Color(0xFFFFFFFF)
    private val md_theme_light_onErrorContainer = Color(0xFF410002)
    private val md_theme_dark_error = Color(0xFFFFB4AB)
    private val md_theme_dark_errorContainer = Color(0xFF93000A)
    private val md_theme_dark_onError = Color(0xFF690005)
    private val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
    /**
     * Light neutral roles. background and surface hold the same value, as do onBackground and
     * onSurface. That on-color is also the dark background, so the dark mode's page color is the
     * light mode's text color.
     */
    private val md_theme_light_background = Color(0xFFFFFBFF)
    private val md_theme_light_onBackground = Color(0xFF1F1A1D)
    private val md_theme_light_surface = Color(0xFFFFFBFF)
    private val md_theme_light_onSurface = Color(0xFF1F1A1D)
    private val md_theme_light_surfaceVariant = Color(0xFFEFDEE6)
    /**
     * surfaceTint repeats the primary of its own mode, here and in the dark set below, so Material
     * 3's tonal elevation tints raised surfaces with the primary color.
     */
    private val md_theme_light_surfaceTint = Color(0xFF993785)
    private val md_theme_light_onSurfaceVariant = Color(0xFF4F444A)
    private val md_theme_light_inverseSurface = Color(0xFF342F32)
    private val md_theme_light_inverseOnSurface = Color(0xFFF8EEF1)
    private val md_theme_light_outline = Color(0xFF81737A)
    /**
     * The light outlineVariant matches the dark onSurfaceVariant, and the light onSurfaceVariant
     * matches the dark surfaceVariant and dark outlineVariant, so the variant roles swap between
     * the two modes.
     */
    private val md_theme_light_outlineVariant = Color(0xFFD2C2CA)
    /**
     * Both scrims hold the same value; only the extended onScrim role at the end differs by mode.
     */
    private val md_theme_light_scrim = Color(0xFF000000)
    /**
     * Dark neutral roles. background and surface share one value and onBackground and onSurface
     * share another; inverseSurface and inverseOnSurface reuse those two values the other way
     * round.
     */
    private val md_theme_dark_background = Color(0xFF1F1A1D)
    private val md_theme_dark_onBackground = Color(0xFFEAE0E3)
    private val md_theme_dark_surface = Color(0xFF1F1A1D)
    private val md_theme_dark_onSurface = Color(0xFFEAE0E3)
    private val md_theme_dark_surfaceVariant = Color(0xFF4F444A)
    private val md_theme_dark_surfaceTint = Color(0xFFFFADE5)
    private val md_theme_dark_onSurfaceVariant = Color(0xFFD2C2CA)
    private val md_theme_dark_inverseSurface = Color(0xFFEAE0E3)
    private val md_theme_dark_inverseOnSurface = Color(0xFF1F1A1D)
    private val md_theme_dark_outline = Color(0xFF9B8D94)
    /**
     * The dark outlineVariant equals the dark surfaceVariant, so variant outlines blend into
     * variant surfaces in dark mode.
     */
    private val md_theme_dark_outlineVariant = Color(0xFF4F444A)
    private val md_theme_dark_scrim = Color(0xFF000000)
    /**
     * The extended roles start here and are not part of ColorScheme; they reach
     * ExtendedColorScheme through lightExtendedColors and darkExtendedColors. Each role has a
     * light set and a dark set of color, onColor, container and onContainer.
     */
    private val light_Info = Color(0xFF006877)
    private val light_onInfo = Color(0xFFFFFFFF)
    private val light_InfoContainer = Color(0xFFA2EEFF)
    private val light_onInfoContainer = Color(0xFF001F25)
    /**
     * Dark info roles. dark_onInfoContainer equals light_InfoContainer, the same pairing that
     * alert, success and privacy keep below.
     */
    private val dark_Info = Color(0xFF52D7EF)
    private val dark_onInfo = Color(0xFF00363E)
    private val dark_InfoContainer = Color(0xFF004E5A)
    private val dark_onInfoContainer = Color(0xFFA2EEFF)
    /**
     * Alert roles. dark_onAlertContainer equals light_AlertContainer.
     */
    private val light_Alert = Color(0xFFA13080)
    private val light_onAlert = Color(0xFFFFFFFF)
    private val light_AlertContainer = Color(0xFFFFD8EB)
    private val light_onAlertContainer = Color(0xFF3B002C)
    private val dark_Alert = Color(0xFFFFAEDD)
    private val dark_onAlert = Color(0xFF60004A)
    private val dark_AlertContainer = Color(0xFF831266)
    private val dark_onAlertContainer = Color(0xFFFFD8EB)
    /**
     * Success roles. dark_onSuccessContainer equals light_SuccessContainer.
     */
    private val light_Success = Color(0xFF0E6D35)
    private val light_onSuccess = Color(0xFFFFFFFF)
    private val light_SuccessContainer = Color(0xFF9FF6AF)
    private val light_onSuccessContainer = Color(0xFF00210B)
    private val dark_Success = Color(0xFF83D995)
    private val dark_onSuccess = Color(0xFF003917)
    private val dark_SuccessContainer = Color(0xFF005225)
    private val dark_onSuccessContainer = Color(0xFF9FF6AF)
    /**
     * Privacy roles. dark_onPrivacyContainer equals light_PrivacyContainer.
     */
    private val light_Privacy = Color(0xFF9F4100)
    private val light_onPrivacy = Color(0xFFFFFFFF)
    private val light_PrivacyContainer = Color(0xFFFFDBCB)
    private val light_onPrivacyContainer = Color(0xFF341000)
    private val dark_Privacy = Color(0xFFFFB692)
    private val dark_onPrivacy = Color(0xFF562000)
    private val dark_PrivacyContainer = Color(0xFF7A3000)
    private val dark_onPrivacyContainer = Color(0xFFFFDBCB)
    /**
     * onScrim has no ColorFamily; it is a single color per mode, passed straight to
     * ExtendedColorScheme.onScrim.
     */
    private val light_onScrim = Color(0xFFF0F1F3)
    private val dark_onScrim = Color(0xFFE1E2E5)

    /**
     * dynamicTheme takes effect only on Android 12 (API level S) and later, where
     * dynamicLightColorScheme reads the system colors through LocalContext. Older devices, or
     * dynamicTheme = false, get the fixed stage colors; for example, dynamicTheme = true on API 30
     * still returns the stage scheme. Any scheme role without an argument here keeps
     * lightColorScheme's default, and contrast is never read.
     */
    @Composable
    override fun lightColors(contrast: Contrast, dynamicTheme: Boolean): ColorScheme =
        if (dynamicTheme && SDK_INT >= S) dynamicLightColorScheme(LocalContext.current)
        else lightColorScheme(
            primary = md_theme_light_primary,
            onPrimary = md_theme_light_onPrimary,
            primaryContainer = md_theme_light_primaryContainer,
            onPrimaryContainer = md_theme_light_onPrimaryContainer,
            inversePrimary = md_theme_light_inversePrimary,
            secondary = md_theme_light_secondary,
            onSecondary = md_theme_light_onSecondary,
            secondaryContainer = md_theme_light_secondaryContainer,
            onSecondaryContainer = md_theme_light_onSecondaryContainer,
            tertiary = md_theme_light_tertiary,
            onTertiary = md_theme_light_onTertiary,
            tertiaryContainer = md_theme_light_tertiaryContainer,
            onTertiaryContainer = md_theme_light_onTertiaryContainer,
            error = md_theme_light_error,
            errorContainer = md_theme_light_errorContainer,
            onError = md_theme_light_onError,
            onErrorContainer = md_theme_light_onErrorContainer,
            background = md_theme_light_background,
            onBackground = md_theme_light_onBackground,
            surface = md_theme_light_surface,
            onSurface = md_theme_light_onSurface,
            surfaceVariant = md_theme_light_surfaceVariant,
            surfaceTint = md_theme_light_surfaceTint,
            onSurfaceVariant = md_theme_light_onSurfaceVariant,
            inverseSurface = md_theme_light_inverseSurface,
            inverseOnSurface = md_theme_light_inverseOnSurface,
            outline = md_theme_light_outline,
            outlineVariant = md_theme_light_outlineVariant,
            scrim = md_theme_light_scrim,
        )

    /**
     * Mirror of lightColors for dark mode: the same API level check, the same defaults for roles
     * not passed, and contrast again unused.
     */
    @Composable
    override fun darkColors(contrast: Contrast, dynamicTheme: Boolean): ColorScheme =
        if (dynamicTheme && SDK_INT >= S) dynamicDarkColorScheme(LocalContext.current)
        else darkColorScheme(
            primary = md_theme_dark_primary,
            onPrimary = md_theme_dark_onPrimary,
            primaryContainer = md_theme_dark_primaryContainer,
            onPrimaryContainer = md_theme_dark_onPrimaryContainer,
            inversePrimary = md_theme_dark_inversePrimary,
            secondary = md_theme_dark_secondary,
            onSecondary = md_theme_dark_onSecondary,
            secondaryContainer = md_theme_dark_secondaryContainer,
            onSecondaryContainer = md_theme_dark_onSecondaryContainer,
            tertiary = md_theme_dark_tertiary,
            onTertiary = md_theme_dark_onTertiary,
            tertiaryContainer = md_theme_dark_tertiaryContainer,
            onTertiaryContainer = md_theme_dark_onTertiaryContainer,
            error = md_theme_dark_error,
            errorContainer = md_theme_dark_errorContainer,
            onError = md_theme_dark_onError,
            onErrorContainer = md_theme_dark_onErrorContainer,
            background = md_theme_dark_background,
            onBackground = md_theme_dark_onBackground,
            surface = md_theme_dark_surface,
            onSurface = md_theme_dark_onSurface,
            surfaceVariant = md_theme_dark_surfaceVariant,
            surfaceTint = md_theme_dark_surfaceTint,
            onSurfaceVariant = md_theme_dark_onSurfaceVariant,
            inverseSurface = md_theme_dark_inverseSurface,
            inverseOnSurface = md_theme_dark_inverseOnSurface,
            outline = md_theme_dark_outline,
            outlineVariant = md_theme_dark_outlineVariant,
            scrim = md_theme_dark_scrim,
        )

    /**
     * Built fresh on each call from the light_ fields. These roles stay fixed even when
     * lightColors returned dynamic colors, because no dynamicTheme flag reaches this method.
     */
    @Composable
    override fun lightExtendedColors(contrast: Contrast) = ExtendedColorScheme(
        info = ColorFamily(light_Info, light_onInfo, light_InfoContainer, light_onInfoContainer),
        alert = ColorFamily(light_Alert, light_onAlert, light_AlertContainer, light_onAlertContainer),
        success = ColorFamily(light_Success, light_onSuccess, light_SuccessContainer, light_onSuccessContainer),
        privacy = ColorFamily(light_Privacy, light_onPrivacy, light_PrivacyContainer, light_onPrivacyContainer),
        warning = AppPalette.lightExtendedColors(contrast).warning,
        onScrim = light_onScrim,
    )

    /**
     * Dark counterpart of lightExtendedColors. It groups each dark_ field set into a ColorFamily
     * in color, onColor, container, onContainer order and takes warning from AppPalette's dark
     * scheme with the same contrast, keeping only that role.
     */
    @Composable
    override fun darkExtendedColors(contrast: Contrast) = ExtendedColorScheme(
        info = ColorFamily(dark_Info, dark_onInfo, dark_InfoContainer, dark_onInfoContainer),
        alert = ColorFamily(dark_Alert, dark_onAlert, dark_AlertContainer, dark_onAlertContainer),
        success = ColorFamily(dark_Success, dark_onSuccess, dark_SuccessContainer, dark_onSuccessContainer),
        privacy = ColorFamily(dark_Privacy, dark_onPrivacy, dark_PrivacyContainer, dark_onPrivacyContainer),
        warning = AppPalette.darkExtendedColors(contrast).warning,
        onScrim = dark_onScrim,
    )
}
