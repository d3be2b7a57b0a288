/*
 * Wraps a ColorScheme in Compose state so the scheme can change in place. updateColorsFrom copies
 * another instance's scheme in, and toMaterialColors hands the current scheme to Material.
 */
package org.valnoria.ldsaccount.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The account screens' colors. AccountTheme keeps one instance and updates it in place when the
 * system theme changes, so readers of the instance recompose with the new colors.
 */
@Stable
class AccountColors(colorScheme: ColorScheme) {
    var colorScheme by mutableStateOf(colorScheme)
        /**
         * Only updateColorsFrom changes it from outside the constructor.
         */
        private set

    fun updateColorsFrom(other: AccountColors) {
        colorScheme = other.colorScheme
    }

    fun toMaterialColors(): ColorScheme = colorScheme
}
