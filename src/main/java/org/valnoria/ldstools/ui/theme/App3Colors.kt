/*
 * App3Colors keeps one theme's colors as Compose snapshot state, with one state holder per value.
 * The standard Material 3 roles are private and reach the UI only through toMaterialColors, which
 * turns them into a ColorScheme. On Android 12 (S) and newer with isDynamic set, it returns the
 * device's dynamic light or dark scheme instead. The extra roles (info, alert, success, privacy,
 * onScrim) are read directly from the instance. updateColorsFrom overwrites every value from
 * another instance, so one long-lived instance can be retargeted in place and the composables
 * reading its fields recompose.
 */
package org.valnoria.ldstools.ui.theme

import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/**
 * Every readable property is backed by mutableStateOf, so Compose sees each change. That lets a
 * composable receiving the same instance skip recomposition and still update when a field it read
 * changes.
 */
@Stable
class App3Colors(
    primary: Color,
    onPrimary: Color,
    primaryContainer: Color,
    onPrimaryContainer: Color,
    inversePrimary: Color,
    secondary: Color,
    onSecondary: Color,
    secondaryContainer: Color,
    onSecondaryContainer: Color,
    tertiary: Color,
    onTertiary: Color,
    tertiaryContainer: Color,
    onTertiaryContainer: Color,
    background: Color,
    onBackground: Color,
    surface: Color,
    onSurface: Color,
    surfaceVariant: Color,
    surfaceTint: Color,
    onSurfaceVariant: Color,
    inverseSurface: Color,
    inverseOnSurface: Color,
    error: Color,
    onError: Color,
    errorContainer: Color,
    onErrorContainer: Color,
    outline: Color,
    outlineVariant: Color,
    scrim: Color,
    info: Color,
    onInfo: Color,
    infoContainer: Color,
    onInfoContainer: Color,
    alert: Color,
    onAlert: Color,
    alertContainer: Color,
    onAlertContainer: Color,
    success: Color,
    onSuccess: Color,
    successContainer: Color,
    onSuccessContainer: Color,
    privacy: Color,
    onPrivacy: Color,
    privacyContainer: Color,
    onPrivacyContainer: Color,
    onScrim: Color,
    isLight: Boolean,
    isDynamic: Boolean,
) {
    /**
     * Each private property has the same name as its constructor parameter and starts with that
     * parameter's value. Kotlin private is per class, not per instance, so updateColorsFrom can
     * read these fields on another App3Colors.
     */
    private var primary: Color by mutableStateOf(primary)
    private var onPrimary: Color by mutableStateOf(onPrimary)
    private var primaryContainer: Color by mutableStateOf(primaryContainer)
    private var onPrimaryContainer: Color by mutableStateOf(onPrimaryContainer)
    private var inversePrimary: Color by mutableStateOf(inversePrimary)
    private var secondary: Color by mutableStateOf(secondary)
    private var onSecondary: Color by mutableStateOf(onSecondary)
    private var secondaryContainer: Color by mutableStateOf(secondaryContainer)
    private var onSecondaryContainer: Color by mutableStateOf(onSecondaryContainer)
    private var tertiary: Color by mutableStateOf(tertiary)
    private var onTertiary: Color by mutableStateOf(onTertiary)
    private var tertiaryContainer: Color by mutableStateOf(tertiaryContainer)
    private var onTertiaryContainer: Color by mutableStateOf(onTertiaryContainer)
    private var background: Color by mutableStateOf(background)
    private var onBackground: Color by mutableStateOf(onBackground)
    private var surface: Color by mutableStateOf(surface)
    private var onSurface: Color by mutableStateOf(onSurface)
    private var surfaceVariant: Color by mutableStateOf(surfaceVariant)
    private var onSurfaceVariant: Color by mutableStateOf(onSurfaceVariant)
    /**
     * Declaration order differs from the constructor here, but each property is initialised from
     * its own named parameter, so order has no effect.
     */
    private var surfaceTint: Color by mutableStateOf(surfaceTint)
    private var inverseSurface: Color by mutableStateOf(inverseSurface)
    private var inverseOnSurface: Color by mutableStateOf(inverseOnSurface)
    private var error: Color by mutableStateOf(error)
    private var onError: Color by mutableStateOf(onError)
    private var errorContainer: Color by mutableStateOf(errorContainer)
    private var onErrorContainer: Color by mutableStateOf(onErrorContainer)
    private var outline: Color by mutableStateOf(outline)
    private var outlineVariant: Color by mutableStateOf(outlineVariant)
    private var scrim: Color by mutableStateOf(scrim)

    /**
     * These roles have no slot in the Material ColorScheme, so toMaterialColors drops them.
     * Callers read them here; other modules can read them, but only this module can assign them.
     */
    var info: Color by mutableStateOf(info)
        internal set
    var onInfo: Color by mutableStateOf(onInfo)
        internal set
    var infoContainer: Color by mutableStateOf(infoContainer)
        internal set
    var onInfoContainer: Color by mutableStateOf(onInfoContainer)
        internal set
    var alert: Color by mutableStateOf(alert)
        internal set
    var onAlert: Color by mutableStateOf(onAlert)
        internal set
    var alertContainer: Color by mutableStateOf(alertContainer)
        internal set
    var onAlertContainer: Color by mutableStateOf(onAlertContainer)
        internal set
    var success: Color by mutableStateOf(success)
        internal set
    var onSuccess: Color by mutableStateOf(onSuccess)
        internal set
    var successContainer: Color by mutableStateOf(successContainer)
        internal set
    var onSuccessContainer: Color by mutableStateOf(onSuccessContainer)
        internal set
    var privacy: Color by mutableStateOf(privacy)
        internal set
    var onPrivacy: Color by mutableStateOf(onPrivacy)
        internal set
    var privacyContainer: Color by mutableStateOf(privacyContainer)
        internal set
    var onPrivacyContainer: Color by mutableStateOf(onPrivacyContainer)
        internal set
    /**
     * Like the roles above, onScrim is not passed to ColorScheme; the Material scrim role comes
     * from the private scrim field.
     */
    var onScrim: Color by mutableStateOf(onScrim)
        internal set

    /**
     * Read only on the dynamic path, to choose between the light and dark dynamic schemes. The
     * static path uses the stored colors as they are, whatever this flag says.
     */
    var isLight by mutableStateOf(isLight)
        internal set

    /**
     * Dynamic color is only requested here; toMaterialColors also checks the running SDK before
     * honouring it.
     */
    var isDynamic by mutableStateOf(isDynamic)
        internal set

    @Composable
    fun toMaterialColors(): ColorScheme {
        // Example: with isDynamic true on SDK 30, the check fails and the stored colors are used.
        // On SDK 31 with isLight false, the device's dark dynamic scheme is returned and every
        // stored Material role is ignored. When isDynamic is false, isLight is never read, so
        // changing it alone does not recompose that caller.
        return if (isDynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            if (isLight) dynamicLightColorScheme(LocalContext.current)
            else dynamicDarkColorScheme(LocalContext.current)
        else ColorScheme(
            primary = primary,
            onPrimary = onPrimary,
            primaryContainer = primaryContainer,
            onPrimaryContainer = onPrimaryContainer,
            inversePrimary = inversePrimary,
            secondary = secondary,
            onSecondary = onSecondary,
            secondaryContainer = secondaryContainer,
            onSecondaryContainer = onSecondaryContainer,
            tertiary = tertiary,
            onTertiary = onTertiary,
            tertiaryContainer = tertiaryContainer,
            onTertiaryContainer = onTertiaryContainer,
            background = background,
            onBackground = onBackground,
            surface = surface,
            onSurface = onSurface,
            surfaceVariant = surfaceVariant,
            onSurfaceVariant = onSurfaceVariant,
            surfaceTint = surfaceTint,
            inverseSurface = inverseSurface,
            inverseOnSurface = inverseOnSurface,
            error = error,
            onError = onError,
            errorContainer = errorContainer,
            onErrorContainer = onErrorContainer,
            outline = outline,
            outlineVariant = outlineVariant,
            scrim = scrim,
        )
    }

    /**
     * Copies all 48 values, including the private roles and both flags, field by field into this
     * instance's state. Mutable state uses structural equality by default, so a value equal to the
     * current one is not a change and its readers are not invalidated. Passing this instance
     * itself assigns each field to itself.
     */
    fun updateColorsFrom(colors: App3Colors) {
        primary = colors.primary
        onPrimary = colors.onPrimary
        primaryContainer = colors.primaryContainer
        onPrimaryContainer = colors.onPrimaryContainer
        inversePrimary = colors.inversePrimary
        secondary = colors.secondary
        onSecondary = colors.onSecondary
        secondaryContainer = colors.secondaryContainer
        onSecondaryContainer = colors.onSecondaryContainer
        tertiary = colors.tertiary
        onTertiary = colors.onTertiary
        tertiaryContainer = colors.tertiaryContainer
        onTertiaryContainer = colors.onTertiaryContainer
        background = colors.background
        onBackground = colors.onBackground
        surface = colors.surface
        onSurface = colors.onSurface
        surfaceVariant = colors.surfaceVariant
        onSurfaceVariant = colors.onSurfaceVariant
        surfaceTint = colors.surfaceTint
        inverseSurface = colors.inverseSurface
        inverseOnSurface = colors.inverseOnSurface
        error = colors.error
        onError = colors.onError
        errorContainer = colors.errorContainer
        onErrorContainer = colors.onErrorContainer
        outline = colors.outline
        outlineVariant = colors.outlineVariant
        scrim = colors.scrim
        info = colors.info
        onInfo = colors.onInfo
        infoContainer = colors.infoContainer
        onInfoContainer = colors.onInfoContainer
        alert = colors.alert
        onAlert = colors.onAlert
        alertContainer = colors.alertContainer
        onAlertContainer = colors.onAlertContainer
        success = colors.success
        onSuccess = colors.onSuccess
        successContainer = colors.successContainer
        onSuccessContainer = colors.onSuccessContainer
        privacy = colors.privacy
        onPrivacy = colors.onPrivacy
        privacyContainer = colors.privacyContainer
        onPrivacyContainer = colors.onPrivacyContainer
        onScrim = colors.onScrim
        // The flags are copied along with the colors, so the next toMaterialColors call picks its
        // branch from the source instance's settings, not this one's former ones.
        isLight = colors.isLight
        isDynamic = colors.isDynamic
    }
}
