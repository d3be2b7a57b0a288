package org.valnoria.ldstools.webservice.calendar.subscription

import org.valnoria.ldstools.domain.calendar.Calendar
import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar

class DtoSubscriptionAttributes {
    var displayed: Boolean? = false
    var blockEventReminders: Boolean? = false
    var color: String? = null

    constructor(calendar: Calendar) {
        displayed = calendar.displayed
        color = calendar.color
        blockEventReminders = calendar.blockEventReminders
    }

    /**
     * The !! calls throw a NullPointerException when displayed or blockEventReminders is null on
     * the DtoCalendar.
     */
    constructor(calendar: DtoCalendar) {
        // A null here comes from JSON that omitted the field.
        displayed = calendar.displayed!!
        color = calendar.color
        blockEventReminders = calendar.blockEventReminders!!
    }
}
