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
     * A null displayed or blockEventReminders on the DtoCalendar is kept as null on
     * these attributes.
     */
    constructor(calendar: DtoCalendar) {
        // A null here comes from JSON that omitted the field.
        displayed = calendar.displayed
        color = calendar.color
        blockEventReminders = calendar.blockEventReminders
    }
}
