/*
 * Supplies a single preview list holding one HelpUiModel for every HelpMenuItem value, each with a
 * do-nothing action.
 */
package org.valnoria.ldstools.ux.help

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import org.valnoria.ldstools.model.data.help.HelpMenuItem

class HelpUiModelPreviewProvider : PreviewParameterProvider<List<HelpUiModel>> {
    override val values = sequenceOf(
        HelpMenuItem.values().map {
            HelpUiModel(it) {}
        }
    )
}
