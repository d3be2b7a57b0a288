/*
 * Maps a tile color to a Compose color through the view model's home screen palette, reading the
 * palette again on each invocation.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.valroro.membertools.shared.sync.data.TileColor

internal class TileColorPaletteColor(private val viewModel: SettingsViewModel) {
    @Composable
    operator fun invoke(color: TileColor): Color {
        return viewModel.homeScreenPalette.getColor(color)
    }
}
