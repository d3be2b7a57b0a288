/*
 * Builds three sample ordinances from one base pending ordinance and shows a card for each in a
 * padded column. Each sample replaces the name fields and a date counted back from the given day,
 * then changes one more field: an ineligible validation error, a recommendation flag, or a worker
 * id. Every sample has a photo flow that emits only null, and every card has a click handler that
 * does nothing.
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

@Composable
fun PreviewOrdinanceCardContent(baseOrdinance: PendingOrdinance, today: LocalDate) {
    // copy keeps every other field of baseOrdinance. This is the only sample that sets error, and
    // it is dated three days back: with today on the 10th, that is the 7th.
    val ordinance1 = UiOrdinance(
        data = baseOrdinance.copy(
            displayName = "Solo, Ben",
            sortName = "Solo, Ben",
            date = today.minusDays(3),
            error = RecordValidationType.INELIGIBLE,
        ),
        details = "Details",
        photoUriFlow = flowOf(null),
    )
    // Dated ten days back, the oldest of the three. This is the only sample that sets
    // recommendation to true.
    val ordinance2 = UiOrdinance(
        data = baseOrdinance.copy(
            displayName = "Solo, Han",
            sortName = "Solo, Han",
            recommendation = true,
            date = today.minusDays(10),
        ),
        details = "Details",
        photoUriFlow = flowOf(null),
    )
    // Dated one day back, the newest of the three. This is the only sample that sets workerId.
    val ordinance3 = UiOrdinance(
        data = baseOrdinance.copy(
            displayName = "Skywalker, Luke",
            sortName = "Skywalker, Luke",
            date = today.minusDays(1),
            workerId = "AAA",
        ),
        details = "Details",
        photoUriFlow = flowOf(null),
    )

    // Column places the cards top to bottom in the order written, not sorted by sortName or by
    // date.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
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
