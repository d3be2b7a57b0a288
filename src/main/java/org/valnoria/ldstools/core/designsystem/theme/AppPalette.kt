/*
 * Supplies the app's Material 3 colors. A singleton implementing Palette keeps every color as a
 * private constant and hands them out only through four composable functions. Two of them return a
 * core ColorScheme for light or dark. The other two return an ExtendedColorScheme with info,
 * alert, success, privacy and warning families plus an on-scrim color. Callers pick light or dark
 * by choosing the function, and the Contrast level they pass selects one of three constant sets
 * for that mode. The core functions also take a dynamic flag, which on Android 12 and later
 * replaces the constants with the system's dynamic scheme. The extended functions have no such
 * flag, and no state is kept between calls, so the functions can be called in any order.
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
 * Holds only immutable vals, so each call with the same arguments builds a scheme from the same
 * values. The object decides nothing about dark mode or accessibility contrast on its own: whoever
 * calls it must already know whether the light or dark function applies and which Contrast value
 * to pass. Adding a color slot means adding a field in each of the six core sets (light and dark,
 * three contrast levels each) and wiring it into every matching branch below.
 */
object AppPalette : Palette {
    // Material ColorScheme
    // Light Colors
    private val primaryLight = Color(0xFF004B67)
    /**
     * Each on* field in this default light set fills the same-named on* slot of the
     * Contrast.DEFAULT branch of lightColors, paired with the role field just above it. Editing
     * one side of a pair leaves the other unchanged, so any content drawn on that role keeps its
     * old color unless both are updated together.
     */
    private val onPrimaryLight = Color(0xFFFFFFFF)
    private val primaryContainerLight = Color(0xFF227194)
    private val onPrimaryContainerLight = Color(0xFFFFFFFF)
    private val secondaryLight = Color(0xFF496270)
    private val onSecondaryLight = Color(0xFFFFFFFF)
    private val secondaryContainerLight = Color(0xFFD0EAFC)
    private val onSecondaryContainerLight = Color(0xFF354D5C)
    private val tertiaryLight = Color(0xFF5C366E)
    private val onTertiaryLight = Color(0xFFFFFFFF)
    private val tertiaryContainerLight = Color(0xFF825A94)
    private val onTertiaryContainerLight = Color(0xFFFFFFFF)
    /**
     * The four error fields go to error, onError, errorContainer and onErrorContainer of the
     * default light scheme. Like the other roles, they have separate counterparts in the medium-
     * and high-contrast light sets, which are edited independently.
     */
    private val errorLight = Color(0xFFBA1A1A)
    private val onErrorLight = Color(0xFFFFFFFF)
    private val errorContainerLight = Color(0xFFFFDAD6)
    private val onErrorContainerLight = Color(0xFF410002)
    /**
     * backgroundLight, surfaceLight and surfaceBrightLight hold the same value. They stay separate
     * fields because each fills its own ColorScheme slot, so one can be changed without moving the
     * other two.
     */
    private val backgroundLight = Color(0xFFF8F9FD)
    private val onBackgroundLight = Color(0xFF191C1E)
    private val surfaceLight = Color(0xFFF8F9FD)
    private val onSurfaceLight = Color(0xFF191C1E)
    private val surfaceVariantLight = Color(0xFFDBE3EA)
    private val onSurfaceVariantLight = Color(0xFF40484D)
    private val outlineLight = Color(0xFF70787E)
    private val outlineVariantLight = Color(0xFFBFC8CE)
    /**
     * Every core set, light and dark at all three contrast levels, gives scrim the same value.
     * Changing the scrim for one level only would make dialogs and sheets dim the screen
     * differently depending on contrast.
     */
    private val scrimLight = Color(0xFF000000)
    private val inverseSurfaceLight = Color(0xFF2D3133)
    private val inverseOnSurfaceLight = Color(0xFFEFF1F4)
    /**
     * inversePrimaryLight holds the same value as primaryDark, so the light scheme's inverse
     * primary matches the dark scheme's primary. Editing primaryDark does not update this field.
     */
    private val inversePrimaryLight = Color(0xFF8ACFF7)
    /**
     * surfaceDim, surfaceBright and the five surfaceContainer tiers below carry identical values
     * in the DEFAULT, MEDIUM and HIGH light sets. A change to any of these seven must be repeated
     * in the other two light sets, or surfaces will shift when the user changes contrast.
     */
    private val surfaceDimLight = Color(0xFFD8DADD)
    private val surfaceBrightLight = Color(0xFFF8F9FD)
    private val surfaceContainerLowestLight = Color(0xFFFFFFFF)
    private val surfaceContainerLowLight = Color(0xFFF2F4F7)
    private val surfaceContainerLight = Color(0xFFECEEF1)
    private val surfaceContainerHighLight = Color(0xFFE6E8EB)
    private val surfaceContainerHighestLight = Color(0xFFE0E3E6)

    /**
     * These values fill the Contrast.MEDIUM branch of lightColors. Some repeat the default set
     * exactly, for example primaryContainer and tertiaryContainer, background, surface,
     * surfaceVariant and the inverse colors. Others, such as primary, secondary and the error
     * group, differ, so a medium-contrast change may need checking against the default values it
     * duplicates.
     */
    private val primaryLightMediumContrast = Color(0xFF004863)
    private val onPrimaryLightMediumContrast = Color(0xFFFFFFFF)
    private val primaryContainerLightMediumContrast = Color(0xFF227194)
    private val onPrimaryContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val secondaryLightMediumContrast = Color(0xFF2E4654)
    private val onSecondaryLightMediumContrast = Color(0xFFFFFFFF)
    private val secondaryContainerLightMediumContrast = Color(0xFF5F7887)
    private val onSecondaryContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val tertiaryLightMediumContrast = Color(0xFF59336B)
    private val onTertiaryLightMediumContrast = Color(0xFFFFFFFF)
    private val tertiaryContainerLightMediumContrast = Color(0xFF825A94)
    private val onTertiaryContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val errorLightMediumContrast = Color(0xFF8C0009)
    private val onErrorLightMediumContrast = Color(0xFFFFFFFF)
    /**
     * In this set errorContainer and onErrorContainer both differ from the default light pair. The
     * container sits closer to errorLightMediumContrast, and onErrorContainer takes the same value
     * as onError.
     */
    private val errorContainerLightMediumContrast = Color(0xFFDA342E)
    private val onErrorContainerLightMediumContrast = Color(0xFFFFFFFF)
    private val backgroundLightMediumContrast = Color(0xFFF8F9FD)
    private val onBackgroundLightMediumContrast = Color(0xFF191C1E)
    private val surfaceLightMediumContrast = Color(0xFFF8F9FD)
    private val onSurfaceLightMediumContrast = Color(0xFF191C1E)
    private val surfaceVariantLightMediumContrast = Color(0xFFDBE3EA)
    private val onSurfaceVariantLightMediumContrast = Color(0xFF3C4449)
    /**
     * outline and outlineVariant differ from the default light set here, while surfaceVariant
     * keeps the default value. So borders change between contrast levels even though the variant
     * surface they sit on does not.
     */
    private val outlineLightMediumContrast = Color(0xFF586066)
    private val outlineVariantLightMediumContrast = Color(0xFF747C82)
    private val scrimLightMediumContrast = Color(0xFF000000)
    private val inverseSurfaceLightMediumContrast = Color(0xFF2D3133)
    private val inverseOnSurfaceLightMediumContrast = Color(0xFFEFF1F4)
    private val inversePrimaryLightMediumContrast = Color(0xFF8ACFF7)
    private val surfaceDimLightMediumContrast = Color(0xFFD8DADD)
    private val surfaceBrightLightMediumContrast = Color(0xFFF8F9FD)
    private val surfaceContainerLowestLightMediumContrast = Color(0xFFFFFFFF)
    private val surfaceContainerLowLightMediumContrast = Color(0xFFF2F4F7)
    private val surfaceContainerLightMediumContrast = Color(0xFFECEEF1)
    private val surfaceContainerHighLightMediumContrast = Color(0xFFE6E8EB)
    private val surfaceContainerHighestLightMediumContrast = Color(0xFFE0E3E6)

    /**
     * These values fill the Contrast.HIGH branch of lightColors. Several container roles reuse the
     * medium set's base roles. For example, primaryContainerLightHighContrast equals
     * primaryLightMediumContrast, secondaryContainer equals secondaryLightMediumContrast,
     * tertiaryContainer equals tertiaryLightMediumContrast, and errorContainer equals
     * errorLightMediumContrast. Each is a separate constant, so changing the medium value leaves
     * the high-contrast container untouched.
     */
    private val primaryLightHighContrast = Color(0xFF002536)
    private val onPrimaryLightHighContrast = Color(0xFFFFFFFF)
    private val primaryContainerLightHighContrast = Color(0xFF004863)
    private val onPrimaryContainerLightHighContrast = Color(0xFFFFFFFF)
    private val secondaryLightHighContrast = Color(0xFF0A2532)
    private val onSecondaryLightHighContrast = Color(0xFFFFFFFF)
    private val secondaryContainerLightHighContrast = Color(0xFF2E4654)
    private val onSecondaryContainerLightHighContrast = Color(0xFFFFFFFF)
    private val tertiaryLightHighContrast = Color(0xFF351147)
    private val onTertiaryLightHighContrast = Color(0xFFFFFFFF)
    private val tertiaryContainerLightHighContrast = Color(0xFF59336B)
    private val onTertiaryContainerLightHighContrast = Color(0xFFFFFFFF)
    private val errorLightHighContrast = Color(0xFF4E0002)
    private val onErrorLightHighContrast = Color(0xFFFFFFFF)
    private val errorContainerLightHighContrast = Color(0xFF8C0009)
    private val onErrorContainerLightHighContrast = Color(0xFFFFFFFF)
    private val backgroundLightHighContrast = Color(0xFFF8F9FD)
    private val onBackgroundLightHighContrast = Color(0xFF191C1E)
    private val surfaceLightHighContrast = Color(0xFFF8F9FD)
    /**
     * onSurfaceLightHighContrast differs from onBackgroundLightHighContrast although surface and
     * background share one value. Text placed on surface and text placed on background can
     * therefore render differently at high contrast.
     */
    private val onSurfaceLightHighContrast = Color(0xFF000000)
    private val surfaceVariantLightHighContrast = Color(0xFFDBE3EA)
    private val onSurfaceVariantLightHighContrast = Color(0xFF1D252A)
    /**
     * outline and outlineVariant hold the same value in this set, and it also equals
     * onSurfaceVariantLightMediumContrast. At high contrast the two outline slots cannot be told
     * apart.
     */
    private val outlineLightHighContrast = Color(0xFF3C4449)
    private val outlineVariantLightHighContrast = Color(0xFF3C4449)
    private val scrimLightHighContrast = Color(0xFF000000)
    private val inverseSurfaceLightHighContrast = Color(0xFF2D3133)
    private val inverseOnSurfaceLightHighContrast = Color(0xFFFFFFFF)
    /**
     * inversePrimaryLightHighContrast no longer matches primaryDark as the default light set does.
     * The inverse primary is specific to each contrast level.
     */
    private val inversePrimaryLightHighContrast = Color(0xFFD9EFFF)
    private val surfaceDimLightHighContrast = Color(0xFFD8DADD)
    private val surfaceBrightLightHighContrast = Color(0xFFF8F9FD)
    private val surfaceContainerLowestLightHighContrast = Color(0xFFFFFFFF)
    private val surfaceContainerLowLightHighContrast = Color(0xFFF2F4F7)
    private val surfaceContainerLightHighContrast = Color(0xFFECEEF1)
    private val surfaceContainerHighLightHighContrast = Color(0xFFE6E8EB)
    private val surfaceContainerHighestLightHighContrast = Color(0xFFE0E3E6)

    // Dark Colors
    private val primaryDark = Color(0xFF8ACFF7)
    /**
     * This default dark set fills the Contrast.DEFAULT branch of darkColors. primaryDark above
     * equals inversePrimaryLight, but inversePrimaryDark below does not equal primaryLight, so the
     * light and dark schemes are not exact mirrors of each other.
     */
    private val onPrimaryDark = Color(0xFF003549)
    private val primaryContainerDark = Color(0xFF005676)
    private val onPrimaryContainerDark = Color(0xFFE2F3FF)
    private val secondaryDark = Color(0xFFB1CADB)
    private val onSecondaryDark = Color(0xFF1A3341)
    private val secondaryContainerDark = Color(0xFF2A4251)
    private val onSecondaryContainerDark = Color(0xFFBED8EA)
    private val tertiaryDark = Color(0xFFE5B6F7)
    private val onTertiaryDark = Color(0xFF452057)
    private val tertiaryContainerDark = Color(0xFF68417A)
    private val onTertiaryContainerDark = Color(0xFFFDECFF)
    private val errorDark = Color(0xFFFFB4AB)
    private val onErrorDark = Color(0xFF690005)
    private val errorContainerDark = Color(0xFF93000A)
    private val onErrorContainerDark = Color(0xFFFFDAD6)
    /**
     * backgroundDark, surfaceDark and surfaceDimDark share one value. In the dark sets surfaceDim
     * coincides with background, whereas in the light sets surfaceBright does.
     */
    private val backgroundDark = Color(0xFF101416)
    private val onBackgroundDark = Color(0xFFE0E3E6)
    private val surfaceDark = Color(0xFF101416)
    private val onSurfaceDark = Color(0xFFE0E3E6)
    private val surfaceVariantDark = Color(0xFF40484D)
    private val onSurfaceVariantDark = Color(0xFFBFC8CE)
    private val outlineDark = Color(0xFF8A9298)
    private val outlineVariantDark = Color(0xFF40484D)
    private val scrimDark = Color(0xFF000000)
    private val inverseSurfaceDark = Color(0xFFE0E3E6)
    private val inverseOnSurfaceDark = Color(0xFF2D3133)
    private val inversePrimaryDark = Color(0xFF0C6589)
    /**
     * surfaceDim, surfaceBright and the five container tiers repeat unchanged across the DEFAULT,
     * MEDIUM and HIGH dark sets, ordered from lowest to highest. They run from
     * surfaceContainerLowestDark, which sits below background, up through
     * surfaceContainerHighestDark. Edits need repeating in all three dark sets.
     */
    private val surfaceDimDark = Color(0xFF101416)
    private val surfaceBrightDark = Color(0xFF363A3C)
    private val surfaceContainerLowestDark = Color(0xFF0B0F11)
    private val surfaceContainerLowDark = Color(0xFF191C1E)
    private val surfaceContainerDark = Color(0xFF1D2022)
    private val surfaceContainerHighDark = Color(0xFF272A2D)
    private val surfaceContainerHighestDark = Color(0xFF323538)

    /**
     * These values fill the Contrast.MEDIUM branch of darkColors. onPrimaryContainer,
     * onSecondaryContainer, onTertiaryContainer and onErrorContainer all equal
     * scrimDarkMediumContrast here, unlike the default dark set, where each on-container color is
     * distinct.
     */
    private val primaryDarkMediumContrast = Color(0xFF8ED3FB)
    private val onPrimaryDarkMediumContrast = Color(0xFF001925)
    private val primaryContainerDarkMediumContrast = Color(0xFF5298BE)
    private val onPrimaryContainerDarkMediumContrast = Color(0xFF000000)
    private val secondaryDarkMediumContrast = Color(0xFFB5CEE0)
    private val onSecondaryDarkMediumContrast = Color(0xFF001925)
    private val secondaryContainerDarkMediumContrast = Color(0xFF7B94A4)
    private val onSecondaryContainerDarkMediumContrast = Color(0xFF000000)
    private val tertiaryDarkMediumContrast = Color(0xFFE9BAFB)
    private val onTertiaryDarkMediumContrast = Color(0xFF28023B)
    private val tertiaryContainerDarkMediumContrast = Color(0xFFAC81BE)
    private val onTertiaryContainerDarkMediumContrast = Color(0xFF000000)
    private val errorDarkMediumContrast = Color(0xFFFFBAB1)
    private val onErrorDarkMediumContrast = Color(0xFF370001)
    private val errorContainerDarkMediumContrast = Color(0xFFFF5449)
    private val onErrorContainerDarkMediumContrast = Color(0xFF000000)
    private val backgroundDarkMediumContrast = Color(0xFF101416)
    private val onBackgroundDarkMediumContrast = Color(0xFFE0E3E6)
    private val surfaceDarkMediumContrast = Color(0xFF101416)
    /**
     * onSurfaceDarkMediumContrast differs from onBackgroundDarkMediumContrast, which keeps the
     * default dark value, even though surface and background are equal. Content on surfaces gets
     * the medium-contrast adjustment, while content on background does not.
     */
    private val onSurfaceDarkMediumContrast = Color(0xFFF9FBFE)
    private val surfaceVariantDarkMediumContrast = Color(0xFF40484D)
    private val onSurfaceVariantDarkMediumContrast = Color(0xFFC4CCD3)
    private val outlineDarkMediumContrast = Color(0xFF9CA4AA)
    private val outlineVariantDarkMediumContrast = Color(0xFF7C848A)
    private val scrimDarkMediumContrast = Color(0xFF000000)
    private val inverseSurfaceDarkMediumContrast = Color(0xFFE0E3E6)
    private val inverseOnSurfaceDarkMediumContrast = Color(0xFF272A2D)
    private val inversePrimaryDarkMediumContrast = Color(0xFF004E6A)
    private val surfaceDimDarkMediumContrast = Color(0xFF101416)
    private val surfaceBrightDarkMediumContrast = Color(0xFF363A3C)
    private val surfaceContainerLowestDarkMediumContrast = Color(0xFF0B0F11)
    private val surfaceContainerLowDarkMediumContrast = Color(0xFF191C1E)
    private val surfaceContainerDarkMediumContrast = Color(0xFF1D2022)
    private val surfaceContainerHighDarkMediumContrast = Color(0xFF272A2D)
    private val surfaceContainerHighestDarkMediumContrast = Color(0xFF323538)

    /**
     * These values fill the Contrast.HIGH branch of darkColors. primary and secondary share one
     * value here. Their containers reuse the medium dark base roles:
     * primaryContainerDarkHighContrast equals primaryDarkMediumContrast, secondaryContainer equals
     * secondaryDarkMediumContrast, tertiaryContainer equals tertiaryDarkMediumContrast, and
     * errorContainer equals errorDarkMediumContrast.
     */
    private val primaryDarkHighContrast = Color(0xFFF8FBFF)
    private val onPrimaryDarkHighContrast = Color(0xFF000000)
    private val primaryContainerDarkHighContrast = Color(0xFF8ED3FB)
    private val onPrimaryContainerDarkHighContrast = Color(0xFF000000)
    private val secondaryDarkHighContrast = Color(0xFFF8FBFF)
    private val onSecondaryDarkHighContrast = Color(0xFF000000)
    private val secondaryContainerDarkHighContrast = Color(0xFFB5CEE0)
    private val onSecondaryContainerDarkHighContrast = Color(0xFF000000)
    private val tertiaryDarkHighContrast = Color(0xFFFFF9FB)
    private val onTertiaryDarkHighContrast = Color(0xFF000000)
    private val tertiaryContainerDarkHighContrast = Color(0xFFE9BAFB)
    private val onTertiaryContainerDarkHighContrast = Color(0xFF000000)
    private val errorDarkHighContrast = Color(0xFFFFF9F9)
    private val onErrorDarkHighContrast = Color(0xFF000000)
    private val errorContainerDarkHighContrast = Color(0xFFFFBAB1)
    private val onErrorContainerDarkHighContrast = Color(0xFF000000)
    private val backgroundDarkHighContrast = Color(0xFF101416)
    private val onBackgroundDarkHighContrast = Color(0xFFE0E3E6)
    private val surfaceDarkHighContrast = Color(0xFF101416)
    private val onSurfaceDarkHighContrast = Color(0xFFFFFFFF)
    private val surfaceVariantDarkHighContrast = Color(0xFF40484D)
    private val onSurfaceVariantDarkHighContrast = Color(0xFFF8FBFF)
    /**
     * outline and outlineVariant are equal here and match onSurfaceVariantDarkMediumContrast,
     * mirroring the high-contrast light set, where both outlines are also one value.
     */
    private val outlineDarkHighContrast = Color(0xFFC4CCD3)
    private val outlineVariantDarkHighContrast = Color(0xFFC4CCD3)
    private val scrimDarkHighContrast = Color(0xFF000000)
    private val inverseSurfaceDarkHighContrast = Color(0xFFE0E3E6)
    private val inverseOnSurfaceDarkHighContrast = Color(0xFF000000)
    private val inversePrimaryDarkHighContrast = Color(0xFF002E40)
    private val surfaceDimDarkHighContrast = Color(0xFF101416)
    private val surfaceBrightDarkHighContrast = Color(0xFF363A3C)
    private val surfaceContainerLowestDarkHighContrast = Color(0xFF0B0F11)
    private val surfaceContainerLowDarkHighContrast = Color(0xFF191C1E)
    private val surfaceContainerDarkHighContrast = Color(0xFF1D2022)
    private val surfaceContainerHighDarkHighContrast = Color(0xFF272A2D)
    private val surfaceContainerHighestDarkHighContrast = Color(0xFF323538)

    /**
     * Builds the light ColorScheme. The dynamic check comes first, so when it passes the contrast
     * argument is ignored entirely. Otherwise contrast picks one of three constant sets. For
     * example, dynamic = true on an API 30 device with Contrast.HIGH falls through to the
     * Contrast.HIGH branch. The function is composable because the dynamic branch reads
     * LocalContext.current, which only exists during composition.
     */
    @Composable
    override fun lightColors(contrast: Contrast, dynamic: Boolean): ColorScheme =
        when {
            // S is API 31 (Android 12), the first level where dynamicLightColorScheme exists. The
            // SDK_INT guard keeps that call off older devices, which fall back to the static sets
            // instead. Because && short-circuits, a false dynamic flag skips the version check.
            dynamic && SDK_INT >= S -> dynamicLightColorScheme(LocalContext.current)
            else -> {
                // This when is used as an expression, so it must cover every Contrast value.
                // Adding a Contrast constant will not compile until a branch is added here and in
                // the other three functions of this object.
                when (contrast) {
                    // Every slot is passed by name, so the order of arguments does not matter.
                    // Slots not named here, such as surfaceTint, take lightColorScheme's own
                    // defaults rather than a value from this palette.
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

                    // Uses the *LightMediumContrast set with the same slot list as the DEFAULT
                    // branch. Because every field is of type Color, passing a field from the wrong
                    // set compiles fine and silently mixes contrast levels, so compare names slot
                    // by slot when editing.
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

                    // Uses the *LightHighContrast set with the same slot list as the two branches
                    // above. It must name the same slots, or an unnamed slot here would fall back
                    // to the library default only at high contrast.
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
            }
        }

    /**
     * Builds the dark ColorScheme the same way lightColors builds the light one. This function
     * does not check the system's dark-mode setting; the caller decides between this and
     * lightColors.
     */
    @Composable
    override fun darkColors(contrast: Contrast, dynamic: Boolean): ColorScheme =
        when {
            // Returns the system-provided dynamic dark palette on API 31 and later, ignoring
            // contrast. As in lightColors, the dynamic flag alone does nothing on older devices.
            dynamic && SDK_INT >= S -> dynamicDarkColorScheme(LocalContext.current)
            else -> {
                // Must stay exhaustive over Contrast, just like the when in lightColors.
                when (contrast) {
                    // Default dark slots, passed by name. Slots left out take darkColorScheme's
                    // defaults.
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

                    // Uses the *DarkMediumContrast set with the same slot list as the DEFAULT
                    // branch. A mistyped set name still compiles, because every field is a Color.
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

                    // Uses the *DarkHighContrast set. Keep its slot list aligned with the other
                    // dark branches so that no slot falls back to a library default at one level
                    // only.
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
            }
        }

    // Extended Material Theme Colors

    // Extended theme info colors
    private val infoLight = Color(0xFF006877)
    /**
     * The info fields in this and the next five groups each feed the info ColorFamily of one
     * extended scheme, one group per mode and contrast level. Within each group they are passed
     * positionally as role, on-role, container and on-container.
     */
    private val onInfoLight = Color(0xFFFFFFFF)
    private val infoContainerLight = Color(0xFFA2EEFF)
    private val onInfoContainerLight = Color(0xFF001F25)

    /**
     * onInfoContainerDark holds the same value as infoContainerLight, a link that lives only in
     * these literals: editing one does not change the other.
     */
    private val infoDark = Color(0xFF83D2E3)
    private val onInfoDark = Color(0xFF00363E)
    private val infoContainerDark = Color(0xFF004E5A)
    private val onInfoContainerDark = Color(0xFFA2EEFF)

    /**
     * The medium-contrast light info group is read only by the Contrast.MEDIUM branch of
     * lightExtendedColors.
     */
    private val infoLightMediumContrast = Color(0xFF004A55)
    private val onInfoLightMediumContrast = Color(0xFFFFFFFF)
    private val infoContainerLightMediumContrast = Color(0xFF277F8F)
    private val onInfoContainerLightMediumContrast = Color(0xFFFFFFFF)

    private val infoDarkMediumContrast = Color(0xFF87D7E8)
    private val onInfoDarkMediumContrast = Color(0xFF001A1E)
    private val infoContainerDarkMediumContrast = Color(0xFF4A9CAC)
    private val onInfoContainerDarkMediumContrast = Color(0xFF000000)

    /**
     * infoContainerLightHighContrast equals infoLightMediumContrast, following the same pattern as
     * the core high-contrast sets, where containers reuse the medium base role.
     */
    private val infoLightHighContrast = Color(0xFF00272D)
    private val onInfoLightHighContrast = Color(0xFFFFFFFF)
    private val infoContainerLightHighContrast = Color(0xFF004A55)
    private val onInfoContainerLightHighContrast = Color(0xFFFFFFFF)

    private val infoDarkHighContrast = Color(0xFFF3FCFF)
    private val onInfoDarkHighContrast = Color(0xFF000000)
    /**
     * infoContainerDarkHighContrast equals infoDarkMediumContrast, matching the dark core sets,
     * where high-contrast containers take the medium base color.
     */
    private val infoContainerDarkHighContrast = Color(0xFF87D7E8)
    private val onInfoContainerDarkHighContrast = Color(0xFF000000)

    // Extended theme alert colors
    private val alertLight = Color(0xFF5A002B)
    /**
     * The alert fields fill the alert ColorFamily of the extended schemes, in the same
     * four-position order as info.
     */
    private val onAlertLight = Color(0xFFFFFFFF)
    private val alertContainerLight = Color(0xFF91174D)
    private val onAlertContainerLight = Color(0xFFFFE1E8)

    private val alertDark = Color(0xFFFFB1C7)
    private val onAlertDark = Color(0xFF650032)
    private val alertContainerDark = Color(0xFF6D0036)
    private val onAlertContainerDark = Color(0xFFFFAEC5)

    private val alertLightMediumContrast = Color(0xFF5A002B)
    private val onAlertLightMediumContrast = Color(0xFFFFFFFF)
    private val alertContainerLightMediumContrast = Color(0xFF91174D)
    private val onAlertContainerLightMediumContrast = Color(0xFFFFFFFF)

    private val alertDarkMediumContrast = Color(0xFFFFB7CB)
    private val onAlertDarkMediumContrast = Color(0xFF350017)
    private val alertContainerDarkMediumContrast = Color(0xFFEB6093)
    private val onAlertContainerDarkMediumContrast = Color(0xFF000000)

    private val alertLightHighContrast = Color(0xFF4B0023)
    private val onAlertLightHighContrast = Color(0xFFFFFFFF)
    private val alertContainerLightHighContrast = Color(0xFF840944)
    private val onAlertContainerLightHighContrast = Color(0xFFFFFFFF)

    /**
     * alertDarkHighContrast holds the same value as errorDarkHighContrast in the core dark set. At
     * high contrast in dark mode, alert and error base colors therefore look alike.
     */
    private val alertDarkHighContrast = Color(0xFFFFF9F9)
    private val onAlertDarkHighContrast = Color(0xFF000000)
    /**
     * alertContainerDarkHighContrast equals alertDarkMediumContrast, following the container
     * pattern of the other high-contrast groups.
     */
    private val alertContainerDarkHighContrast = Color(0xFFFFB7CB)
    private val onAlertContainerDarkHighContrast = Color(0xFF000000)

    // Extended theme success colors
    private val successLight = Color(0xFF40692A)
    /**
     * The success fields fill the success ColorFamily of the extended schemes, one group per mode
     * and contrast level.
     */
    private val onSuccessLight = Color(0xFFFFFFFF)
    private val successContainerLight = Color(0xFFABDA8E)
    private val onSuccessContainerLight = Color(0xFF1C4308)

    private val successDark = Color(0xFFC6F7A8)
    private val onSuccessDark = Color(0xFF123800)
    private val successContainerDark = Color(0xFF9DCC82)
    private val onSuccessContainerDark = Color(0xFF123900)

    private val successLightMediumContrast = Color(0xFF254C10)
    private val onSuccessLightMediumContrast = Color(0xFFFFFFFF)
    private val successContainerLightMediumContrast = Color(0xFF557F3E)
    private val onSuccessContainerLightMediumContrast = Color(0xFFFFFFFF)

    private val successDarkMediumContrast = Color(0xFFC6F7A8)
    private val onSuccessDarkMediumContrast = Color(0xFF113600)
    private val successContainerDarkMediumContrast = Color(0xFF9DCC82)
    private val onSuccessContainerDarkMediumContrast = Color(0xFF010600)

    private val successLightHighContrast = Color(0xFF0B2800)
    private val onSuccessLightHighContrast = Color(0xFFFFFFFF)
    /**
     * successContainerLightHighContrast equals successLightMediumContrast, so the high-contrast
     * container reuses the medium base role, as in the info and core sets.
     */
    private val successContainerLightHighContrast = Color(0xFF254C10)
    private val onSuccessContainerLightHighContrast = Color(0xFFFFFFFF)

    private val successDarkHighContrast = Color(0xFFF2FFE5)
    private val onSuccessDarkHighContrast = Color(0xFF000000)
    private val successContainerDarkHighContrast = Color(0xFFA9D88C)
    private val onSuccessContainerDarkHighContrast = Color(0xFF000000)

    // Extended theme privacy colors
    private val privacyLight = Color(0xFF8D4E2C)
    /**
     * The privacy fields fill the privacy ColorFamily of the extended schemes, in the same role,
     * on-role, container, on-container order.
     */
    private val onPrivacyLight = Color(0xFFFFFFFF)
    private val privacyContainerLight = Color(0xFFFFDBCB)
    private val onPrivacyContainerLight = Color(0xFF341000)

    private val privacyDark = Color(0xFFFFB692)
    private val onPrivacyDark = Color(0xFF542103)
    private val privacyContainerDark = Color(0xFF703717)
    private val onPrivacyContainerDark = Color(0xFFFFDBCB)

    private val privacyLightMediumContrast = Color(0xFF6B3314)
    private val onPrivacyLightMediumContrast = Color(0xFFFFFFFF)
    private val privacyContainerLightMediumContrast = Color(0xFFA86340)
    private val onPrivacyContainerLightMediumContrast = Color(0xFFFFFFFF)

    private val privacyDarkMediumContrast = Color(0xFFFFBC9C)
    private val onPrivacyDarkMediumContrast = Color(0xFF2C0D00)
    private val privacyContainerDarkMediumContrast = Color(0xFFC97E59)
    private val onPrivacyContainerDarkMediumContrast = Color(0xFF000000)

    private val privacyLightHighContrast = Color(0xFF3F1500)
    private val onPrivacyLightHighContrast = Color(0xFFFFFFFF)
    /**
     * privacyContainerLightHighContrast equals privacyLightMediumContrast, and in the dark high
     * group privacyContainerDarkHighContrast likewise equals privacyDarkMediumContrast.
     */
    private val privacyContainerLightHighContrast = Color(0xFF6B3314)
    private val onPrivacyContainerLightHighContrast = Color(0xFFFFFFFF)

    private val privacyDarkHighContrast = Color(0xFFFFF9F8)
    private val onPrivacyDarkHighContrast = Color(0xFF000000)
    private val privacyContainerDarkHighContrast = Color(0xFFFFBC9C)
    private val onPrivacyContainerDarkHighContrast = Color(0xFF000000)

    // Extended theme warning colors
    private val warningLight = Color(0xFFD45311)
    private val onWarningLight = Color(0xFFFFFFFF)
    private val warningContainerLight = Color(0xFFC94C06)
    private val onWarningContainerLight = Color(0xFFFFFFFF)

    /**
     * The dark warning fields are read by darkExtendedColors, and the light ones above by
     * lightExtendedColors.
     */
    private val warningDark = Color(0xFFF68D2E)
    private val onWarningDark = Color(0xFF4E2600)
    private val warningContainerDark = Color(0xFFED8627)
    private val onWarningContainerDark = Color(0xFF250E00)

    private val warningLightMediumContrast = Color(0xFFD45311)
    private val onWarningLightMediumContrast = Color(0xFFFFFFFF)
    private val warningContainerLightMediumContrast = Color(0xFFC94C06)
    private val onWarningContainerLightMediumContrast = Color(0xFFFFFFFF)

    private val warningDarkMediumContrast = Color(0xFFF68D2E)
    private val onWarningDarkMediumContrast = Color(0xFF4E2600)
    private val warningContainerDarkMediumContrast = Color(0xFFED8627)
    private val onWarningContainerDarkMediumContrast = Color(0xFF250E00)

    private val warningLightHighContrast = Color(0xFFD45311)
    private val onWarningLightHighContrast = Color(0xFFFFFFFF)
    private val warningContainerLightHighContrast = Color(0xFFC94C06)
    private val onWarningContainerLightHighContrast = Color(0xFFFFFFFF)

    private val warningDarkHighContrast = Color(0xFFF68D2E)
    private val onWarningDarkHighContrast = Color(0xFF4E2600)
    private val warningContainerDarkHighContrast = Color(0xFFED8627)
    private val onWarningContainerDarkHighContrast = Color(0xFF250E00)

    // Opaque colors for content drawn over a scrim
    private val onScrimLight = Color(0xFFF0F1F3)
    /**
     * There is one on-scrim value per mode and no contrast variants. onScrimDark is used for all
     * three dark contrast levels, and onScrimLight for all three light levels.
     */
    private val onScrimDark = Color(0xFFE1E2E5)

    /**
     * Builds the dark ExtendedColorScheme for the given contrast. It takes no dynamic flag, so
     * these families stay the static constants even when darkColors returned a dynamic scheme. The
     * return type is inferred from the when expression. The function is marked composable, so it
     * can only be called from composition, and the when must stay exhaustive over Contrast.
     */
    @Composable
    override fun darkExtendedColors(contrast: Contrast) = when (contrast) {
        // Each ColorFamily is built positionally: role, on-role, container, on-container. All four
        // parameters are Color, so the compiler would not catch swapped arguments. Keep the order
        // identical across every family and branch.
        Contrast.DEFAULT ->
            ExtendedColorScheme(
                info = ColorFamily(infoDark, onInfoDark, infoContainerDark, onInfoContainerDark),
                alert = ColorFamily(alertDark, onAlertDark, alertContainerDark, onAlertContainerDark),
                success = ColorFamily(successDark, onSuccessDark, successContainerDark, onSuccessContainerDark),
                privacy = ColorFamily(privacyDark, onPrivacyDark, privacyContainerDark, onPrivacyContainerDark),
                warning = ColorFamily(warningDark, onWarningDark, warningDark, onWarningContainerDark),
                onScrim = onScrimDark,
            )

        // Uses the *DarkMediumContrast groups in the same positional order as the DEFAULT branch,
        // with the shared onScrimDark.
        Contrast.MEDIUM -> ExtendedColorScheme(
            info = ColorFamily(
                infoDarkMediumContrast,
                onInfoDarkMediumContrast,
                infoContainerDarkMediumContrast,
                onInfoContainerDarkMediumContrast
            ),
            alert = ColorFamily(alertDarkMediumContrast, onAlertDarkMediumContrast, alertContainerDarkMediumContrast, onAlertContainerDarkMediumContrast),
            success = ColorFamily(successDarkMediumContrast, onSuccessDarkMediumContrast, successContainerDarkMediumContrast, onSuccessContainerDarkMediumContrast),
            privacy = ColorFamily(privacyDarkMediumContrast, onPrivacyDarkMediumContrast, privacyContainerDarkMediumContrast, onPrivacyContainerDarkMediumContrast),
            warning = ColorFamily(warningDarkMediumContrast, onWarningDarkMediumContrast, warningDarkMediumContrast, onWarningContainerDarkMediumContrast),
            onScrim = onScrimDark,
        )

        // Uses the *DarkHighContrast groups, again with onScrimDark, since no high-contrast
        // on-scrim value exists.
        Contrast.HIGH -> ExtendedColorScheme(
            info = ColorFamily(
                infoDarkHighContrast,
                onInfoDarkHighContrast,
                infoContainerDarkHighContrast,
                onInfoContainerDarkHighContrast
            ),
            alert = ColorFamily(alertDarkHighContrast, onAlertDarkHighContrast, alertContainerDarkHighContrast, onAlertContainerDarkHighContrast),
            success = ColorFamily(successDarkHighContrast, onSuccessDarkHighContrast, successContainerDarkHighContrast, onSuccessContainerDarkHighContrast),
            privacy = ColorFamily(privacyDarkHighContrast, onPrivacyDarkHighContrast, privacyContainerDarkHighContrast, onPrivacyContainerDarkHighContrast),
            warning = ColorFamily(warningDarkHighContrast, onWarningDarkHighContrast, warningDarkHighContrast, onWarningContainerDarkHighContrast),
            onScrim = onScrimDark,
        )
    }

    /**
     * Builds the light ExtendedColorScheme. It mirrors darkExtendedColors with the light groups
     * and onScrimLight, and likewise has no dynamic flag, so it ignores the dynamic choice made in
     * lightColors.
     */
    @Composable
    override fun lightExtendedColors(contrast: Contrast) = when (contrast) {
        // These are the default light families, passed positionally in role, on-role, container,
        // on-container order, the same as in the dark function.
        Contrast.DEFAULT ->
            ExtendedColorScheme(
                info = ColorFamily(infoLight, onInfoLight, infoContainerLight, onInfoContainerLight),
                alert = ColorFamily(alertLight, onAlertLight, alertContainerLight, onAlertContainerLight),
                success = ColorFamily(successLight, onSuccessLight, successContainerLight, onSuccessContainerLight),
                privacy = ColorFamily(privacyLight, onPrivacyLight, privacyContainerLight, onPrivacyContainerLight),
                warning = ColorFamily(warningLight, onWarningLight, warningLight, onWarningContainerLight),
                onScrim = onScrimLight
            )

        // Uses the *LightMediumContrast groups, with onScrimLight shared across all light levels.
        Contrast.MEDIUM -> ExtendedColorScheme(
            info = ColorFamily(
                infoLightMediumContrast,
                onInfoLightMediumContrast,
                infoContainerLightMediumContrast,
                onInfoContainerLightMediumContrast
            ),
            alert = ColorFamily(alertLightMediumContrast, onAlertLightMediumContrast, alertContainerLightMediumContrast, onAlertContainerLightMediumContrast),
            success = ColorFamily(successLightMediumContrast, onSuccessLightMediumContrast, successContainerLightMediumContrast, onSuccessContainerLightMediumContrast),
            privacy = ColorFamily(privacyLightMediumContrast, onPrivacyLightMediumContrast, privacyContainerLightMediumContrast, onPrivacyContainerLightMediumContrast),
            warning = ColorFamily(warningLightMediumContrast, onWarningLightMediumContrast, warningLightMediumContrast, onWarningContainerLightMediumContrast),
            onScrim = onScrimLight,
        )

        // Uses the *LightHighContrast groups. The first family splits its four arguments over two
        // lines, but the positional order is unchanged.
        Contrast.HIGH -> ExtendedColorScheme(
            info = ColorFamily(
                infoLightHighContrast, onInfoLightHighContrast,
                infoContainerLightHighContrast, onInfoContainerLightHighContrast
            ),
            alert = ColorFamily(alertLightHighContrast, onAlertLightHighContrast, alertContainerLightHighContrast, onAlertContainerLightHighContrast),
            success = ColorFamily(successLightHighContrast, onSuccessLightHighContrast, successContainerLightHighContrast, onSuccessContainerLightHighContrast),
            privacy = ColorFamily(privacyLightHighContrast, onPrivacyLightHighContrast, privacyContainerLightHighContrast, onPrivacyContainerLightHighContrast),
            warning = ColorFamily(warningLightHighContrast, onWarningLightHighContrast, warningLightHighContrast, onWarningContainerLightHighContrast),
            onScrim = onScrimLight,
        )
    }
}
