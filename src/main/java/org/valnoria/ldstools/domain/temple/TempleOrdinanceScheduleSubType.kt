/*
 * Lists the appointment policies an ordinance schedule can carry, each with the string resource id
 * shown as its label.
 */
package org.valnoria.ldstools.domain.temple

import org.valnoria.ldstools.R

enum class TempleOrdinanceScheduleSubType(val label: Int) {
    UNKNOWN(R.string.unknown),
    APPOINTMENTS_PREFERRED(R.string.temples_schedule_appointments_preferred),
    NO_APPOINTMENTS_NEEDED(R.string.temples_schedule_no_appointments_needed),
    APPOINTMENTS_REQUIRED(R.string.temples_schedule_appointments_required);
}
