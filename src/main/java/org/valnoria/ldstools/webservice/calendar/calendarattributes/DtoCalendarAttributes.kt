/*
 * Pairs a calendar's server id with its display attributes for one entry of the attribute bulk
 * update.
 */
package org.valnoria.ldstools.webservice.calendar.calendarattributes

import org.valnoria.ldstools.domain.calendar.Calendar
import org.valnoria.ldstools.webservice.calendar.subscription.DtoSubscriptionAttributes

class DtoCalendarAttributes {
    var calendarId: Long? = 0
    var attributes: DtoSubscriptionAttributes? = null

    constructor() {}

    /**
     * Both values come from the same Calendar, so the id and the attributes always describe one
     * calendar.
     */
    constructor(calendar: Calendar) {
        calendarId = calendar.calendarLdsId
        attributes = DtoSubscriptionAttributes(calendar)
    }
}
