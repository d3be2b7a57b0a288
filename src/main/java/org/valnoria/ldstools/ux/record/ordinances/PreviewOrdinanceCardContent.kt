package org.valnoria.ldstools.ux.record.ordinances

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
 * Builds three cards from one base ordinance, each copy overriding only the fields that make its
 * state differ.
 */
@Composable
fun PreviewOrdinanceCardContent(baseOrdinance: PendingOrdinance, today: LocalDate) {
    val ordinance1 = RecordOrdinancesViewModel.UiOrdinance(
        pendingOrdinance = baseOrdinance.copy(
            name = "Solo, Ben",
            sortName = "Solo, Ben",
            dueDate = today.minusDays(3),
            validationType = RecordValidationType.INELIGIBLE,
        ),
        personRoute = "Details"
    )
    // The second card shows a completed ordinance, ten days past due.
    val ordinance2 = RecordOrdinancesViewModel.UiOrdinance(
        pendingOrdinance = baseOrdinance.copy(
            name = "Solo, Han",
            sortName = "Solo, Han",
            isCompleted = true,
            dueDate = today.minusDays(10),
        ),
        personRoute = "Details"
    )
    // The third card differs only by temple code and a due date one day past.
    val ordinance3 = RecordOrdinancesViewModel.UiOrdinance(
        pendingOrdinance = baseOrdinance.copy(
            name = "Skywalker, Luke",
            sortName = "Skywalker, Luke",
            dueDate = today.minusDays(1),
            templeCode = "AAA",
        ),
        personRoute = "Details"
    )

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
