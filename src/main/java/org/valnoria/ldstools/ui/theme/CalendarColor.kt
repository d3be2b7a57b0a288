package org.valnoria.ldstools.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import org.valroro.membertools.shared.sync.data.CalendarColor as SyncCalendarColor

/**
 * A synced calendar color key with the background color and the content color drawn on it.
 */
@Immutable
data class CalendarColor(
    val key: SyncCalendarColor,
    val color: Color,
    val onColor: Color,
)
