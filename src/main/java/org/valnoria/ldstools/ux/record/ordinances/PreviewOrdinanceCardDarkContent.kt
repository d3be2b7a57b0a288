/*
 * Builds three OrdinanceCard items and stacks them in a padded column for a preview. Each item is
 * a copy of one shared PendingOrdinance with its own name, a date counted back from the given
 * today, and one distinguishing field: an INELIGIBLE error, a recommendation flag or a worker id.
 * Each copy is wrapped in a UiOrdinance with placeholder details and no photo.
 */
package org.valnoria.ldstools.ux.record.ordinances

import kotlinx.coroutines.flow.flowOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import org.valnoria.ldstools.core.recordmemberinfo.ordinance.RecordValidationType
import org.valnoria.ldstools.domain.recordmemberinfo.ordinance.PendingOrdinance

/**
 * Preview element for OrdinanceCard
 */
internal class PreviewOrdinanceCardDarkContent(
    private val baseOrdinance: PendingOrdinance,
    private val today: LocalDate,
) {

    @Composable
    operator fun invoke() {
        // This is the only item with a validation error, and it is dated three days before today.
        val ordinance1 = baseOrdinance.copy(
            displayName = "Solo, Ben",
            sortName = "Solo, Ben",
            date = today.minusDays(3),
            error = RecordValidationType.INELIGIBLE,
        ).let {
            // flowOf(null) emits one null and completes, so the card never receives a photo URI.
            UiOrdinance(
                data = it,
                details = "Details",
                photoUriFlow = flowOf(null),
            )
        }
        // This is the only item with recommendation set, and at ten days back it is the oldest.
        // minusDays moves into the previous month or year when needed.
        val ordinance2 = baseOrdinance.copy(
            displayName = "Solo, Han",
            sortName = "Solo, Han",
            recommendation = true,
            date = today.minusDays(10),
        ).let {
            UiOrdinance(
                data = it,
                details = "Details",
                photoUriFlow = flowOf(null),
            )
        }
        // This is the only item with a workerId, and at one day back it is the newest.
        val ordinance3 = baseOrdinance.copy(
            displayName = "Skywalker, Luke",
            sortName = "Skywalker, Luke",
            date = today.minusDays(1),
            workerId = "AAA",
        ).let {
            UiOrdinance(
                data = it,
                details = "Details",
                photoUriFlow = flowOf(null),
            )
        }

        // The cards render top to bottom in declaration order and are not sorted by date.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each empty onClick means tapping a card does nothing, and fillMaxWidth stretches the
            // card to the padded column width.
            OrdinanceCard(
                ordinance = ordinance1,
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
            )
            OrdinanceCard(
                ordinance = ordinance2,
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
            )
            OrdinanceCard(
                ordinance = ordinance3,
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
            )
        }

    }
}
