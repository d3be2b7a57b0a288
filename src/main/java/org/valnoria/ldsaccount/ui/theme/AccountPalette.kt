/*
 * Each call builds a new AccountColors around Material 3's default light or dark scheme; nothing
 * is cached.
 */
package org.valnoria.ldsaccount.ui.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * The light and dark color sets of the account screens (Material 3's baseline schemes).
 */
object AccountPalette {
    fun lightColors(): AccountColors = AccountColors(lightColorScheme())

    fun darkColors(): AccountColors = AccountColors(darkColorScheme())
}
