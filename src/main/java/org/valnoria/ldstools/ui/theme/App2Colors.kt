/*
 * Holds the Material 2 colours plus the app's own roles, each in its own snapshot state, so a
 * reader recomposes only when a colour it read changes. toMaterialColors copies the twelve
 * Material roles and isLight into a new Colors value; the extra roles can be read only here.
 * updateColorsFrom overwrites every property from another instance, so whoever holds this instance
 * sees the new values without being handed a new object.
 */
package org.valnoria.ldstools.ui.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/**
 * The Material 2 palette of AppTheme2 with the app's extra roles. Like App3Colors, each color is
 * its own snapshot state, so the one remembered instance is updated in place (updateColorsFrom).
 */
@Stable
class App2Colors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    secondaryVariant: Color,
    background: Color,
    surface: Color,
    error: Color,
    onPrimary: Color,
    onSecondary: Color,
    onBackground: Color,
    onSurface: Color,
    onError: Color,
    toolbar: Color,
    textDarkSecondary: Color,
    inAppNotification: Color,
    onInAppNotification: Color,
    inAppNotificationContainer: Color,
    onInAppNotificationContainer: Color,
    warning: Color,
    warningContainer: Color,
    warmGray: Color,
    sageBackground: Color,
    fab: Color,
    instructionStepContainer: Color,
    tomato: Color,
    selected: Color,
    isLight: Boolean,
) {
    /**
     * Each constructor parameter only seeds its state. Later values arrive through the internal
     * setter, so code outside the module can read the colours but not write them.
     */
    var primary: Color by mutableStateOf(primary)
        internal set
    var primaryVariant: Color by mutableStateOf(primaryVariant)
        internal set
    var secondary: Color by mutableStateOf(secondary)
        internal set
    var secondaryVariant: Color by mutableStateOf(secondaryVariant)
        internal set
    var background: Color by mutableStateOf(background)
        internal set
    var surface: Color by mutableStateOf(surface)
        internal set
    var error: Color by mutableStateOf(error)
        internal set
    var onPrimary: Color by mutableStateOf(onPrimary)
        internal set
    var onSecondary: Color by mutableStateOf(onSecondary)
        internal set
    var onBackground: Color by mutableStateOf(onBackground)
        internal set
    var onSurface: Color by mutableStateOf(onSurface)
        internal set
    var onError: Color by mutableStateOf(onError)
        internal set
    var toolbar: Color by mutableStateOf(toolbar)
        internal set
    var textDarkSecondary: Color by mutableStateOf(textDarkSecondary)
        internal set
    var inAppNotification: Color by mutableStateOf(inAppNotification)
        internal set
    var onInAppNotification: Color by mutableStateOf(onInAppNotification)
        internal set
    var inAppNotificationContainer: Color by mutableStateOf(inAppNotificationContainer)
        internal set
    var onInAppNotificationContainer: Color by mutableStateOf(onInAppNotificationContainer)
        internal set
    var warning: Color by mutableStateOf(warning)
        internal set
    var warningContainer: Color by mutableStateOf(warningContainer)
        internal set
    var warmGray: Color by mutableStateOf(warmGray)
        internal set
    var sageBackground: Color by mutableStateOf(sageBackground)
        internal set
    var fab: Color by mutableStateOf(fab)
        internal set
    var instructionStepContainer: Color by mutableStateOf(instructionStepContainer)
        internal set
    var tomato: Color by mutableStateOf(tomato)
        internal set
    var selected: Color by mutableStateOf(selected)
        internal set
    /**
     * isLight is also state, so a change to it reaches its readers and the next toMaterialColors
     * call like any colour does.
     */
    var isLight: Boolean by mutableStateOf(isLight)
        internal set

    /** Secondary text, on light and dark surfaces alike. */
    val secondaryText: Color get() = textDarkSecondary

    /** The strip beneath a raised surface (search box, receipt backdrop): the warm gray. */
    val subSurface: Color get() = warmGray

    /**
     * Builds a new Colors from the current values on each call. Reading every property here
     * subscribes the caller to all thirteen. Toolbar, warning and the other extra roles have no
     * slot in Colors and are left out.
     */
    fun toMaterialColors() = Colors(
        primary = primary,
        primaryVariant = primaryVariant,
        secondary = secondary,
        secondaryVariant = secondaryVariant,
        background = background,
        surface = surface,
        error = error,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onBackground = onBackground,
        onSurface = onSurface,
        onError = onError,
        isLight = isLight,
    )

    /**
     * Copies all twenty-seven properties one by one. By default mutableStateOf compares by
     * structural equality, so a property whose value is unchanged does not notify its readers.
     */
    fun updateColorsFrom(colors: App2Colors) {
        // For example, switching to a palette that differs only in primary and background changes
        // just those two states, and only composables that read them recompose.
        primary = colors.primary
        primaryVariant = colors.primaryVariant
        secondary = colors.secondary
        secondaryVariant = colors.secondaryVariant
        background = colors.background
        surface = colors.surface
        error = colors.error
        onPrimary = colors.onPrimary
        onSecondary = colors.onSecondary
        onBackground = colors.onBackground
        onSurface = colors.onSurface
        onError = colors.onError
        // Any property added to the class must also be copied here, or this instance keeps its old
        // value after the update.
        toolbar = colors.toolbar
        textDarkSecondary = colors.textDarkSecondary
        inAppNotification = colors.inAppNotification
        onInAppNotification = colors.onInAppNotification
        inAppNotificationContainer = colors.inAppNotificationContainer
        onInAppNotificationContainer = colors.onInAppNotificationContainer
        warning = colors.warning
        warningContainer = colors.warningContainer
        warmGray = colors.warmGray
        sageBackground = colors.sageBackground
        fab = colors.fab
        instructionStepContainer = colors.instructionStepContainer
        tomato = colors.tomato
        selected = colors.selected
        // isLight is copied along with the colours, so a later toMaterialColors call reports the
        // new palette's lightness.
        isLight = colors.isLight
    }
}
