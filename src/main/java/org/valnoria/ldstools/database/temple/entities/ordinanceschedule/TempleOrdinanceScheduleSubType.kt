/*
 * Enum of appointment sub-types, each holding a string resource id for its label, with UNKNOWN
 * reusing the shared unknown string.
 */
package org.valnoria.ldstools.database.temple.entities.ordinanceschedule

import org.valnoria.ldstools.database.temple.entities.R

enum class TempleOrdinanceScheduleSubType(val label: Int) {
    UNKNOWN(R.string.unknown),
    APPOINTMENTS_PREFERRED(R.string.temples_schedule_appointments_preferred),
    NO_APPOINTMENTS_NEEDED(R.string.temples_schedule_no_appointments_needed),
    APPOINTMENTS_REQUIRED(R.string.temples_schedule_appointments_required),
    ;
}
