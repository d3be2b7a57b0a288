/*
 * Describes one temple schedule: its id, public URL, visibility flag and its list of months.
 */
package org.valnoria.ldstools.webservice.temple.schedule

class DtoTempleSchedule {
    var publicScheduleUrl: String? = null
    var id: Long? = 0L
    var schedulePublic: Boolean? = false
    var months: List<DtoMonth> = ArrayList()
}
