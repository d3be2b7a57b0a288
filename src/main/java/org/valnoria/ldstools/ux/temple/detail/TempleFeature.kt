/*
 * Lists the actions on the temple detail screen, pairing each one with a title string resource, a
 * subtitle string resource and an icon so every action can be drawn the same way.
 */
package org.valnoria.ldstools.ux.temple.detail

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EditCalendar
import androidx.compose.ui.graphics.vector.ImageVector

import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.baptism
import org.valnoria.ldstools.ui.icons.filled.CalendarMultiselect
import org.valnoria.ldstools.ui.icons.filled.ScriptText

enum class TempleFeature(
    @get:StringRes val title: Int,
    @get:StringRes val subtitle: Int,
    val imageVector: ImageVector,
) {
    SCHEDULE(
        title = R.string.ordinance_schedule,
        subtitle = R.string.ordinance_schedule_subtitle,
        imageVector = AppIcons.Filled.CalendarMultiselect,
    ),
    PRAYER_ROLL(
        title = R.string.prayer_roll,
        subtitle = R.string.prayer_roll_subtitle,
        imageVector = AppIcons.Filled.ScriptText,
    ),
    ORDINANCES_READY(
        title = R.string.ordinances_ready,
        subtitle = R.string.ordinances_ready_subtitle,
        imageVector = AppIcons.Filled.baptism,
    ),
    /**
     * Unlike the other three entries, this one uses a stock Material icon rather than one from
     * AppIcons.Filled.
     */
    SCHEDULE_APPOINTMENT(
        title = R.string.schedule_appointment,
        subtitle = R.string.schedule_appointment_subtitle,
        imageVector = Icons.Filled.EditCalendar,
    ),
}
