/*
 * Describes one calendar's subscription state for JSON: its id, a subscribe flag and its display
 * attributes. The DtoCalendar constructor reads all three from one calendar and builds the
 * attributes through DtoSubscriptionAttributes. The empty constructor and the setters let Jackson
 * populate the object from JSON instead.
 */
package org.valnoria.ldstools.api.dto.calendar.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.valnoria.ldstools.api.dto.calendar.calendarassociated.DtoCalendar;

@SuppressWarnings("unused")
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoSubscriptionDetail {
    private long calendarId;
    /**
     * Copied from DtoCalendar.isSubscribed(); the JSON property is named subscribe because the
     * accessors are isSubscribe and setSubscribe.
     */
    private boolean subscribe;
    private DtoSubscriptionAttributes subscriptionAttributes;

    public DtoSubscriptionDetail() {
    }

    public DtoSubscriptionDetail(DtoCalendar calendar) {
        this.calendarId = calendar.getId();
        this.subscribe = calendar.isSubscribed();
        this.subscriptionAttributes = new DtoSubscriptionAttributes(calendar);
    }

    public long getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public DtoSubscriptionAttributes getSubscriptionAttributes() {
        return subscriptionAttributes;
    }

    public void setSubscriptionAttributes(DtoSubscriptionAttributes subscriptionAttributes) {
        this.subscriptionAttributes = subscriptionAttributes;
    }
}
