/*
 * Pairs one calendar's id with its display attributes for JSON. The Calendar constructor copies
 * the domain calendar's LDS id and builds a DtoSubscriptionAttributes from the same calendar. The
 * empty constructor and the setters let Jackson fill the object from JSON, and unknown properties
 * are skipped.
 */
package org.valnoria.ldstools.api.dto.calendar.calendarattributes;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.valnoria.ldstools.api.dto.calendar.subscription.DtoSubscriptionAttributes;
import org.valnoria.ldstools.domain.calendar.Calendar;

@SuppressWarnings({"WeakerAccess", "unused"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoCalendarAttributes {
    private long calendarId;
    private DtoSubscriptionAttributes attributes;

    public DtoCalendarAttributes() {
    }

    // The calendar must not be null: it is read here for the id and again inside
    // DtoSubscriptionAttributes, and a null throws NullPointerException.
    public DtoCalendarAttributes(Calendar calendar) {
        this.calendarId = calendar.getCalendarLdsId();
        this.attributes = new DtoSubscriptionAttributes(calendar);
    }

    public long getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(long calendarId) {
        this.calendarId = calendarId;
    }

    public DtoSubscriptionAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(DtoSubscriptionAttributes attributes) {
        this.attributes = attributes;
    }
}
