/*
 * Concrete ordinance schedule record; all of its behaviour is inherited from
 * TempleOrdinanceScheduleBaseRecord.
 */
package org.valnoria.ldstools.domain.templeordinanceschedule

class TempleOrdinanceSchedule : TempleOrdinanceScheduleBaseRecord() {
}
