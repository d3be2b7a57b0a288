/*
 * AppPalette holds fixed, opaque Compose colors for a light scheme and a dark scheme, and maps
 * them onto App3Colors through the two Palette overrides. lightColors reads only the
 * md_theme_light_ and light_ fields, and darkColors reads only the md_theme_dark_ and dark_
 * fields. Each builder sets isLight to match its scheme. The dynamic flag is copied into isDynamic
 * and changes no color, so every call with the same argument yields the same values. All fields
 * are read-only vals set when the object initialises, so callers need no particular call order.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * As a Kotlin object there is one shared instance for every caller; it implements Palette, whose
 * two scheme builders are the overrides at the end.
 */
object AppPalette : Palette {

    /**
     * Each literal is a 32-bit ARGB value whose top byte 0xFF makes the color fully opaque; for
     * 0xFF006184, red is 0x00, green 0x61 and blue 0x84.
     */
    val md_theme_light_primary = Color(0xFF006184)
    val md_theme_light_onPrimary = Color(0xFFFFFFFF)
    /**
     * primaryContainer, secondary, secondaryContainer and inversePrimary repeat the primary value
     * 0xFF006184, so changing the main light hue means editing all five fields.
     */
    val md_theme_light_primaryContainer = Color(0xFF006184)
    /**
     * Content on primaryContainer is black here, while onSecondaryContainer below is white over
     * the same 0xFF006184 fill, so the two containers show opposite text colors.
     */
    val md_theme_light_onPrimaryContainer = Color(0xFF000000)
    val md_theme_light_secondary = Color(0xFF006184)
    val md_theme_light_onSecondary = Color(0xFFFFFFFF)
    val md_theme_light_secondaryContainer = Color(0xFF006184)
    val md_theme_light_onSecondaryContainer = Color(0xFFFFFFFF)
    /**
     * The light tertiary role and its container are both black, with white set for onTertiary.
     */
    val md_theme_light_tertiary = Color(0xFF000000)
    val md_theme_light_onTertiary = Color(0xFFFFFFFF)
    val md_theme_light_tertiaryContainer = Color(0xFF000000)
    val md_theme_light_onTertiaryContainer = Color(0xFF000000)
    /**
     * error and onErrorContainer share 0xFFB00504 while errorContainer is white, so a light error
     * container shows red content on a white fill rather than a tinted one.
     */
    val md_theme_light_error = Color(0xFFB00504)
    val md_theme_light_errorContainer = Color(0xFFFFFFFF)
    val md_theme_light_onError = Color(0xFFFFFFFF)
    val md_theme_light_onErrorContainer = Color(0xFFB00504)
    val md_theme_light_background = Color(0xFFFFFFFF)
    val md_theme_light_onBackground = Color(0xFF000000)
    val md_theme_light_surface = Color(0xFFFFFFFF)
    val md_theme_light_onSurface = Color(0xFF000000)
    val md_theme_light_surfaceVariant = Color(0xFFEFF0F0)
    val md_theme_light_onSurfaceVariant = Color(0xFF3A3D40)
    val md_theme_light_outline = Color(0xFF676B6E)
    val md_theme_light_inverseOnSurface = Color(0xFFEFF0F0)
    val md_theme_light_inverseSurface = Color(0xFF000000)
    val md_theme_light_inversePrimary = Color(0xFF006184)
    val md_theme_light_shadow = Color(0xFF000000)
    /**
     * The light surfaceTint is black, whereas the dark scheme uses white for its tint.
     */
    val md_theme_light_surfaceTint = Color(0xFF000000)
    val md_theme_light_outlineVariant = Color(0xFFD0D3D3)
    val md_theme_light_scrim = Color(0xFF000000)
    /**
     * The dark scheme shares 0xFF49CCE6 across primary, primaryContainer, secondary,
     * secondaryContainer and inversePrimary, so the dark accent also has to be changed in five
     * places.
     */
    val md_theme_dark_primary = Color(0xFF49CCE6)
    val md_theme_dark_onPrimary = Color(0xFF3A3D40)
    val md_theme_dark_primaryContainer = Color(0xFF49CCE6)
    val md_theme_dark_onPrimaryContainer = Color(0xFFFFFFFF)
    val md_theme_dark_secondary = Color(0xFF49CCE6)
    val md_theme_dark_onSecondary = Color(0xFF000000)
    val md_theme_dark_secondaryContainer = Color(0xFF49CCE6)
    val md_theme_dark_onSecondaryContainer = Color(0xFF000000)
    val md_theme_dark_tertiary = Color(0xFFE0E2E2)
    val md_theme_dark_onTertiary = Color(0xFF000000)
    val md_theme_dark_tertiaryContainer = Color(0xFFE0E2E2)
    val md_theme_dark_onTertiaryContainer = Color(0xFF000000)
    /**
     * The four dark error roles each have their own value, unlike the light scheme where error and
     * onErrorContainer coincide.
     */
    val md_theme_dark_error = Color(0xFFFFB4AB)
    val md_theme_dark_errorContainer = Color(0xFF93000A)
    val md_theme_dark_onError = Color(0xFF690005)
    val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
    /**
     * background and surface are both 0xFF1A1C1E, and onBackground and onSurface are both
     * 0xFFE0E2E2, so these two pairs render alike in the dark scheme.
     */
    val md_theme_dark_background = Color(0xFF1A1C1E)
    val md_theme_dark_onBackground = Color(0xFFE0E2E2)
    val md_theme_dark_surface = Color(0xFF1A1C1E)
    val md_theme_dark_onSurface = Color(0xFFE0E2E2)
    val md_theme_dark_surfaceVariant = Color(0xFF3A3D40)
    val md_theme_dark_onSurfaceVariant = Color(0xFFE0E2E2)
    val md_theme_dark_outline = Color(0xFFA9ADAD)
    val md_theme_dark_inverseOnSurface = Color(0xFFD0D3D3)
    val md_theme_dark_inverseSurface = Color(0xFFE0E2E2)
    val md_theme_dark_inversePrimary = Color(0xFF49CCE6)
    val md_theme_dark_shadow = Color(0xFF000000)
    val md_theme_dark_surfaceTint = Color(0xFFFFFFFF)
    val md_theme_dark_outlineVariant = Color(0xFFD0D3D3)
    /**
     * The dark scrim is white while the light one is black.
     */
    val md_theme_dark_scrim = Color(0xFFFFFFFF)

    val Info = Color(0xFFB0EEFC)
    /**
     * Each role group from here on holds four light and four dark values, which the builders pass
     * as info, onInfo, infoContainer and onInfoContainer, and the matching alert, success and
     * privacy names.
     */
    val light_Info = Color(0xFF006877)
    val light_onInfo = Color(0xFFFFFFFF)
    /**
     * The light container of each group reappears as the dark on-container color:
     * light_InfoContainer and dark_onInfoContainer are both 0xFFA2EEFF.
     */
    val light_InfoContainer = Color(0xFFA2EEFF)
    val light_onInfoContainer = Color(0xFF001F25)
    val dark_Info = Color(0xFF52D7EF)
    val dark_onInfo = Color(0xFF00363E)
    val dark_InfoContainer = Color(0xFF004E5A)
    val dark_onInfoContainer = Color(0xFFA2EEFF)

    val light_Alert = Color(0xFFA13080)
    val light_onAlert = Color(0xFFFFFFFF)
    /**
     * Likewise light_AlertContainer and dark_onAlertContainer share 0xFFFFD8EB.
     */
    val light_AlertContainer = Color(0xFFFFD8EB)
    val light_onAlertContainer = Color(0xFF3B002C)
    val dark_Alert = Color(0xFFFFAEDD)
    val dark_onAlert = Color(0xFF60004A)
    val dark_AlertContainer = Color(0xFF831266)
    val dark_onAlertContainer = Color(0xFFFFD8EB)

    val light_Success = Color(0xFF0E6D35)
    val light_onSuccess = Color(0xFFFFFFFF)
    /**
     * light_SuccessContainer and dark_onSuccessContainer share 0xFF9FF6AF.
     */
    val light_SuccessContainer = Color(0xFF9FF6AF)
    val light_onSuccessContainer = Color(0xFF00210B)
    val dark_Success = Color(0xFF83D995)
    val dark_onSuccess = Color(0xFF003917)
    val dark_SuccessContainer = Color(0xFF005225)
    val dark_onSuccessContainer = Color(0xFF9FF6AF)

    val Privacy = Color(0xFFE66A1F)
    val light_Privacy = Color(0xFF9F4100)
    val light_onPrivacy = Color(0xFFFFFFFF)
    /**
     * light_PrivacyContainer and dark_onPrivacyContainer share 0xFFFFDBCB.
     */
    val light_PrivacyContainer = Color(0xFFFFDBCB)
    val light_onPrivacyContainer = Color(0xFF341000)
    val dark_Privacy = Color(0xFFFFB692)
    val dark_onPrivacy = Color(0xFF562000)
    val dark_PrivacyContainer = Color(0xFF7A3000)
    val dark_onPrivacyContainer = Color(0xFFFFDBCB)

    /**
     * These two fields supply onScrim for each scheme, while scrim itself comes from
     * md_theme_light_scrim and md_theme_dark_scrim.
     */
    val light_onScrim = Color(0xFFF0F1F3)
    val dark_onScrim = Color(0xFFE1E2E5)


    /**
     * Builds the light scheme from named arguments, so the order of the pairs does not matter.
     * Every color parameter receives a Color, so a field passed under the wrong name still
     * compiles; check names when editing. isLight is fixed to true, and dynamic only reaches
     * isDynamic: lightColors(true) and lightColors(false) differ only in that flag.
     */
    override fun lightColors(dynamic: Boolean) = App3Colors(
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
     * Mirrors lightColors using the dark fields, with isLight fixed to false. Keep the two
     * argument lists in step so that each role is set from the matching dark field.
     */
    override fun darkColors(dynamic: Boolean) = App3Colors(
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

}
