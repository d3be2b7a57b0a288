/*
 * Wraps a list of DtoCalendarAttributes under the JSON property subscriptionAttributes, so the
 * settings of several calendars travel as one object. The constructor stores the caller's list as
 * given, so later changes to that list show through the getter.
 */
package org.valnoria.ldstools.api.dto.calendar.calendarattributes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoSubscriptionAttributeCollection {

    // Package-private, but Jackson reaches it through the public getter and setter; it stays null
    // until one of them or the list constructor sets it.
    List<DtoCalendarAttributes> subscriptionAttributes;

    public DtoSubscriptionAttributeCollection() {
    }

    public DtoSubscriptionAttributeCollection(List<DtoCalendarAttributes> subscriptionAttributes) {
        this.subscriptionAttributes = subscriptionAttributes;
    }

    public List<DtoCalendarAttributes> getSubscriptionAttributes() {
        return subscriptionAttributes;
    }

    public void setSubscriptionAttributes(List<DtoCalendarAttributes> subscriptionAttributes) {
        this.subscriptionAttributes = subscriptionAttributes;
    }
}
