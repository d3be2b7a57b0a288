/*
 * Chooses the lines under a covenant path summary from its type, reading firstTaught,
 * monthsSinceConfirmation and unitName once, and stacks them top-aligned at the start. The caller
 * supplies the first-taught date formatter, so this code only decides which line appears and which
 * plural resource applies. Quantity strings come from the current composition's context resources.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary

/**
 * The supporting lines of a summary card: first-taught date for people being taught, time since
 * confirmation for new and returning members, then the unit name when asked for.
 */
@Composable
internal fun CovenantPathSummarySubText(
    summary: CovenantPathSummary,
    showUnitName: Boolean,
    getFormattedFirstTaughtDate: (LocalDate) -> String,
) {
    // Copied into locals so the null checks below smart-cast them to non-null values.
    val firstTaught = summary.firstTaught
    val unitName = summary.unitName
    val confirmed = summary.monthsSinceConfirmation

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (summary.type) {
            // Without a first-taught date this type shows no type line at all.
            CovenantPathType.PERSON_BEING_SERVED ->
                if (firstTaught != null) {
                    Text(text = stringResource(R.string.first_taught, getFormattedFirstTaughtDate(firstTaught)))
                }

            CovenantPathType.NEW_MEMBER ->
                if (confirmed != null && confirmed > 0) {
                    Text(text = LocalContext.current.resources.getQuantityString(R.plurals.member_for_months, confirmed, confirmed))
                } else {
                    Text(text = stringResource(R.string.member_less_than_a_month))
                }

            // Two years or more is shown in whole years
            CovenantPathType.RETURNING_MEMBERS ->
                if (confirmed != null && confirmed >= 24) {
                    // Integer division drops leftover months: 24 to 35 months show 2 years, 36
                    // shows 3.
                    val years = confirmed / 12
                    Text(text = LocalContext.current.resources.getQuantityString(R.plurals.member_for_years, years, years))
                } else if (confirmed != null) {
                    Text(text = LocalContext.current.resources.getQuantityString(R.plurals.member_for_months, confirmed, confirmed))
                }

            // Unknown types get no type line, but the unit name can still show.
            CovenantPathType.UNKNOWN -> {}
        }

        // Shown only when the caller asks for it and the summary has a unit name; it always comes
        // after the type line.
        if (showUnitName && unitName != null) {
            Text(text = unitName)
        }
    }
}
