/*
 * Supplies fixed Material 3 color schemes for light and dark mode at three contrast levels, and a
 * separate set of status color families, through the Palette interface. Every color is a private
 * constant in a singleton object, so callers reach the colors only through the four overridden
 * functions. Each of those functions switches on the Contrast value and builds either a Material
 * ColorScheme or an ExtendedColorScheme from the matching group of constants. The constant names
 * follow one pattern: a role name, then Light or Dark, then either nothing, MediumContrast or
 * HighContrast. Nothing here is cached or changed; each call rebuilds its scheme from the same
 * stored colors.
 */
package org.valnoria.ldstools.core.designsystem.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Because this is a Kotlin object, one instance holds every constant. Its fields are set once,
 * when the object is first used, and are read-only after that. All fields are private, so renaming
 * or retyping one only affects the builder branches below that name it.
 */
object TestPalette : Palette {
    /**
     * These are the core roles for light mode at default contrast, and only the Contrast.DEFAULT
     * branch of lightColors reads them. Each role pairs a base color with an "on" color for text
     * and icons drawn over it, and each container pairs with an on-container color, so changing
     * one side of a pair without the other can make content unreadable. Every literal in this
     * object starts with 0xFF, which is the alpha byte of Compose's Color(Long) packing, so all
     * colors here are fully opaque.
     */
    private val primaryLight = Color(0xFF5E621B)
    private val onPrimaryLight = Color(0xFFFFFFFF)
    private val primaryContainerLight = Color(0xFFE4E892)
    private val onPrimaryContainerLight = Color(0xFF1B1D00)
    private val secondaryLight = Color(0xFF5F6043)
    private val onSecondaryLight = Color(0xFFFFFFFF)
    private val secondaryContainerLight = Color(0xFFE5E5C0)
    private val onSecondaryContainerLight = Color(0xFF1C1D06)
    private val tertiaryLight = Color(0xFF3C6658)
    private val onTertiaryLight = Color(0xFFFFFFFF)
    private val tertiaryContainerLight = Color(0xFFBFECDB)
    private val onTertiaryContainerLight = Color(0xFF002118)
    /**
     * This error quartet feeds the error, onError, errorContainer and onErrorContainer arguments
     * of the default light scheme. The medium and high contrast groups each define their own error
     * quartet rather than reusing this one.
     */
    private val errorLight = Color(0xFFBA1A1A)
    private val onErrorLight = Color(0xFFFFFFFF)
    private val errorContainerLight = Color(0xFFFFDAD6)
    private val onErrorContainerLight = Color(0xFF410002)
    /**
     * Background and surface hold the same literal here, and surfaceBright repeats it further
     * down, so page and sheets render in one tone in default light mode. Editing only one of the
     * three splits them apart.
     */
    private val backgroundLight = Color(0xFFFCFAEC)
    private val onBackgroundLight = Color(0xFF1C1C14)
    private val surfaceLight = Color(0xFFFCFAEC)
    private val onSurfaceLight = Color(0xFF1C1C14)
    private val surfaceVariantLight = Color(0xFFE5E3D2)
    private val onSurfaceVariantLight = Color(0xFF48473B)
    private val outlineLight = Color(0xFF787869)
    private val outlineVariantLight = Color(0xFFC9C7B6)
    /**
     * Scrim is the same opaque literal in all six core groups, for light and dark at every
     * contrast level.
     */
    private val scrimLight = Color(0xFF000000)
    private val inverseSurfaceLight = Color(0xFF313128)
    private val inverseOnSurfaceLight = Color(0xFFF4F1E4)
    private val inversePrimaryLight = Color(0xFFC8CC78)
    private val surfaceDimLight = Color(0xFFDDDACD)
    private val surfaceBrightLight = Color(0xFFFCFAEC)
    /**
     * The five surfaceContainer tiers run from Lowest to Highest and go to the matching
     * surfaceContainer* arguments. The medium and high contrast light groups repeat exactly these
     * five literals, along with surfaceDim and surfaceBright. A tier changed here must therefore
     * be changed in all three light groups to keep them aligned.
     */
    private val surfaceContainerLowestLight = Color(0xFFFFFFFF)
    private val surfaceContainerLowLight = Color(0xFFF7F4E6)
    private val surfaceContainerLight = Color(0xFFF1EEE1)
    private val surfaceContainerHighLight = Color(0xFFEBE8DB)
    private val surfaceContainerHighestLight = Color(0xFFE5E3D6)

    /**
     * These are the core roles for light mode at medium contrast, and only the Contrast.MEDIUM
     * branch of lightColors reads them. In this group, the on-colors for the primary, secondary,
     * tertiary and error containers all hold the same literal as the plain on-colors.
     */
    private val primaryLightMediumContrast = Color(0xFF434600)
    private val onPrimaryLightMediumContrast = Color(0xFFFFFFFF)
    private val primaryContainerLightMediumContrast = Color(0xFF75792F)
    private val onPrimaryContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val secondaryLightMediumContrast = Color(0xFF43442A)
    private val onSecondaryLightMediumContrast = Color(0xFFFFFFFF)
    private val secondaryContainerLightMediumContrast = Color(0xFF767658)
    private val onSecondaryContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val tertiaryLightMediumContrast = Color(0xFF204A3D)
    private val onTertiaryLightMediumContrast = Color(0xFFFFFFFF)
    private val tertiaryContainerLightMediumContrast = Color(0xFF527D6E)
    private val onTertiaryContainerLightMediumContrast = Color(0xFFFFFFFF)
    /**
     * The medium light error base is reused as the high light error container, because
     * errorContainerLightHighContrast holds the same literal.
     */
    private val errorLightMediumContrast = Color(0xFF8C0009)
    private val onErrorLightMediumContrast = Color(0xFFFFFFFF)
    private val errorContainerLightMediumContrast = Color(0xFFDA342E)
    private val onErrorContainerLightMediumContrast = Color(0xFFFFFFFF)
    /**
     * Background, onBackground, surface, onSurface and surfaceVariant keep the default light
     * values in this group. The roles that differ from default are the accent and error quartets,
     * onSurfaceVariant and the two outlines.
     */
    private val backgroundLightMediumContrast = Color(0xFFFCFAEC)
    private val onBackgroundLightMediumContrast = Color(0xFF1C1C14)
    private val surfaceLightMediumContrast = Color(0xFFFCFAEC)
    private val onSurfaceLightMediumContrast = Color(0xFF1C1C14)
    private val surfaceVariantLightMediumContrast = Color(0xFFE5E3D2)
    private val onSurfaceVariantLightMediumContrast = Color(0xFF444437)
    private val outlineLightMediumContrast = Color(0xFF606052)
    private val outlineVariantLightMediumContrast = Color(0xFF7C7B6D)
    private val scrimLightMediumContrast = Color(0xFF000000)
    /**
     * Inverse surface, inverse on-surface and inverse primary hold the same literals as in the
     * default light group.
     */
    private val inverseSurfaceLightMediumContrast = Color(0xFF313128)
    private val inverseOnSurfaceLightMediumContrast = Color(0xFFF4F1E4)
    private val inversePrimaryLightMediumContrast = Color(0xFFC8CC78)
    private val surfaceDimLightMediumContrast = Color(0xFFDDDACD)
    private val surfaceBrightLightMediumContrast = Color(0xFFFCFAEC)
    private val surfaceContainerLowestLightMediumContrast = Color(0xFFFFFFFF)
    private val surfaceContainerLowLightMediumContrast = Color(0xFFF7F4E6)
    private val surfaceContainerLightMediumContrast = Color(0xFFF1EEE1)
    private val surfaceContainerHighLightMediumContrast = Color(0xFFEBE8DB)
    private val surfaceContainerHighestLightMediumContrast = Color(0xFFE5E3D6)

    /**
     * These are the core roles for light mode at high contrast, and only the Contrast.HIGH branch
     * of lightColors reads them. Each container here reuses the medium group's base color for the
     * same role: primaryContainerLightHighContrast and primaryLightMediumContrast hold one
     * literal, and the same is true for secondary, tertiary and error. Editing the medium base
     * leaves this copy unchanged.
     */
    private val primaryLightHighContrast = Color(0xFF222400)
    private val onPrimaryLightHighContrast = Color(0xFFFFFFFF)
    private val primaryContainerLightHighContrast = Color(0xFF434600)
    private val onPrimaryContainerLightHighContrast = Color(0xFFFFFFFF)
    private val secondaryLightHighContrast = Color(0xFF22240C)
    private val onSecondaryLightHighContrast = Color(0xFFFFFFFF)
    private val secondaryContainerLightHighContrast = Color(0xFF43442A)
    private val onSecondaryContainerLightHighContrast = Color(0xFFFFFFFF)
    private val tertiaryLightHighContrast = Color(0xFF00281E)
    private val onTertiaryLightHighContrast = Color(0xFFFFFFFF)
    private val tertiaryContainerLightHighContrast = Color(0xFF204A3D)
    private val onTertiaryContainerLightHighContrast = Color(0xFFFFFFFF)
    private val errorLightHighContrast = Color(0xFF4E0002)
    private val onErrorLightHighContrast = Color(0xFFFFFFFF)
    private val errorContainerLightHighContrast = Color(0xFF8C0009)
    private val onErrorContainerLightHighContrast = Color(0xFFFFFFFF)
    /**
     * onBackground keeps the default light value here, while onSurface two lines down is a
     * different literal. As a result, content on background and content on surface can differ in
     * this mode.
     */
    private val backgroundLightHighContrast = Color(0xFFFCFAEC)
    private val onBackgroundLightHighContrast = Color(0xFF1C1C14)
    private val surfaceLightHighContrast = Color(0xFFFCFAEC)
    private val onSurfaceLightHighContrast = Color(0xFF000000)
    private val surfaceVariantLightHighContrast = Color(0xFFE5E3D2)
    private val onSurfaceVariantLightHighContrast = Color(0xFF242519)
    /**
     * Outline and outlineVariant share one literal in this group, so the two outline weights look
     * the same in high contrast light mode.
     */
    private val outlineLightHighContrast = Color(0xFF444437)
    private val outlineVariantLightHighContrast = Color(0xFF444437)
    private val scrimLightHighContrast = Color(0xFF000000)
    private val inverseSurfaceLightHighContrast = Color(0xFF313128)
    /**
     * inverseOnSurface and inversePrimary change from the default light group here, while
     * inverseSurface stays the same.
     */
    private val inverseOnSurfaceLightHighContrast = Color(0xFFFFFFFF)
    private val inversePrimaryLightHighContrast = Color(0xFFEEF29A)
    private val surfaceDimLightHighContrast = Color(0xFFDDDACD)
    private val surfaceBrightLightHighContrast = Color(0xFFFCFAEC)
    private val surfaceContainerLowestLightHighContrast = Color(0xFFFFFFFF)
    private val surfaceContainerLowLightHighContrast = Color(0xFFF7F4E6)
    private val surfaceContainerLightHighContrast = Color(0xFFF1EEE1)
    private val surfaceContainerHighLightHighContrast = Color(0xFFEBE8DB)
    private val surfaceContainerHighestLightHighContrast = Color(0xFFE5E3D6)

    /**
     * These are the core roles for dark mode at default contrast, and only the Contrast.DEFAULT
     * branch of darkColors reads them. Each on-container color here reuses the light group's
     * container literal: onPrimaryContainerDark equals primaryContainerLight, and the same holds
     * for secondary, tertiary and error.
     */
    private val primaryDark = Color(0xFFC8CC78)
    private val onPrimaryDark = Color(0xFF303300)
    private val primaryContainerDark = Color(0xFF474A02)
    private val onPrimaryContainerDark = Color(0xFFE4E892)
    private val secondaryDark = Color(0xFFC9C9A5)
    private val onSecondaryDark = Color(0xFF313219)
    private val secondaryContainerDark = Color(0xFF47482E)
    private val onSecondaryContainerDark = Color(0xFFE5E5C0)
    private val tertiaryDark = Color(0xFFA3D0BF)
    private val onTertiaryDark = Color(0xFF09372B)
    private val tertiaryContainerDark = Color(0xFF244E41)
    private val onTertiaryContainerDark = Color(0xFFBFECDB)
    /**
     * The default dark error quartet feeds the error arguments of darkColors' default branch. Its
     * onErrorContainer repeats the errorContainerLight literal, following the mirroring noted
     * above.
     */
    private val errorDark = Color(0xFFFFB4AB)
    private val onErrorDark = Color(0xFF690005)
    private val errorContainerDark = Color(0xFF93000A)
    private val onErrorContainerDark = Color(0xFFFFDAD6)
    /**
     * Background, surface and, further down, surfaceDim share one literal. In default dark mode,
     * the page, its sheets and the dimmest surface therefore all render alike.
     */
    private val backgroundDark = Color(0xFF14140C)
    private val onBackgroundDark = Color(0xFFE5E3D6)
    private val surfaceDark = Color(0xFF14140C)
    private val onSurfaceDark = Color(0xFFE5E3D6)
    private val surfaceVariantDark = Color(0xFF48473B)
    private val onSurfaceVariantDark = Color(0xFFC9C7B6)
    private val outlineDark = Color(0xFF929182)
    private val outlineVariantDark = Color(0xFF48473B)
    private val scrimDark = Color(0xFF000000)
    private val inverseSurfaceDark = Color(0xFFE5E3D6)
    private val inverseOnSurfaceDark = Color(0xFF313128)
    /**
     * inversePrimaryDark holds the same literal as primaryLight, and primaryDark holds the same
     * literal as inversePrimaryLight. The light and dark primaries therefore mirror each other
     * through the inverse role.
     */
    private val inversePrimaryDark = Color(0xFF5E621B)
    private val surfaceDimDark = Color(0xFF14140C)
    private val surfaceBrightDark = Color(0xFF3A3A31)
    /**
     * The dark surfaceContainer tiers, surfaceDim and surfaceBright are repeated unchanged in the
     * medium and high contrast dark groups. A change here needs the same change in those two
     * groups to keep them aligned.
     */
    private val surfaceContainerLowestDark = Color(0xFF0E0F08)
    private val surfaceContainerLowDark = Color(0xFF1C1C14)
    private val surfaceContainerDark = Color(0xFF202018)
    private val surfaceContainerHighDark = Color(0xFF2A2A22)
    private val surfaceContainerHighestDark = Color(0xFF35352C)

    /**
     * These are the core roles for dark mode at medium contrast, and only the Contrast.MEDIUM
     * branch of darkColors reads them. In this group all four on-container colors share one
     * literal, while in the default dark group each has its own.
     */
    private val primaryDarkMediumContrast = Color(0xFFCCD07C)
    private val onPrimaryDarkMediumContrast = Color(0xFF161800)
    private val primaryContainerDarkMediumContrast = Color(0xFF919548)
    private val onPrimaryContainerDarkMediumContrast = Color(0xFF000000)
    private val secondaryDarkMediumContrast = Color(0xFFCDCDAA)
    private val onSecondaryDarkMediumContrast = Color(0xFF161803)
    private val secondaryContainerDarkMediumContrast = Color(0xFF929373)
    private val onSecondaryContainerDarkMediumContrast = Color(0xFF000000)
    private val tertiaryDarkMediumContrast = Color(0xFFA7D4C3)
    private val onTertiaryDarkMediumContrast = Color(0xFF001B13)
    private val tertiaryContainerDarkMediumContrast = Color(0xFF6E9A8A)
    private val onTertiaryContainerDarkMediumContrast = Color(0xFF000000)
    /**
     * errorDarkMediumContrast reappears as errorContainerDarkHighContrast, following the step-up
     * pattern that the high contrast dark group uses for every container.
     */
    private val errorDarkMediumContrast = Color(0xFFFFBAB1)
    private val onErrorDarkMediumContrast = Color(0xFF370001)
    private val errorContainerDarkMediumContrast = Color(0xFFFF5449)
    private val onErrorContainerDarkMediumContrast = Color(0xFF000000)
    /**
     * onBackground keeps the default dark value here, while onSurface is a different literal.
     * Background and surface content therefore diverge at this contrast level.
     */
    private val backgroundDarkMediumContrast = Color(0xFF14140C)
    private val onBackgroundDarkMediumContrast = Color(0xFFE5E3D6)
    private val surfaceDarkMediumContrast = Color(0xFF14140C)
    private val onSurfaceDarkMediumContrast = Color(0xFFFEFBED)
    private val surfaceVariantDarkMediumContrast = Color(0xFF48473B)
    private val onSurfaceVariantDarkMediumContrast = Color(0xFFCDCBBA)
    private val outlineDarkMediumContrast = Color(0xFFA5A494)
    private val outlineVariantDarkMediumContrast = Color(0xFF858475)
    private val scrimDarkMediumContrast = Color(0xFF000000)
    private val inverseSurfaceDarkMediumContrast = Color(0xFFE5E3D6)
    private val inverseOnSurfaceDarkMediumContrast = Color(0xFF2B2A22)
    private val inversePrimaryDarkMediumContrast = Color(0xFF484B03)
    private val surfaceDimDarkMediumContrast = Color(0xFF14140C)
    private val surfaceBrightDarkMediumContrast = Color(0xFF3A3A31)
    private val surfaceContainerLowestDarkMediumContrast = Color(0xFF0E0F08)
    private val surfaceContainerLowDarkMediumContrast = Color(0xFF1C1C14)
    private val surfaceContainerDarkMediumContrast = Color(0xFF202018)
    private val surfaceContainerHighDarkMediumContrast = Color(0xFF2A2A22)
    private val surfaceContainerHighestDarkMediumContrast = Color(0xFF35352C)

    /**
     * These are the core roles for dark mode at high contrast, and only the Contrast.HIGH branch
     * of darkColors reads them. Each container reuses the medium dark group's base color for the
     * same role; for example, primaryContainerDarkHighContrast equals primaryDarkMediumContrast.
     * All on-colors of the accent and error quartets share one literal.
     */
    private val primaryDarkHighContrast = Color(0xFFFDFFBE)
    private val onPrimaryDarkHighContrast = Color(0xFF000000)
    private val primaryContainerDarkHighContrast = Color(0xFFCCD07C)
    private val onPrimaryContainerDarkHighContrast = Color(0xFF000000)
    private val secondaryDarkHighContrast = Color(0xFFFDFDD7)
    private val onSecondaryDarkHighContrast = Color(0xFF000000)
    private val secondaryContainerDarkHighContrast = Color(0xFFCDCDAA)
    private val onSecondaryContainerDarkHighContrast = Color(0xFF000000)
    private val tertiaryDarkHighContrast = Color(0xFFEDFFF6)
    private val onTertiaryDarkHighContrast = Color(0xFF000000)
    private val tertiaryContainerDarkHighContrast = Color(0xFFA7D4C3)
    private val onTertiaryContainerDarkHighContrast = Color(0xFF000000)
    private val errorDarkHighContrast = Color(0xFFFFF9F9)
    private val onErrorDarkHighContrast = Color(0xFF000000)
    private val errorContainerDarkHighContrast = Color(0xFFFFBAB1)
    private val onErrorContainerDarkHighContrast = Color(0xFF000000)
    private val backgroundDarkHighContrast = Color(0xFF14140C)
    private val onBackgroundDarkHighContrast = Color(0xFFE5E3D6)
    private val surfaceDarkHighContrast = Color(0xFF14140C)
    private val onSurfaceDarkHighContrast = Color(0xFFFFFFFF)
    private val surfaceVariantDarkHighContrast = Color(0xFF48473B)
    private val onSurfaceVariantDarkHighContrast = Color(0xFFFEFBE9)
    /**
     * Outline and outlineVariant share one literal here, which is the same literal that
     * onSurfaceVariantDarkMediumContrast holds.
     */
    private val outlineDarkHighContrast = Color(0xFFCDCBBA)
    private val outlineVariantDarkHighContrast = Color(0xFFCDCBBA)
    private val scrimDarkHighContrast = Color(0xFF000000)
    private val inverseSurfaceDarkHighContrast = Color(0xFFE5E3D6)
    private val inverseOnSurfaceDarkHighContrast = Color(0xFF000000)
    private val inversePrimaryDarkHighContrast = Color(0xFF2A2C00)
    private val surfaceDimDarkHighContrast = Color(0xFF14140C)
    private val surfaceBrightDarkHighContrast = Color(0xFF3A3A31)
    private val surfaceContainerLowestDarkHighContrast = Color(0xFF0E0F08)
    private val surfaceContainerLowDarkHighContrast = Color(0xFF1C1C14)
    private val surfaceContainerDarkHighContrast = Color(0xFF202018)
    private val surfaceContainerHighDarkHighContrast = Color(0xFF2A2A22)
    private val surfaceContainerHighestDarkHighContrast = Color(0xFF35352C)

    /**
     * The extended status colors start here. They are not part of the Material ColorScheme; only
     * lightExtendedColors and darkExtendedColors read them. Those functions wrap each set of four
     * in a ColorFamily with color, onColor, colorContainer and onColorContainer for the info,
     * alert, success, privacy and warning slots. Their names use the same Light/Dark and contrast
     * suffixes as the core roles.
     */
    private val alertLight = Color(0xFF5A002B)
    private val onAlertLight = Color(0xFFFFFFFF)
    private val alertContainerLight = Color(0xFF91174D)
    private val onAlertContainerLight = Color(0xFFFFE1E8)
    /**
     * In this success group, onSuccessContainerLight is a separate literal from onSuccessLight, so
     * content on the container and content on the base color are colored independently.
     */
    private val successLight = Color(0xFF40692A)
    private val onSuccessLight = Color(0xFFFFFFFF)
    private val successContainerLight = Color(0xFFABDA8E)
    private val onSuccessContainerLight = Color(0xFF1C4308)
    private val infoLight = Color(0xFF006877)
    private val onInfoLight = Color(0xFFFFFFFF)
    private val infoContainerLight = Color(0xFFA2EEFF)
    private val onInfoContainerLight = Color(0xFF001F25)
    private val privacyLight = Color(0xFF8D4E2C)
    private val onPrivacyLight = Color(0xFFFFFFFF)
    private val privacyContainerLight = Color(0xFFFFDBCB)
    private val onPrivacyContainerLight = Color(0xFF341000)
    /**
     * The three light warning groups (this one, the medium one and the high one) hold identical
     * literals. Switching contrast in light mode therefore leaves the warning colors unchanged.
     */
    private val warningLight = Color(0xFFD45311)
    private val onWarningLight = Color(0xFFFFFFFF)
    private val warningContainerLight = Color(0xFFC94C06)
    private val onWarningContainerLight = Color(0xFFFFFFFF)

    /**
     * These are the extended colors for light mode at medium contrast. Alert, onAlert and
     * alertContainer keep the default light literals. Only onAlertContainer changes, and it
     * becomes the same literal as the other on-colors in this group.
     */
    private val alertLightMediumContrast = Color(0xFF5A002B)
    private val onAlertLightMediumContrast = Color(0xFFFFFFFF)
    private val alertContainerLightMediumContrast = Color(0xFF91174D)
    private val onAlertContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val successLightMediumContrast = Color(0xFF254C10)
    private val onSuccessLightMediumContrast = Color(0xFFFFFFFF)
    private val successContainerLightMediumContrast = Color(0xFF557F3E)
    private val onSuccessContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val infoLightMediumContrast = Color(0xFF004A55)
    private val onInfoLightMediumContrast = Color(0xFFFFFFFF)
    private val infoContainerLightMediumContrast = Color(0xFF277F8F)
    private val onInfoContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val privacyLightMediumContrast = Color(0xFF6B3314)
    private val onPrivacyLightMediumContrast = Color(0xFFFFFFFF)
    private val privacyContainerLightMediumContrast = Color(0xFFA86340)
    private val onPrivacyContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val warningLightMediumContrast = Color(0xFFD45311)
    private val onWarningLightMediumContrast = Color(0xFFFFFFFF)
    private val warningContainerLightMediumContrast = Color(0xFFC94C06)
    private val onWarningContainerLightMediumContrast = Color(0xFFFFFFFF)

    /**
     * These are the extended colors for light mode at high contrast. The success, info and privacy
     * containers each reuse the medium group's base color for that family; for example,
     * successContainerLightHighContrast equals successLightMediumContrast. Alert's container does
     * not follow this pattern.
     */
    private val alertLightHighContrast = Color(0xFF4B0023)
    private val onAlertLightHighContrast = Color(0xFFFFFFFF)
    private val alertContainerLightHighContrast = Color(0xFF840944)
    private val onAlertContainerLightHighContrast = Color(0xFFFFFFFF)
    private val successLightHighContrast = Color(0xFF0B2800)
    private val onSuccessLightHighContrast = Color(0xFFFFFFFF)
    private val successContainerLightHighContrast = Color(0xFF254C10)
    private val onSuccessContainerLightHighContrast = Color(0xFFFFFFFF)
    private val infoLightHighContrast = Color(0xFF00272D)
    private val onInfoLightHighContrast = Color(0xFFFFFFFF)
    private val infoContainerLightHighContrast = Color(0xFF004A55)
    private val onInfoContainerLightHighContrast = Color(0xFFFFFFFF)
    private val privacyLightHighContrast = Color(0xFF3F1500)
    private val onPrivacyLightHighContrast = Color(0xFFFFFFFF)
    private val privacyContainerLightHighContrast = Color(0xFF6B3314)
    private val onPrivacyContainerLightHighContrast = Color(0xFFFFFFFF)
    private val warningLightHighContrast = Color(0xFFD45311)
    private val onWarningLightHighContrast = Color(0xFFFFFFFF)
    private val warningContainerLightHighContrast = Color(0xFFC94C06)
    private val onWarningContainerLightHighContrast = Color(0xFFFFFFFF)

    /**
     * These are the extended colors for dark mode at default contrast. onInfoContainerDark and
     * onPrivacyContainerDark reuse the default light container literals of their families, the
     * same mirroring seen in the core dark roles.
     */
    private val alertDark = Color(0xFFFFB1C7)
    private val onAlertDark = Color(0xFF650032)
    private val alertContainerDark = Color(0xFF6D0036)
    private val onAlertContainerDark = Color(0xFFFFAEC5)
    private val successDark = Color(0xFFC6F7A8)
    private val onSuccessDark = Color(0xFF123800)
    private val successContainerDark = Color(0xFF9DCC82)
    private val onSuccessContainerDark = Color(0xFF123900)
    private val infoDark = Color(0xFF83D2E3)
    private val onInfoDark = Color(0xFF00363E)
    private val infoContainerDark = Color(0xFF004E5A)
    private val onInfoContainerDark = Color(0xFFA2EEFF)
    private val privacyDark = Color(0xFFFFB692)
    private val onPrivacyDark = Color(0xFF542103)
    private val privacyContainerDark = Color(0xFF703717)
    private val onPrivacyContainerDark = Color(0xFFFFDBCB)
    /**
     * The dark warning groups hold identical literals at all three contrast levels, so warning
     * colors in dark mode do not change with contrast.
     */
    private val warningDark = Color(0xFFF68D2E)
    private val onWarningDark = Color(0xFF4E2600)
    private val warningContainerDark = Color(0xFFED8627)
    private val onWarningContainerDark = Color(0xFF250E00)

    /**
     * These are the extended colors for dark mode at medium contrast. Success and successContainer
     * repeat the default dark literals; only their two on-colors differ from default.
     */
    private val alertDarkMediumContrast = Color(0xFFFFB7CB)
    private val onAlertDarkMediumContrast = Color(0xFF350017)
    private val alertContainerDarkMediumContrast = Color(0xFFEB6093)
    private val onAlertContainerDarkMediumContrast = Color(0xFF000000)
    private val successDarkMediumContrast = Color(0xFFC6F7A8)
    private val onSuccessDarkMediumContrast = Color(0xFF113600)
    private val successContainerDarkMediumContrast = Color(0xFF9DCC82)
    private val onSuccessContainerDarkMediumContrast = Color(0xFF010600)
    private val infoDarkMediumContrast = Color(0xFF87D7E8)
    private val onInfoDarkMediumContrast = Color(0xFF001A1E)
    private val infoContainerDarkMediumContrast = Color(0xFF4A9CAC)
    private val onInfoContainerDarkMediumContrast = Color(0xFF000000)
    private val privacyDarkMediumContrast = Color(0xFFFFBC9C)
    private val onPrivacyDarkMediumContrast = Color(0xFF2C0D00)
    private val privacyContainerDarkMediumContrast = Color(0xFFC97E59)
    private val onPrivacyContainerDarkMediumContrast = Color(0xFF000000)
    private val warningDarkMediumContrast = Color(0xFFF68D2E)
    private val onWarningDarkMediumContrast = Color(0xFF4E2600)
    private val warningContainerDarkMediumContrast = Color(0xFFED8627)
    private val onWarningContainerDarkMediumContrast = Color(0xFF250E00)

    /**
     * These are the extended colors for dark mode at high contrast. Every family's onColor and
     * onColorContainer share one literal, except warning's, which keep the default dark values.
     * The alert, info and privacy containers reuse the medium group's base color for their family.
     */
    private val alertDarkHighContrast = Color(0xFFFFF9F9)
    private val onAlertDarkHighContrast = Color(0xFF000000)
    private val alertContainerDarkHighContrast = Color(0xFFFFB7CB)
    private val onAlertContainerDarkHighContrast = Color(0xFF000000)
    private val successDarkHighContrast = Color(0xFFF2FFE5)
    private val onSuccessDarkHighContrast = Color(0xFF000000)
    private val successContainerDarkHighContrast = Color(0xFFA9D88C)
    private val onSuccessContainerDarkHighContrast = Color(0xFF000000)
    private val infoDarkHighContrast = Color(0xFFF3FCFF)
    private val onInfoDarkHighContrast = Color(0xFF000000)
    private val infoContainerDarkHighContrast = Color(0xFF87D7E8)
    private val onInfoContainerDarkHighContrast = Color(0xFF000000)
    private val privacyDarkHighContrast = Color(0xFFFFF9F8)
    private val onPrivacyDarkHighContrast = Color(0xFF000000)
    private val privacyContainerDarkHighContrast = Color(0xFFFFBC9C)
    private val onPrivacyContainerDarkHighContrast = Color(0xFF000000)
    private val warningDarkHighContrast = Color(0xFFF68D2E)
    private val onWarningDarkHighContrast = Color(0xFF4E2600)
    private val warningContainerDarkHighContrast = Color(0xFFED8627)
    private val onWarningContainerDarkHighContrast = Color(0xFF250E00)

    /**
     * There is one onScrim color per mode, not per contrast level. onScrimLight goes into all
     * three lightExtendedColors branches, and onScrimDark goes into all three darkExtendedColors
     * branches.
     */
    private val onScrimLight = Color(0xFFF0F1F3)
    private val onScrimDark = Color(0xFFE1E2E5)

    @Composable
    override fun darkColors(contrast: Contrast, dynamicTheme: Boolean) = when (contrast) {
        // Every role is passed by name, so argument order has no effect. Any role left out falls
        // back to darkColorScheme's default. A new core constant is never read until it is wired
        // in as an argument here.
        Contrast.DEFAULT -> darkColorScheme(
            primary = primaryDark,
            onPrimary = onPrimaryDark,
            primaryContainer = primaryContainerDark,
            onPrimaryContainer = onPrimaryContainerDark,
            inversePrimary = inversePrimaryDark,
            secondary = secondaryDark,
            onSecondary = onSecondaryDark,
            secondaryContainer = secondaryContainerDark,
            onSecondaryContainer = onSecondaryContainerDark,
            tertiary = tertiaryDark,
            onTertiary = onTertiaryDark,
            tertiaryContainer = tertiaryContainerDark,
            onTertiaryContainer = onTertiaryContainerDark,
            background = backgroundDark,
            onBackground = onBackgroundDark,
            surface = surfaceDark,
            onSurface = onSurfaceDark,
            surfaceVariant = surfaceVariantDark,
            onSurfaceVariant = onSurfaceVariantDark,
            inverseSurface = inverseSurfaceDark,
            inverseOnSurface = inverseOnSurfaceDark,
            error = errorDark,
            onError = onErrorDark,
            errorContainer = errorContainerDark,
            onErrorContainer = onErrorContainerDark,
            outline = outlineDark,
            outlineVariant = outlineVariantDark,
            scrim = scrimDark,
            surfaceBright = surfaceBrightDark,
            surfaceContainer = surfaceContainerDark,
            surfaceContainerHigh = surfaceContainerHighDark,
            surfaceContainerHighest = surfaceContainerHighestDark,
            surfaceContainerLow = surfaceContainerLowDark,
            surfaceContainerLowest = surfaceContainerLowestDark,
            surfaceDim = surfaceDimDark,
        )

        // The medium branch mirrors the default branch line by line, swapping each constant for
        // its DarkMediumContrast counterpart. A role pointed at another group's constant would
        // still compile and would silently mix contrast levels.
        Contrast.MEDIUM -> darkColorScheme(
            primary = primaryDarkMediumContrast,
            onPrimary = onPrimaryDarkMediumContrast,
            primaryContainer = primaryContainerDarkMediumContrast,
            onPrimaryContainer = onPrimaryContainerDarkMediumContrast,
            inversePrimary = inversePrimaryDarkMediumContrast,
            secondary = secondaryDarkMediumContrast,
            onSecondary = onSecondaryDarkMediumContrast,
            secondaryContainer = secondaryContainerDarkMediumContrast,
            onSecondaryContainer = onSecondaryContainerDarkMediumContrast,
            tertiary = tertiaryDarkMediumContrast,
            onTertiary = onTertiaryDarkMediumContrast,
            tertiaryContainer = tertiaryContainerDarkMediumContrast,
            onTertiaryContainer = onTertiaryContainerDarkMediumContrast,
            background = backgroundDarkMediumContrast,
            onBackground = onBackgroundDarkMediumContrast,
            surface = surfaceDarkMediumContrast,
            onSurface = onSurfaceDarkMediumContrast,
            surfaceVariant = surfaceVariantDarkMediumContrast,
            onSurfaceVariant = onSurfaceVariantDarkMediumContrast,
            inverseSurface = inverseSurfaceDarkMediumContrast,
            inverseOnSurface = inverseOnSurfaceDarkMediumContrast,
            error = errorDarkMediumContrast,
            onError = onErrorDarkMediumContrast,
            errorContainer = errorContainerDarkMediumContrast,
            onErrorContainer = onErrorContainerDarkMediumContrast,
            outline = outlineDarkMediumContrast,
            outlineVariant = outlineVariantDarkMediumContrast,
            scrim = scrimDarkMediumContrast,
            surfaceBright = surfaceBrightDarkMediumContrast,
            surfaceContainer = surfaceContainerDarkMediumContrast,
            surfaceContainerHigh = surfaceContainerHighDarkMediumContrast,
            surfaceContainerHighest = surfaceContainerHighestDarkMediumContrast,
            surfaceContainerLow = surfaceContainerLowDarkMediumContrast,
            surfaceContainerLowest = surfaceContainerLowestDarkMediumContrast,
            surfaceDim = surfaceDimDarkMediumContrast,
        )

        // The high branch passes the same 35 roles, each taken from the DarkHighContrast group.
        Contrast.HIGH -> darkColorScheme(
            primary = primaryDarkHighContrast,
            onPrimary = onPrimaryDarkHighContrast,
            primaryContainer = primaryContainerDarkHighContrast,
            onPrimaryContainer = onPrimaryContainerDarkHighContrast,
            inversePrimary = inversePrimaryDarkHighContrast,
            secondary = secondaryDarkHighContrast,
            onSecondary = onSecondaryDarkHighContrast,
            secondaryContainer = secondaryContainerDarkHighContrast,
            onSecondaryContainer = onSecondaryContainerDarkHighContrast,
            tertiary = tertiaryDarkHighContrast,
            onTertiary = onTertiaryDarkHighContrast,
            tertiaryContainer = tertiaryContainerDarkHighContrast,
            onTertiaryContainer = onTertiaryContainerDarkHighContrast,
            background = backgroundDarkHighContrast,
            onBackground = onBackgroundDarkHighContrast,
            surface = surfaceDarkHighContrast,
            onSurface = onSurfaceDarkHighContrast,
            surfaceVariant = surfaceVariantDarkHighContrast,
            onSurfaceVariant = onSurfaceVariantDarkHighContrast,
            inverseSurface = inverseSurfaceDarkHighContrast,
            inverseOnSurface = inverseOnSurfaceDarkHighContrast,
            error = errorDarkHighContrast,
            onError = onErrorDarkHighContrast,
            errorContainer = errorContainerDarkHighContrast,
            onErrorContainer = onErrorContainerDarkHighContrast,
            outline = outlineDarkHighContrast,
            outlineVariant = outlineVariantDarkHighContrast,
            scrim = scrimDarkHighContrast,
            surfaceBright = surfaceBrightDarkHighContrast,
            surfaceContainer = surfaceContainerDarkHighContrast,
            surfaceContainerHigh = surfaceContainerHighDarkHighContrast,
            surfaceContainerHighest = surfaceContainerHighestDarkHighContrast,
            surfaceContainerLow = surfaceContainerLowDarkHighContrast,
            surfaceContainerLowest = surfaceContainerLowestDarkHighContrast,
            surfaceDim = surfaceDimDarkHighContrast,
        )
    }

    /**
     * darkExtendedColors builds the dark-mode ExtendedColorScheme, choosing one of the three
     * extended groups by contrast. Like darkColors, it relies on an exhaustive when and needs a
     * composable caller. It has no dynamicTheme parameter, so its result depends only on contrast.
     */
    @Composable
    override fun darkExtendedColors(contrast: Contrast) = when (contrast) {
        // Each ColorFamily is filled by name from one family's default dark constants. onScrim is
        // set once for the whole scheme, not per family.
        Contrast.DEFAULT -> ExtendedColorScheme(
            info = ColorFamily(
                color = infoDark,
                onColor = onInfoDark,
                colorContainer = infoContainerDark,
                onColorContainer = onInfoContainerDark,
            ),
            alert = ColorFamily(
                color = alertDark,
                onColor = onAlertDark,
                colorContainer = alertContainerDark,
                onColorContainer = onAlertContainerDark,
            ),
            success = ColorFamily(
                color = successDark,
                onColor = onSuccessDark,
                colorContainer = successContainerDark,
                onColorContainer = onSuccessContainerDark,
            ),
            privacy = ColorFamily(
                color = privacyDark,
                onColor = onPrivacyDark,
                colorContainer = privacyContainerDark,
                onColorContainer = onPrivacyContainerDark,
            ),
            warning = ColorFamily(
                color = warningDark,
                onColor = onWarningDark,
                colorContainer = warningDark,
                onColorContainer = onWarningContainerDark,
            ),
            onScrim = onScrimDark,
        )

        // The medium dark branch builds the same five families from the DarkMediumContrast
        // constants and uses the same onScrimDark as the other dark branches.
        Contrast.MEDIUM -> ExtendedColorScheme(
            info = ColorFamily(
                color = infoDarkMediumContrast,
                onColor = onInfoDarkMediumContrast,
                colorContainer = infoContainerDarkMediumContrast,
                onColorContainer = onInfoContainerDarkMediumContrast,
            ),
            alert = ColorFamily(
                color = alertDarkMediumContrast,
                onColor = onAlertDarkMediumContrast,
                colorContainer = alertContainerDarkMediumContrast,
                onColorContainer = onAlertContainerDarkMediumContrast,
            ),
            success = ColorFamily(
                color = successDarkMediumContrast,
                onColor = onSuccessDarkMediumContrast,
                colorContainer = successContainerDarkMediumContrast,
                onColorContainer = onSuccessContainerDarkMediumContrast,
            ),
            privacy = ColorFamily(
                color = privacyDarkMediumContrast,
                onColor = onPrivacyDarkMediumContrast,
                colorContainer = privacyContainerDarkMediumContrast,
                onColorContainer = onPrivacyContainerDarkMediumContrast,
            ),
            warning = ColorFamily(
                color = warningDarkMediumContrast,
                onColor = onWarningDarkMediumContrast,
                colorContainer = warningDarkMediumContrast,
                onColorContainer = onWarningContainerDarkMediumContrast,
            ),
            onScrim = onScrimDark,
        )

        // The high dark branch builds the five families from the DarkHighContrast constants;
        // onScrim again stays onScrimDark.
        Contrast.HIGH -> ExtendedColorScheme(
            info = ColorFamily(
                color = infoDarkHighContrast,
                onColor = onInfoDarkHighContrast,
                colorContainer = infoContainerDarkHighContrast,
                onColorContainer = onInfoContainerDarkHighContrast,
            ),
            alert = ColorFamily(
                color = alertDarkHighContrast,
                onColor = onAlertDarkHighContrast,
                colorContainer = alertContainerDarkHighContrast,
                onColorContainer = onAlertContainerDarkHighContrast,
            ),
            success = ColorFamily(
                color = successDarkHighContrast,
                onColor = onSuccessDarkHighContrast,
                colorContainer = successContainerDarkHighContrast,
                onColorContainer = onSuccessContainerDarkHighContrast,
            ),
            privacy = ColorFamily(
                color = privacyDarkHighContrast,
                onColor = onPrivacyDarkHighContrast,
                colorContainer = privacyContainerDarkHighContrast,
                onColorContainer = onPrivacyContainerDarkHighContrast,
            ),
            warning = ColorFamily(
                color = warningDarkHighContrast,
                onColor = onWarningDarkHighContrast,
                colorContainer = warningDarkHighContrast,
                onColorContainer = onWarningContainerDarkHighContrast,
            ),
            onScrim = onScrimDark,
        )
    }

    /**
     * lightColors is the light-mode counterpart of darkColors. It passes the same 35 named roles
     * to Material 3's lightColorScheme, taken from the Light, LightMediumContrast or
     * LightHighContrast group chosen by contrast. The returned scheme is built afresh on each
     * call.
     */
    @Composable
    override fun lightColors(contrast: Contrast, dynamicTheme: Boolean) = when (contrast) {
        // The default branch passes all 35 roles of the default light group. The surface tiers,
        // surfaceDim and surfaceBright passed here are the same literals that the other two light
        // branches pass.
        Contrast.DEFAULT -> lightColorScheme(
            primary = primaryLight,
            onPrimary = onPrimaryLight,
            primaryContainer = primaryContainerLight,
            onPrimaryContainer = onPrimaryContainerLight,
            inversePrimary = inversePrimaryLight,
            secondary = secondaryLight,
            onSecondary = onSecondaryLight,
            secondaryContainer = secondaryContainerLight,
            onSecondaryContainer = onSecondaryContainerLight,
            tertiary = tertiaryLight,
            onTertiary = onTertiaryLight,
            tertiaryContainer = tertiaryContainerLight,
            onTertiaryContainer = onTertiaryContainerLight,
            background = backgroundLight,
            onBackground = onBackgroundLight,
            surface = surfaceLight,
            onSurface = onSurfaceLight,
            surfaceVariant = surfaceVariantLight,
            onSurfaceVariant = onSurfaceVariantLight,
            inverseSurface = inverseSurfaceLight,
            inverseOnSurface = inverseOnSurfaceLight,
            error = errorLight,
            onError = onErrorLight,
            errorContainer = errorContainerLight,
            onErrorContainer = onErrorContainerLight,
            outline = outlineLight,
            outlineVariant = outlineVariantLight,
            scrim = scrimLight,
            surfaceBright = surfaceBrightLight,
            surfaceContainer = surfaceContainerLight,
            surfaceContainerHigh = surfaceContainerHighLight,
            surfaceContainerHighest = surfaceContainerHighestLight,
            surfaceContainerLow = surfaceContainerLowLight,
            surfaceContainerLowest = surfaceContainerLowestLight,
            surfaceDim = surfaceDimLight,
        )

        // The medium branch takes its roles from the LightMediumContrast group. Roles that keep
        // the default light look at this level already hold the same literal in their
        // MediumContrast constant, so each branch names only constants from its own group.
        Contrast.MEDIUM -> lightColorScheme(
            primary = primaryLightMediumContrast,
            onPrimary = onPrimaryLightMediumContrast,
            primaryContainer = primaryContainerLightMediumContrast,
            onPrimaryContainer = onPrimaryContainerLightMediumContrast,
            inversePrimary = inversePrimaryLightMediumContrast,
            secondary = secondaryLightMediumContrast,
            onSecondary = onSecondaryLightMediumContrast,
            secondaryContainer = secondaryContainerLightMediumContrast,
            onSecondaryContainer = onSecondaryContainerLightMediumContrast,
            tertiary = tertiaryLightMediumContrast,
            onTertiary = onTertiaryLightMediumContrast,
            tertiaryContainer = tertiaryContainerLightMediumContrast,
            onTertiaryContainer = onTertiaryContainerLightMediumContrast,
            background = backgroundLightMediumContrast,
            onBackground = onBackgroundLightMediumContrast,
            surface = surfaceLightMediumContrast,
            onSurface = onSurfaceLightMediumContrast,
            surfaceVariant = surfaceVariantLightMediumContrast,
            onSurfaceVariant = onSurfaceVariantLightMediumContrast,
            inverseSurface = inverseSurfaceLightMediumContrast,
            inverseOnSurface = inverseOnSurfaceLightMediumContrast,
            error = errorLightMediumContrast,
            onError = onErrorLightMediumContrast,
            errorContainer = errorContainerLightMediumContrast,
            onErrorContainer = onErrorContainerLightMediumContrast,
            outline = outlineLightMediumContrast,
            outlineVariant = outlineVariantLightMediumContrast,
            scrim = scrimLightMediumContrast,
            surfaceBright = surfaceBrightLightMediumContrast,
            surfaceContainer = surfaceContainerLightMediumContrast,
            surfaceContainerHigh = surfaceContainerHighLightMediumContrast,
            surfaceContainerHighest = surfaceContainerHighestLightMediumContrast,
            surfaceContainerLow = surfaceContainerLowLightMediumContrast,
            surfaceContainerLowest = surfaceContainerLowestLightMediumContrast,
            surfaceDim = surfaceDimLightMediumContrast,
        )

        // The high branch takes its roles from the LightHighContrast group, whose containers
        // repeat the medium group's base colors as noted at that group.
        Contrast.HIGH -> lightColorScheme(
            primary = primaryLightHighContrast,
            onPrimary = onPrimaryLightHighContrast,
            primaryContainer = primaryContainerLightHighContrast,
            onPrimaryContainer = onPrimaryContainerLightHighContrast,
            inversePrimary = inversePrimaryLightHighContrast,
            secondary = secondaryLightHighContrast,
            onSecondary = onSecondaryLightHighContrast,
            secondaryContainer = secondaryContainerLightHighContrast,
            onSecondaryContainer = onSecondaryContainerLightHighContrast,
            tertiary = tertiaryLightHighContrast,
            onTertiary = onTertiaryLightHighContrast,
            tertiaryContainer = tertiaryContainerLightHighContrast,
            onTertiaryContainer = onTertiaryContainerLightHighContrast,
            background = backgroundLightHighContrast,
            onBackground = onBackgroundLightHighContrast,
            surface = surfaceLightHighContrast,
            onSurface = onSurfaceLightHighContrast,
            surfaceVariant = surfaceVariantLightHighContrast,
            onSurfaceVariant = onSurfaceVariantLightHighContrast,
            inverseSurface = inverseSurfaceLightHighContrast,
            inverseOnSurface = inverseOnSurfaceLightHighContrast,
            error = errorLightHighContrast,
            onError = onErrorLightHighContrast,
            errorContainer = errorContainerLightHighContrast,
            onErrorContainer = onErrorContainerLightHighContrast,
            outline = outlineLightHighContrast,
            outlineVariant = outlineVariantLightHighContrast,
            scrim = scrimLightHighContrast,
            surfaceBright = surfaceBrightLightHighContrast,
            surfaceContainer = surfaceContainerLightHighContrast,
            surfaceContainerHigh = surfaceContainerHighLightHighContrast,
            surfaceContainerHighest = surfaceContainerHighestLightHighContrast,
            surfaceContainerLow = surfaceContainerLowLightHighContrast,
            surfaceContainerLowest = surfaceContainerLowestLightHighContrast,
            surfaceDim = surfaceDimLightHighContrast,
        )
    }

    /**
     * lightExtendedColors returns the light-mode ExtendedColorScheme for the given contrast. Its
     * branches follow the same layout as darkExtendedColors, and it also relies on an exhaustive
     * when over Contrast.
     */
    @Composable
    override fun lightExtendedColors(contrast: Contrast) = when (contrast) {
        // The default light branch builds the families from the plain Light constants. onScrim is
        // onScrimLight here and in both other light branches.
        Contrast.DEFAULT -> ExtendedColorScheme(
            info = ColorFamily(
                color = infoLight,
                onColor = onInfoLight,
                colorContainer = infoContainerLight,
                onColorContainer = onInfoContainerLight,
            ),
            alert = ColorFamily(
                color = alertLight,
                onColor = onAlertLight,
                colorContainer = alertContainerLight,
                onColorContainer = onAlertContainerLight,
            ),
            success = ColorFamily(
                color = successLight,
                onColor = onSuccessLight,
                colorContainer = successContainerLight,
                onColorContainer = onSuccessContainerLight,
            ),
            privacy = ColorFamily(
                color = privacyLight,
                onColor = onPrivacyLight,
                colorContainer = privacyContainerLight,
                onColorContainer = onPrivacyContainerLight,
            ),
            warning = ColorFamily(
                color = warningLight,
                onColor = onWarningLight,
                colorContainer = warningLight,
                onColorContainer = onWarningContainerLight,
            ),
            onScrim = onScrimLight,
        )

        // The medium light branch builds the families from the LightMediumContrast constants. The
        // warning family comes out identical to the default branch's, because its constants hold
        // the same literals.
        Contrast.MEDIUM -> ExtendedColorScheme(
            info = ColorFamily(
                color = infoLightMediumContrast,
                onColor = onInfoLightMediumContrast,
                colorContainer = infoContainerLightMediumContrast,
                onColorContainer = onInfoContainerLightMediumContrast,
            ),
            alert = ColorFamily(
                color = alertLightMediumContrast,
                onColor = onAlertLightMediumContrast,
                colorContainer = alertContainerLightMediumContrast,
                onColorContainer = onAlertContainerLightMediumContrast,
            ),
            success = ColorFamily(
                color = successLightMediumContrast,
                onColor = onSuccessLightMediumContrast,
                colorContainer = successContainerLightMediumContrast,
                onColorContainer = onSuccessContainerLightMediumContrast,
            ),
            privacy = ColorFamily(
                color = privacyLightMediumContrast,
                onColor = onPrivacyLightMediumContrast,
                colorContainer = privacyContainerLightMediumContrast,
                onColorContainer = onPrivacyContainerLightMediumContrast,
            ),
            warning = ColorFamily(
                color = warningLightMediumContrast,
                onColor = onWarningLightMediumContrast,
                colorContainer = warningLightMediumContrast,
                onColorContainer = onWarningContainerLightMediumContrast,
            ),
            onScrim = onScrimLight,
        )

        // The high light branch builds the families from the LightHighContrast constants. As in
        // the medium branch, warning resolves to the same colors as in the default branch.
        Contrast.HIGH -> ExtendedColorScheme(
            info = ColorFamily(
                color = infoLightHighContrast,
                onColor = onInfoLightHighContrast,
                colorContainer = infoContainerLightHighContrast,
                onColorContainer = onInfoContainerLightHighContrast,
            ),
            alert = ColorFamily(
                color = alertLightHighContrast,
                onColor = onAlertLightHighContrast,
                colorContainer = alertContainerLightHighContrast,
                onColorContainer = onAlertContainerLightHighContrast,
            ),
            success = ColorFamily(
                color = successLightHighContrast,
                onColor = onSuccessLightHighContrast,
                colorContainer = successContainerLightHighContrast,
                onColorContainer = onSuccessContainerLightHighContrast,
            ),
            privacy = ColorFamily(
                color = privacyLightHighContrast,
                onColor = onPrivacyLightHighContrast,
                colorContainer = privacyContainerLightHighContrast,
                onColorContainer = onPrivacyContainerLightHighContrast,
            ),
            warning = ColorFamily(
                color = warningLightHighContrast,
                onColor = onWarningLightHighContrast,
                colorContainer = warningLightHighContrast,
                onColorContainer = onWarningContainerLightHighContrast,
            ),
            onScrim = onScrimLight,
        )
    }
}
