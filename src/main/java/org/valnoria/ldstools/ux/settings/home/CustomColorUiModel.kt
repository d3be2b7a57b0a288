/*
 * Snapshot of one custom colour slot: its preference key, parsed colour, opacity fraction, hex
 * text, and callbacks that write edits back.
 */
package org.valnoria.ldstools.ux.settings.home

import androidx.compose.ui.graphics.Color
import androidx.datastore.preferences.core.Preferences

data class CustomColorUiModel(
    val id: Preferences.Key<Long>,
    val color: Color?,
    val opacityValue: Float,
    val colorValue: String,
    val onColorValueChanged: (String) -> Unit,
    val onOpacityValueChanged: (Float) -> Unit,
    val onRemoved: () -> Unit,
)
