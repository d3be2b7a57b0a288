package org.valnoria.ldstools.ux.calendar.event

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.CalendarColor
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem

/**
 * Compose preview data source: each value in the sequence is rendered as a separate preview of the
 * calendar event screen.
 */
class CalendarEventUiStateParameterProvider : PreviewParameterProvider<CalendarEventUiState> {
    /**
     * One fixed sample state. Every flow is a MutableStateFlow with a single value, and every
     * callback is a no-op, so the preview shows static content and ignores clicks. The location
     * and rooms use embedded newlines to preview multi-line text, and the event spans a date range.
     */
    override val values = sequenceOf(
        CalendarEventUiState(
            MutableStateFlow(
                CalendarEventUiModel.Details(
                    name = { AnnotatedString("Empire Day") },
                    date = { "June 03 - 05, 2023" },
                    time = { "All day" },
                    repeats = false,
                    calendar = { AnnotatedString("Galactic Empire") },
                    onNameClick = { _, _ -> },
                    onCalendarClick = { _, _ -> },
                )
            ),
            MutableStateFlow(
                CalendarEventUiModel.Info(
                    contact = CalendarEventUiModel.Contact(
                        name = "Obi Wan Kanobi",
                        email = "benKanobi@hello.there",
                        phone = "+1 234 567 8910",
                    ),
                    location = { "Death Star\nHigh Orbit\nAlderaan" },
                    description = { AnnotatedString("This is a mandatory celebration of the creation of the Galactic Empire!") },
                    rooms = "Command Center\nBarracks\nHanger 1\nTrash Compactor",
                    onLocationClick = {},
                    onLocationLongClick = {},
                    onDescriptionClick = { _, _ -> },
                )
            ),
            MutableStateFlow(CalendarColor.ARCTIC),
            MutableStateFlow(
                listOf(
                    AppBarMenuItem.Icon(
                        imageVector = Icons.Rounded.Add,
                        text = { "Add to Calendar" },
                        action = {},
                    )
                )
            )
        )
    )
}
