/*
 * Picks what to draw for one row of a lazy list of covenant path summaries, chosen by index.
 * Temporary entries become a pending placeholder. Every other entry becomes a full card whose
 * click and notification handlers are bound to that row's summary. The unit-name flag is read from
 * shared mutable state, so changing it recomposes each row that reads it.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import org.valnoria.ldstools.database.member.entities.covenantpath.record.CovenantPathSummary
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathSummary

@Composable
internal fun LazyItemScope.CovenantPathCardListItem(
    items: List<DisplayCovenantPathSummary>,
    index: Int,
    onCardClicked: (CovenantPathSummary) -> Unit,
    onNotificationButtonClicked: (CovenantPathSummary) -> Unit,
    onSacramentAttendanceClicked: (CovenantPathSummary) -> Unit,
    getFormattedSacramentDate: (CovenantPathSummary) -> String,
    getFormattedFirstTaughtDate: (CovenantPathSummary) -> String,
    getFormattedPriesthoodDate: (CovenantPathSummary) -> String,
    getAppointmentDate: (CovenantPathSummary) -> String,
    showUnitNameState: MutableState<Boolean>
) {
    // items[index] throws IndexOutOfBoundsException when the index is outside the list, so the
    // caller must pass a list and an index that agree.
    val displayedSummary = items[index]

    when {
        displayedSummary.summary.isTempEntry -> {
            PendingEntry(
                summary = displayedSummary
            )
        }

        else -> {
            val showUnitName = showUnitNameState.value
            // Both action objects are remembered with the callback and the summary as keys. The
            // card therefore gets the same instance on every recomposition until one of those two
            // inputs changes.
            val onCardClickedAction = remember(
                onCardClicked,
                displayedSummary
            ) { OnCardClickedAction(onCardClicked, displayedSummary) }

            val onNotificationButtonClickedAction = remember(
                onNotificationButtonClicked,
                displayedSummary
            ) {
                OnNotificationButtonClickedAction(
                    onNotificationButtonClicked,
                    displayedSummary
                )
            }

            CovenantPathCard(
                summary = displayedSummary,
                showUnitName = showUnitName,
                onCardClicked = onCardClickedAction,
                onNotificationButtonClicked = onNotificationButtonClickedAction,
                onSacramentAttendanceClicked = onSacramentAttendanceClicked,
                getFormattedSacramentDate = getFormattedSacramentDate,
                getFormattedFirstTaughtDate = getFormattedFirstTaughtDate,
                getFormattedPriesthoodDate = getFormattedPriesthoodDate,
                getAppointmentDate = getAppointmentDate
            )
        }
    }
}
