/*
 * Supplies the app's two fixed color schemes as opaque ARGB constants, one light set and one dark
 * set. Each set covers the standard Material roles plus extra info, alert, success, privacy and
 * onScrim roles. lightColors and darkColors each build an App3Colors by assigning one set's
 * constants to the matching named slots. isLight is fixed per function, and the caller's dynamic
 * flag is passed through as isDynamic. Both functions return the same colors whatever dynamic is.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * A singleton Palette whose properties are plain vals. They are set once, in declaration order,
 * when the object is first used, so any val that reads another must come after it.
 */
object TestPalette : Palette {

    /**
     * In each literal the top byte is alpha, so the leading FF makes the color fully opaque; every
     * constant in this object starts with FF. This literal also appears as
     * md_theme_dark_inversePrimary, so changing it here leaves the two schemes out of step unless
     * both are edited.
     */
    val md_theme_light_primary = Color(0xFF5E6300)
    val md_theme_light_onPrimary = Color(0xFFFFFFFF)
    /**
     * The same literal is reused for md_theme_dark_onPrimaryContainer, so light containers and
     * dark on-container text share one value.
     */
    val md_theme_light_primaryContainer = Color(0xFFE3EA73)
    val md_theme_light_onPrimaryContainer = Color(0xFF1B1D00)
    val md_theme_light_secondary = Color(0xFF5F6043)
    val md_theme_light_onSecondary = Color(0xFFFFFFFF)
    val md_theme_light_secondaryContainer = Color(0xFFE5E5C0)
    val md_theme_light_onSecondaryContainer = Color(0xFF1C1D06)
    val md_theme_light_tertiary = Color(0xFF3C6658)
    val md_theme_light_onTertiary = Color(0xFFFFFFFF)
    val md_theme_light_tertiaryContainer = Color(0xFFBFECDB)
    val md_theme_light_onTertiaryContainer = Color(0xFF002118)
    val md_theme_light_error = Color(0xFFBA1A1A)
    val md_theme_light_errorContainer = Color(0xFFFFDAD6)
    val md_theme_light_onError = Color(0xFFFFFFFF)
    val md_theme_light_onErrorContainer = Color(0xFF410002)
    /**
     * Background and surface hold the same value here, and again in the dark set, so the two roles
     * look identical.
     */
    val md_theme_light_background = Color(0xFFFFFFD3)
    val md_theme_light_onBackground = Color(0xFF1C1C17)
    val md_theme_light_surface = Color(0xFFFFFFD3)
    val md_theme_light_onSurface = Color(0xFF1C1C17)
    val md_theme_light_surfaceVariant = Color(0xFFE5E3D2)
    val md_theme_light_onSurfaceVariant = Color(0xFF48473B)
    val md_theme_light_outline = Color(0xFF787869)
    val md_theme_light_inverseOnSurface = Color(0xFFF4F0E8)
    val md_theme_light_inverseSurface = Color(0xFF31312B)
    /**
     * Repeats the literal of md_theme_dark_primary, so each scheme's inversePrimary is the other
     * scheme's primary.
     */
    val md_theme_light_inversePrimary = Color(0xFFC7CD5A)
    val md_theme_light_shadow = Color(0xFF000000)
    /**
     * Copies primary rather than holding its own literal. It works only because primary is
     * declared above; placed earlier, it would read a property not yet set.
     */
    val md_theme_light_surfaceTint = md_theme_light_primary
    val md_theme_light_outlineVariant = Color(0xFFC9C7B6)
    val md_theme_light_scrim = Color(0xFF000000)

    /**
     * Names here mirror the light set one for one. darkColors reads only md_theme_dark_ values and
     * the dark_ extras, never a light value.
     */
    val md_theme_dark_primary = Color(0xFFC7CD5A)
    val md_theme_dark_onPrimary = Color(0xFF303300)
    val md_theme_dark_primaryContainer = Color(0xFF474A00)
    val md_theme_dark_onPrimaryContainer = Color(0xFFE3EA73)
    val md_theme_dark_secondary = Color(0xFFC9C9A5)
    val md_theme_dark_onSecondary = Color(0xFF313219)
    val md_theme_dark_secondaryContainer = Color(0xFF47482E)
    val md_theme_dark_onSecondaryContainer = Color(0xFFE5E5C0)
    val md_theme_dark_tertiary = Color(0xFFA3D0BF)
    val md_theme_dark_onTertiary = Color(0xFF09372B)
    val md_theme_dark_tertiaryContainer = Color(0xFF244E41)
    val md_theme_dark_onTertiaryContainer = Color(0xFFBFECDB)
    val md_theme_dark_error = Color(0xFFFFB4AB)
    val md_theme_dark_errorContainer = Color(0xFF93000A)
    val md_theme_dark_onError = Color(0xFF690005)
    val md_theme_dark_onErrorContainer = Color(0xFFFFDAD6)
    val md_theme_dark_background = Color(0xFF1C1C17)
    val md_theme_dark_onBackground = Color(0xFFE5E2DA)
    val md_theme_dark_surface = Color(0xFF1C1C17)
    val md_theme_dark_onSurface = Color(0xFFE5E2DA)
    val md_theme_dark_surfaceVariant = Color(0xFF48473B)
    val md_theme_dark_onSurfaceVariant = Color(0xFFC9C7B6)
    val md_theme_dark_outline = Color(0xFF929182)
    /**
     * Matches the dark background, in the same way that light inverseOnSurface is near the light
     * background.
     */
    val md_theme_dark_inverseOnSurface = Color(0xFF1C1C17)
    val md_theme_dark_inverseSurface = Color(0xFFE5E2DA)
    val md_theme_dark_inversePrimary = Color(0xFF5E6300)
    val md_theme_dark_shadow = Color(0xFF000000)
    /**
     * Same ordering rule as the light tint: it copies md_theme_dark_primary, which is declared
     * above.
     */
    val md_theme_dark_surfaceTint = md_theme_dark_primary
    val md_theme_dark_outlineVariant = Color(0xFF48473B)
    val md_theme_dark_scrim = Color(0xFF000000)

    val seed = Color(0xFFD4D977)
    val Info = Color(0xFFB0EEFC)

    // Info
    val light_Info = Color(0xFF006877)
    /**
     * Each extra role has four values per scheme: the color, its on color, a container and an
     * on-container color. lightColors takes the light_ group and darkColors the dark_ group.
     */
    val light_onInfo = Color(0xFFFFFFFF)
    val light_InfoContainer = Color(0xFFA2EEFF)
    val light_onInfoContainer = Color(0xFF001F25)

    /**
     * dark_onInfoContainer reuses the literal of light_InfoContainer, the same cross-scheme
     * pairing as the Material container roles.
     */
    val dark_Info = Color(0xFF52D7EF)
    val dark_onInfo = Color(0xFF00363E)
    val dark_InfoContainer = Color(0xFF004E5A)
    val dark_onInfoContainer = Color(0xFFA2EEFF)

    // Alert
    val light_Alert = Color(0xFFA13080)
    /**
     * Alert follows the same four-value pattern as Info, with matching light and dark groups
     * below.
     */
    val light_onAlert = Color(0xFFFFFFFF)
    val light_AlertContainer = Color(0xFFFFD8EB)
    val light_onAlertContainer = Color(0xFF3B002C)

    val dark_Alert = Color(0xFFFFAEDD)
    val dark_onAlert = Color(0xFF60004A)
    val dark_AlertContainer = Color(0xFF831266)
    val dark_onAlertContainer = Color(0xFFFFD8EB)

    // Success
    val light_Success = Color(0xFF0E6D35)
    /**
     * Success follows the same pattern; dark_onSuccessContainer again repeats
     * light_SuccessContainer.
     */
    val light_onSuccess = Color(0xFFFFFFFF)
    val light_SuccessContainer = Color(0xFF9FF6AF)
    val light_onSuccessContainer = Color(0xFF00210B)

    val dark_Success = Color(0xFF83D995)
    val dark_onSuccess = Color(0xFF003917)
    val dark_SuccessContainer = Color(0xFF005225)
    val dark_onSuccessContainer = Color(0xFF9FF6AF)

    // Privacy
    val Privacy = Color(0xFFE66A1F)
    /**
     * Unlike the groups above, this one keeps its light and dark values together, but the two
     * functions read them the same way as the other roles.
     */
    val light_Privacy = Color(0xFF9F4100)
    val light_onPrivacy = Color(0xFFFFFFFF)
    val light_PrivacyContainer = Color(0xFFFFDBCB)
    val light_onPrivacyContainer = Color(0xFF341000)
    val dark_Privacy = Color(0xFFFFB692)
    val dark_onPrivacy = Color(0xFF562000)
    val dark_PrivacyContainer = Color(0xFF7A3000)
    val dark_onPrivacyContainer = Color(0xFFFFDBCB)

    // Scrim
    val light_onScrim = Color(0xFFF0F1F3)
    /**
     * onScrim has no base or container partner here. Each scheme's App3Colors takes only this one
     * value for it, while scrim itself comes from the Material set.
     */
    val dark_onScrim = Color(0xFFE1E2E5)

    /**
     * Each call constructs a new App3Colors from the light constants. Apart from isLight = true,
     * only isDynamic changes with the argument, so dynamic = true and dynamic = false give equal
     * colors.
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
     * Mirrors lightColors slot for slot, with dark constants and isLight = false. A slot added to
     * App3Colors needs a value in both functions, since each lists every slot by name.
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
