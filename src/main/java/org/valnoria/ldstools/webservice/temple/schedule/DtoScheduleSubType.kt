/*
 * Enumerates the three appointment policies a schedule can state.
 */
package org.valnoria.ldstools.webservice.temple.schedule

enum class DtoScheduleSubType {
    APPOINTMENTS_PREFERRED,
    NO_APPOINTMENTS_NEEDED,
    APPOINTMENTS_REQUIRED
}
