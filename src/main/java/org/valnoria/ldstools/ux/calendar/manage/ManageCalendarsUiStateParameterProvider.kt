/*
 * Supplies Compose previews with one fixed manage-calendars state: ten sample calendars in a
 * MutableStateFlow that nothing updates, the other flows empty or null, and callbacks that do
 * nothing.
 */
package org.valnoria.ldstools.ux.calendar.manage

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valroro.membertools.shared.sync.data.CalendarType
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.selection.SelectableItem

class ManageCalendarsUiStateParameterProvider : PreviewParameterProvider<ManageCalendarsUiState> {
    /**
     * Each id is also used as an index into CalendarColor.entries, so that enum needs at least ten
     * entries or building this list throws IndexOutOfBoundsException; only ids 0 to 3 are
     * subscribable.
     */
    private val calendars = (0..9).map { id ->
        SelectableItem(
            CalendarUiModel(
                id = id.toLong(),
                name = "Calendar $id",
                unitName = when (id % 5) {
                    // The unit name is set for id % 5 of 1, 3 or 4, so ids 0, 2, 5 and 7 get null and the
                    // preview shows both cases.
                    1 -> "Ward"
                    3 -> "Stake"
                    4 -> "Ward"
                    else -> null
                },
                type = when (id % 3) {
                    // The type cycles by id % 3: ids 1, 4 and 7 are UNIT, ids 0, 3, 6 and 9 are
                    // BUILDING, and ids 2, 5 and 8 are HEAD_QUARTERS.
                    1 -> CalendarType.UNIT
                    // Selection uses the same modulus, so exactly the BUILDING calendars start
                    // unselected.
                    0 -> CalendarType.BUILDING
                    else -> CalendarType.HEAD_QUARTERS
                },
                subscribable = id < 4,
                color = CalendarColor.entries[id],
            ),
            selected = id % 3 != 0,
        )
    }
    /**
     * Only one state is yielded, so every preview using this provider shows the same list.
     */
    override val values: Sequence<ManageCalendarsUiState> = sequenceOf(
        ManageCalendarsUiState(
            isRefreshingFlow = MutableStateFlow<Boolean>(false),
            menuItemsFlow = MutableStateFlow<List<AppBarMenuItem>>(emptyList()),
            calendarsFlow = MutableStateFlow(calendars),
            calendarColorBottomSheetFlow = MutableStateFlow<CalendarColorPickerUiState?>(null),
            dialogFlow = MutableStateFlow<DialogUiState<*>?>(null),

            refreshData = {},
            onCalendarClick = {},
            onCalendarColorClick = {},
            onBack = {},
        )
    )
}
