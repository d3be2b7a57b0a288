/*
 * Wraps content in MaterialTheme, using the default dark color palette when darkTheme is true and
 * the light one otherwise; darkTheme defaults to the system dark-mode setting.
 */
package org.valnoria.mobile.ui.compose.material

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

@Composable
fun LibraryThemeMaterial(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = if (darkTheme) darkColors() else lightColors(),
        content = content
    )
}
