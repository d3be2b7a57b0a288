/*
 * Concrete schedule-version record; all of its column mapping comes from its base class.
 */
package org.valnoria.ldstools.domain.templescheduleversion

@Suppress("UNUSED_PARAMETER", "unused")
class TempleScheduleVersion : TempleScheduleVersionBaseRecord()
