/*
 * Pairs the dark-mode and light-mode colour state flows for one custom colour.
 */
package org.valnoria.ldstools.ux.settings.home

import kotlinx.coroutines.flow.StateFlow

data class CustomColorSetting(
    val darkColor: StateFlow<CustomColorUiModel>,
    val lightColor: StateFlow<CustomColorUiModel>,
)
