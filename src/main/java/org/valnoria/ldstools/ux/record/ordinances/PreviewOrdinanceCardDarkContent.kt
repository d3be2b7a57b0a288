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
 * Preview element for OrdinanceCard
 */
internal class PreviewOrdinanceCardDarkContent(
    private val baseOrdinance: PendingOrdinance,
    private val today: LocalDate,
) {

    /**
     * Renders three cards that vary one field each from the same base ordinance, so each state can
     * be compared side by side. Dates are relative to the supplied today, so the preview never
     * ages.
     */
    @Composable
    operator fun invoke() {
        // Three days before today and marked INELIGIBLE, to show the ineligible state of the card.
        val ordinance1 = baseOrdinance.copy(
            fullName = "Solo, Ben",
            sortName = "Solo, Ben",
            orderDate = today.minusDays(3),
            recordValidationType = RecordValidationType.INELIGIBLE,
        ).let {
            RecordOrdinancesViewModel.UiOrdinance(
                ordinance = it,
                message = "Details",
            )
        }
        // Ten days old and isAscending true; everything else comes unchanged from the base
        // ordinance.
        val ordinance2 = baseOrdinance.copy(
            fullName = "Solo, Han",
            sortName = "Solo, Han",
            isAscending = true,
            orderDate = today.minusDays(10),
        ).let {
            RecordOrdinancesViewModel.UiOrdinance(
                ordinance = it,
                message = "Details",
            )
        }
        // Dated one day before today and given an explicit order number, "AAA".
        val ordinance3 = baseOrdinance.copy(
            fullName = "Skywalker, Luke",
            sortName = "Skywalker, Luke",
            orderDate = today.minusDays(1),
            orderNumber = "AAA",
        ).let {
            RecordOrdinancesViewModel.UiOrdinance(
                ordinance = it,
                message = "Details",
            )
        }

        // Cards stack from the top left inside 8 dp of padding, and each card fills the width.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OrdinanceCard(
                uiOrdinance = ordinance1,
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
            )
            OrdinanceCard(
                uiOrdinance = ordinance2,
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
            )
            OrdinanceCard(
                uiOrdinance = ordinance3,
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
            )
        }

    }
}
