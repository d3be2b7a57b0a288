/*
 * Request body for updateCalendarAttributes; the no-argument constructor leaves the list null.
 */
package org.valnoria.ldstools.webservice.calendar.calendarattributes

class DtoSubscriptionAttributeCollection {
    var subscriptionAttributes: List<DtoCalendarAttributes>? = null

    constructor() {}

    constructor(subscriptionAttributes: List<DtoCalendarAttributes>) {
        this.subscriptionAttributes = subscriptionAttributes
    }
}
