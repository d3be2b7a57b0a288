/*
 * Carries the custom color settings and a function that maps a Long preference key to a Color.
 */
package org.valnoria.ldstools.ux.settings.home

import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences

data class HomeCustomColorsUiState(
    val customColorSettings: List<CustomColorSetting>,
    val getColor: (Preferences.Key<Long>) -> Color,
)
