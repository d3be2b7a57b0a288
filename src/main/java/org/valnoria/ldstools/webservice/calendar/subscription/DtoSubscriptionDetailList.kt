/*
 * Request body for subscriptionUpdate, holding one detail entry per calendar.
 */
package org.valnoria.ldstools.webservice.calendar.subscription

import org.valnoria.ldstools.webservice.calendar.calendarassociated.DtoCalendar

class DtoSubscriptionDetailList {
    var subscriptionDetails: MutableList<DtoSubscriptionDetail?>? = null

    constructor() {}

    constructor(calendarSubscriptions: List<DtoCalendar>) {
        // Keeps the input order, and an empty input gives an empty mutable list rather than null.
        subscriptionDetails = calendarSubscriptions.map { DtoSubscriptionDetail(it) }.toMutableList()
    }
}
