/*
 * Supplies one sample state for previews. A fixed prayer is wrapped in a MutableStateFlow so the
 * composable can collect it without a view model. The date has only a year, so the preview
 * exercises formatting of a partial date.
 */
package org.valnoria.ldstools.ux.temple.dedication

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.temple.entities.dedication.DedicatoryPrayer

class TempleDedicationUiStateParameterProvider : PreviewParameterProvider<TempleDedicationUiState> {
    override val values: Sequence<TempleDedicationUiState>
        get() = sequenceOf(
            TempleDedicationUiState(
                dedicatoryPrayerFlow = MutableStateFlow(
                    DedicatoryPrayer(
                        "Temple of Time",
                        PartialDate.newInstance(2023, null, null),
                        "Zelda of Hyrule",
                        "This is quite a lovely prayer."
                    )
                )
            )
        )
}
