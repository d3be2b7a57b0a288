/*
 * Supplies one fixed set of light and dark colour roles for the app theme through the Palette
 * contract. Each builder copies the opaque colour constants declared further down into a new
 * App3Colors. It marks the result as light or dark and passes the caller's dynamic flag through
 * unchanged. The constants are grouped by role, and the two modes mirror each other: many light
 * container and on-container values reappear swapped in the dark set, so a change to one mode
 * usually needs a matching change in the other. The object's initializer sets every val before
 * either builder can run, so the builders may name constants declared after them.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * As a singleton with only read-only vals, it returns the same colour values on every call.
 */
object StagePalette : Palette {

    /**
     * Builds a fresh App3Colors on each call. The dynamic argument only sets isDynamic and does
     * not change which colours are picked, so true and false yield identical roles. Every argument
     * is named, so this order need not match the App3Colors parameter list.
     */
    override fun lightColors(dynamic: Boolean): App3Colors = App3Colors(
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
        background = md_theme_light_background,
        onBackground = md_theme_light_onBackground,
        surface = md_theme_light_surface,
        onSurface = md_theme_light_onSurface,
        surfaceVariant = md_theme_light_surfaceVariant,
        surfaceTint = md_theme_light_surfaceTint,
        onSurfaceVariant = md_theme_light_onSurfaceVariant,
        inverseSurface = md_theme_light_inverseSurface,
        inverseOnSurface = md_theme_light_inverseOnSurface,
        error = md_theme_light_error,
        onError = md_theme_light_onError,
        errorContainer = md_theme_light_errorContainer,
        onErrorContainer = md_theme_light_onErrorContainer,
        outline = md_theme_light_outline,
        outlineVariant = md_theme_light_outlineVariant,
        scrim = md_theme_light_scrim,
        info = light_Info,
        onInfo = light_onInfo,
        infoContainer = light_InfoContainer,
        onInfoContainer = light_onInfoContainer,
        alert = light_Alert,
        onAlert = light_onAlert,
        alertContainer = light_AlertContainer,
        onAlertContainer = light_onAlertContainer,
        success = light_Success,
        onSuccess = light_onSuccess,
        successContainer = light_SuccessContainer,
        onSuccessContainer = light_onSuccessContainer,
        privacy = light_Privacy,
        onPrivacy = light_onPrivacy,
        privacyContainer = light_PrivacyContainer,
        onPrivacyContainer = light_onPrivacyContainer,
        onScrim = light_onScrim,
        isLight = true,
        isDynamic = dynamic,
    )

    /**
     * Mirrors lightColors role for role but reads the dark constants and sets isLight to false.
     * For example, primary becomes 0xFFFFADE5 here, the same value lightColors uses as
     * inversePrimary.
     */
    override fun darkColors(dynamic: Boolean): App3Colors = App3Colors(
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
        background = md_theme_dark_background,
        onBackground = md_theme_dark_onBackground,
        surface = md_theme_dark_surface,
        onSurface = md_theme_dark_onSurface,
        surfaceVariant = md_theme_dark_surfaceVariant,
        surfaceTint = md_theme_dark_surfaceTint,
        onSurfaceVariant = md_theme_dark_onSurfaceVariant,
        inverseSurface = md_theme_dark_inverseSurface,
        inverseOnSurface = md_theme_dark_inverseOnSurface,
        error = md_theme_dark_error,
        onError = md_theme_dark_onError,
        errorContainer = md_theme_dark_errorContainer,
        onErrorContainer = md_theme_dark_onErrorContainer,
        outline = md_theme_dark_outline,
        outlineVariant = md_theme_dark_outlineVariant,
        scrim = md_theme_dark_scrim,
        info = dark_Info,
        onInfo = dark_onInfo,
        infoContainer = dark_InfoContainer,
        onInfoContainer = dark_onInfoContainer,
        alert = dark_Alert,
        onAlert = dark_onAlert,
        alertContainer = dark_AlertContainer,
        onAlertContainer = dark_onAlertContainer,
        success = dark_Success,
        onSuccess = dark_onSuccess,
        successContainer = dark_SuccessContainer,
        onSuccessContainer = dark_onSuccessContainer,
        privacy = dark_Privacy,
        onPrivacy = dark_onPrivacy,
        privacyContainer = dark_PrivacyContainer,
        onPrivacyContainer = dark_onPrivacyContainer,
        onScrim = dark_onScrim,
        isLight = false,
        isDynamic = dynamic,
    )

    // App Seed Color
    val seed: Color = Color(0xFFDC70C1)

    // Primary
    val md_theme_light_primary: Color = Color(0xFF993785)
    /**
     * Color takes a packed ARGB Long, so the leading FF byte is alpha and every constant in this
     * object is fully opaque.
     */
    val md_theme_light_onPrimary: Color = Color(0xFFFFFFFF)
    val md_theme_light_primaryContainer: Color = Color(0xFFFFD7EF)
    val md_theme_light_onPrimaryContainer: Color = Color(0xFF3A0031)
    /**
     * This light inversePrimary equals dark primary, and dark inversePrimary below equals light
     * primary 0xFF993785. Edit both pairs together to keep the swap intact.
     */
    val md_theme_light_inversePrimary: Color = Color(0xFFFFADE5)

    val md_theme_dark_primary: Color = Color(0xFFFFADE5)
    val md_theme_dark_onPrimary: Color = Color(0xFF5E0051)
    val md_theme_dark_primaryContainer: Color = Color(0xFF7C1C6B)
    /**
     * Dark onPrimaryContainer reuses light primaryContainer 0xFFFFD7EF. The secondary, tertiary,
     * error and custom groups below repeat this container swap.
     */
    val md_theme_dark_onPrimaryContainer: Color = Color(0xFFFFD7EF)
    val md_theme_dark_inversePrimary: Color = Color(0xFF993785)

    // Secondary
    val md_theme_light_secondary: Color = Color(0xFF6F5767)
    val md_theme_light_onSecondary: Color = Color(0xFFFFFFFF)
    val md_theme_light_secondaryContainer: Color = Color(0xFFFADAEC)
    val md_theme_light_onSecondaryContainer: Color = Color(0xFF281622)

    val md_theme_dark_secondary: Color = Color(0xFFDCBED0)
    val md_theme_dark_onSecondary: Color = Color(0xFF3E2A38)
    val md_theme_dark_secondaryContainer: Color = Color(0xFF56404F)
    /**
     * Same swap as primary: 0xFFFADAEC is light secondaryContainer and dark onSecondaryContainer.
     */
    val md_theme_dark_onSecondaryContainer: Color = Color(0xFFFADAEC)

    // Tertiary
    val md_theme_light_tertiary: Color = Color(0xFF815340)
    val md_theme_light_onTertiary: Color = Color(0xFFFFFFFF)
    val md_theme_light_tertiaryContainer: Color = Color(0xFFFFDBCD)
    val md_theme_light_onTertiaryContainer: Color = Color(0xFF321205)

    val md_theme_dark_tertiary: Color = Color(0xFFF5B9A1)
    val md_theme_dark_onTertiary: Color = Color(0xFF4B2717)
    val md_theme_dark_tertiaryContainer: Color = Color(0xFF663C2B)
    /**
     * Dark onTertiaryContainer reuses light tertiaryContainer 0xFFFFDBCD.
     */
    val md_theme_dark_onTertiaryContainer: Color = Color(0xFFFFDBCD)

    // Error
    val md_theme_light_error: Color = Color(0xFFBA1A1A)
    /**
     * Declared ahead of onError, which is harmless because each builder passes these by name
     * rather than by position.
     */
    val md_theme_light_errorContainer: Color = Color(0xFFFFDAD6)
    val md_theme_light_onError: Color = Color(0xFFFFFFFF)
    val md_theme_light_onErrorContainer: Color = Color(0xFF410002)

    val md_theme_dark_error: Color = Color(0xFFFFB4AB)
    val md_theme_dark_errorContainer: Color = Color(0xFF93000A)
    val md_theme_dark_onError: Color = Color(0xFF690005)
    /**
     * Dark onErrorContainer reuses light errorContainer 0xFFFFDAD6.
     */
    val md_theme_dark_onErrorContainer: Color = Color(0xFFFFDAD6)

    // Neutral
    val md_theme_light_background: Color = Color(0xFFFFFBFF)
    val md_theme_light_onBackground: Color = Color(0xFF1F1A1D)
    /**
     * In light mode surface equals background at 0xFFFFFBFF, just as dark surface equals dark
     * background at 0xFF1F1A1D.
     */
    val md_theme_light_surface: Color = Color(0xFFFFFBFF)
    val md_theme_light_onSurface: Color = Color(0xFF1F1A1D)
    val md_theme_light_surfaceVariant: Color = Color(0xFFEFDEE6)
    /**
     * The tint repeats primary in each mode (0xFF993785 light, 0xFFFFADE5 dark), so a new primary
     * should be copied here too.
     */
    val md_theme_light_surfaceTint: Color = Color(0xFF993785)
    val md_theme_light_onSurfaceVariant: Color = Color(0xFF4F444A)
    val md_theme_light_inverseSurface: Color = Color(0xFF342F32)
    val md_theme_light_inverseOnSurface: Color = Color(0xFFF8EEF1)
    val md_theme_light_outline: Color = Color(0xFF81737A)
    val md_theme_light_outlineVariant: Color = Color(0xFFD2C2CA)
    val md_theme_light_shadow: Color = Color(0xFF000000)
    val md_theme_light_scrim: Color = Color(0xFF000000)

    val md_theme_dark_background: Color = Color(0xFF1F1A1D)
    val md_theme_dark_onBackground: Color = Color(0xFFEAE0E3)
    val md_theme_dark_surface: Color = Color(0xFF1F1A1D)
    val md_theme_dark_onSurface: Color = Color(0xFFEAE0E3)
    /**
     * 0xFF4F444A serves as dark surfaceVariant, dark outlineVariant and light onSurfaceVariant.
     * Dark onSurfaceVariant in turn takes light outlineVariant 0xFFD2C2CA.
     */
    val md_theme_dark_surfaceVariant: Color = Color(0xFF4F444A)
    val md_theme_dark_surfaceTint: Color = Color(0xFFFFADE5)
    val md_theme_dark_onSurfaceVariant: Color = Color(0xFFD2C2CA)
    /**
     * The dark inverse pair is dark onSurface and background reversed: inverseSurface 0xFFEAE0E3
     * and inverseOnSurface 0xFF1F1A1D.
     */
    val md_theme_dark_inverseSurface: Color = Color(0xFFEAE0E3)
    val md_theme_dark_inverseOnSurface: Color = Color(0xFF1F1A1D)
    val md_theme_dark_outline: Color = Color(0xFF9B8D94)
    val md_theme_dark_outlineVariant: Color = Color(0xFF4F444A)
    val md_theme_dark_shadow: Color = Color(0xFF000000)
    val md_theme_dark_scrim: Color = Color(0xFF000000)

    // Custom colors below
    val Info = Color(0xFFB0EEFC)
    /**
     * Each extra role group has four parts, like the standard groups: a main colour, the colour
     * drawn on it, a container and the colour drawn on the container. Each is defined once per
     * mode.
     */
    val light_Info = Color(0xFF006877)
    val light_onInfo = Color(0xFFFFFFFF)
    val light_InfoContainer = Color(0xFFA2EEFF)
    val light_onInfoContainer = Color(0xFF001F25)

    val dark_Info = Color(0xFF52D7EF)
    val dark_onInfo = Color(0xFF00363E)
    val dark_InfoContainer = Color(0xFF004E5A)
    /**
     * Dark onInfoContainer reuses light InfoContainer 0xFFA2EEFF, keeping the cross-mode container
     * swap.
     */
    val dark_onInfoContainer = Color(0xFFA2EEFF)

    val light_Alert = Color(0xFFA13080)
    val light_onAlert = Color(0xFFFFFFFF)
    val light_AlertContainer = Color(0xFFFFD8EB)
    val light_onAlertContainer = Color(0xFF3B002C)

    val dark_Alert = Color(0xFFFFAEDD)
    val dark_onAlert = Color(0xFF60004A)
    val dark_AlertContainer = Color(0xFF831266)
    /**
     * Dark onAlertContainer reuses light AlertContainer 0xFFFFD8EB.
     */
    val dark_onAlertContainer = Color(0xFFFFD8EB)

    val light_Success = Color(0xFF0E6D35)
    val light_onSuccess = Color(0xFFFFFFFF)
    val light_SuccessContainer = Color(0xFF9FF6AF)
    val light_onSuccessContainer = Color(0xFF00210B)

    val dark_Success = Color(0xFF83D995)
    val dark_onSuccess = Color(0xFF003917)
    val dark_SuccessContainer = Color(0xFF005225)
    /**
     * Dark onSuccessContainer reuses light SuccessContainer 0xFF9FF6AF.
     */
    val dark_onSuccessContainer = Color(0xFF9FF6AF)

    val Privacy = Color(0xFFE66A1F)
    /**
     * The builders map light_Privacy and dark_Privacy, not Privacy above, to the privacy role.
     */
    val light_Privacy = Color(0xFF9F4100)
    val light_onPrivacy = Color(0xFFFFFFFF)
    val light_PrivacyContainer = Color(0xFFFFDBCB)
    val light_onPrivacyContainer = Color(0xFF341000)

    val dark_Privacy = Color(0xFFFFB692)
    val dark_onPrivacy = Color(0xFF562000)
    val dark_PrivacyContainer = Color(0xFF7A3000)
    /**
     * Dark onPrivacyContainer reuses light PrivacyContainer 0xFFFFDBCB.
     */
    val dark_onPrivacyContainer = Color(0xFFFFDBCB)

    /**
     * onScrim has one value per mode and no container set. lightColors takes this one and
     * darkColors takes the next.
     */
    val light_onScrim: Color = Color(0xFFF0F1F3)
    val dark_onScrim: Color = Color(0xFFE1E2E5)
}
