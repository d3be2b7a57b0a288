/*
 * Turns a list of DtoCalendar into a list of DtoSubscriptionDetail, serialized under
 * subscriptionDetails. With the no-argument constructor the list stays null until Jackson or
 * setSubscriptionDetails supplies one.
 */
package org.valnoria.ldstools.api.dto.calendar.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.ldstools.api.dto.calendar.calendarassociated.DtoCalendar;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoSubscriptionDetailList {
    private List<DtoSubscriptionDetail> subscriptionDetails;

    public DtoSubscriptionDetailList() {
    }

    /**
     * Builds one detail per calendar, in input order; for example, three calendars give three
     * details. An empty input yields an empty, non-null list, and a null input throws
     * NullPointerException at the loop.
     */
    public DtoSubscriptionDetailList(List<DtoCalendar> calendarSubscriptions) {
        this.subscriptionDetails = new ArrayList<>();
        for (DtoCalendar calendar : calendarSubscriptions) {
            subscriptionDetails.add(new DtoSubscriptionDetail(calendar));
        }
    }

    public List<DtoSubscriptionDetail> getSubscriptionDetails() {
        return subscriptionDetails;
    }

    public void setSubscriptionDetails(List<DtoSubscriptionDetail> subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }
}
