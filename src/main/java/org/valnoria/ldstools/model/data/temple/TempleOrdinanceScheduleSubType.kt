/*
 * Maps whether temple ordinance appointments are preferred, not needed or required to a string
 * resource label, with UNKNOWN using the generic unknown string.
 */
package org.valnoria.ldstools.model.data.temple

import org.valnoria.ldstools.R

enum class TempleOrdinanceScheduleSubType(
    val label: Int
) {
    UNKNOWN(R.string.unknown),
    APPOINTMENTS_PREFERRED(R.string.temples_schedule_appointments_preferred),
    NO_APPOINTMENTS_NEEDED(R.string.temples_schedule_no_appointments_needed),
    APPOINTMENTS_REQUIRED(R.string.temples_schedule_appointments_required),
}
