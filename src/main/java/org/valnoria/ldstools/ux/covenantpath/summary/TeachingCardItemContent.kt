/*
 * Serves as the item-content lambda for a lazy list, turning a row index into a TeachingCard for
 * the matching summary. The constructor holds the list and every callback once, so each call only
 * looks up one item and forwards those callbacks to the card.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import java.time.LocalDate
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.database.member.entities.covenantpath.attendance.CovenantPathSacramentAttendance
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary
import org.valnoria.ldstools.model.data.covenantpath.DisplayCovenantPathSummary

@Suppress("FunctionName")
class TeachingCardItemContent(
    private val items: List<DisplayCovenantPathSummary>,
    private val onSacramentAttendanceClicked: (attendance: CovenantPathSacramentAttendance) -> Unit,
    private val getFormattedSacramentDate: (sundayDate: LocalDate) -> String,
    private val getFormattedFirstTaughtDate: (firstTaughtDate: LocalDate) -> String,
    private val getAppointmentDate: (date: PartialDate) -> String,
    private val showUnitName: State<Boolean>,
    private val onCardClicked: (item: CovenantPathSummary) -> Unit,
    private val onNotificationButtonClicked: (item: CovenantPathSummary) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Indexes straight into items, so the lazy list's item count must equal items.size, or
        // this throws IndexOutOfBoundsException.
        val item = items[index]

        // showUnitName.value is read here during composition, so the card follows changes to that
        // State. The click lambdas capture this item, so callers receive the summary itself rather
        // than an index.
        TeachingCard(
            item = item,
            showUnitName = showUnitName.value,
            onCardClicked = { onCardClicked(item) },
            onNotificationButtonClicked = { onNotificationButtonClicked(item) },
            onSacramentAttendanceClicked = onSacramentAttendanceClicked,
            getFormattedSacramentDate = getFormattedSacramentDate,
            getFormattedFirstTaughtDate = getFormattedFirstTaughtDate,
            getAppointmentDate = getAppointmentDate,
        )
    }
}
