/*
 * Response body of initCalendar, carrying the user's id, preferred name, ward and stake
 * auto-subscribe flags, and home and parent units.
 */
package org.valnoria.ldstools.webservice.calendar.calendarinit

class DtoCalendarInit {
    var individualId: Long? = 0
    var userPreferredName: String? = null
    var autoSubscribeWard: Boolean? = false
    var autoSubscribeStake: Boolean? = false
    var homeUnit: DtoCalendarInitUnit? = null
    var parentUnit: DtoCalendarInitUnit? = null
}
