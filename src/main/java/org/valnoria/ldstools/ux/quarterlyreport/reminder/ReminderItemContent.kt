/*
 * Draws one lazy-list row chosen by index: it reads items[index] and renders a person row or a
 * unit header, both at full width, so items and the list's item count must match.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ReminderItemContent(
    private val items: List<UiModel>,
    private val uiState: QuarterlyReportReminderUiState
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Only person rows receive uiState.onPersonClick; header rows get no click handler.
        when (val it = items[index]) {
            is UnitPersonnel -> ReminderPerson(it, uiState.onPersonClick, Modifier.fillMaxWidth())
            is UnitReminder -> UnitReminderHeader(
                it,
                Modifier.fillMaxWidth()
            )
        }
    }
}
