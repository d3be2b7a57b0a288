/*
 * Holds one calendar from the associated-calendars response; every field is nullable, so callers
 * must handle null even where a default is set.
 */
package org.valnoria.ldstools.webservice.calendar.calendarassociated

import java.io.Serializable

class DtoCalendar : Serializable {
    var id: Long? = 0
    var name: String? = null
    var description: String? = null
    var timeZoneName: String? = null
    var color: String? = null
    var visibility: DtoCalendarVisibility? = null
    var displayed: Boolean? = false
    var calendarUsageType: String? = null
    var unitNumber: Long? = 0
    var parentUnitNumber: Long? = 0
    /**
     * DtoSubscriptionDetail copies this as its subscribe flag.
     */
    var subscribed: Boolean? = false
    var subscribable: Boolean? = false
    var blockEventReminders: Boolean? = false
}
