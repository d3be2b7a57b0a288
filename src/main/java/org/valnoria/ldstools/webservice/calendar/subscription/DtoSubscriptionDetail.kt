/*
 * One entry of a subscription bulk update.
 */
package org.valnoria.ldstools.webservice.calendar.subscription

import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar

class DtoSubscriptionDetail {
    var calendarId: Long? = 0
    var subscribe: Boolean? = false
    var subscriptionAttributes: DtoSubscriptionAttributes? = null

    constructor() {}

    /**
     * Takes the calendar's id and its subscribed flag as subscribe, and builds the attributes from
     * its displayed, color and reminder settings.
     */
    constructor(calendar: DtoCalendar) {
        calendarId = calendar.id
        subscribe = calendar.subscribed
        subscriptionAttributes = DtoSubscriptionAttributes(calendar)
    }
}
