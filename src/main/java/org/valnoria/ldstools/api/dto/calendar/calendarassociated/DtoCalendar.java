/*
 * Holds one calendar's settings as read from JSON by Jackson, with property names taken from the
 * getters and unknown keys ignored. It also implements Serializable, so an instance can be written
 * with Java serialization; every field is a primitive, a String or an enum, all of which
 * serialize. Absent keys leave numbers 0, booleans false and strings null.
 */
package org.valnoria.ldstools.api.dto.calendar.calendarassociated;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoCalendar implements Serializable {
    private long id;

    private String name;

    private String description;

    /**
     * Jackson matches the JSON string to a DtoCalendarVisibility constant by exact name; by
     * default an unrecognized name fails the whole read instead of falling back to UNKNOWN.
     */
    private DtoCalendarVisibility visibility;

    private String calendarUsageType;

    /**
     * The time zone name is kept as text; nothing here checks it or converts it to a zone object.
     */
    private String timeZoneName;

    private String color;

    private boolean displayed;

    /**
     * Both unit numbers default to 0 when absent; nothing here links a calendar to its parent
     * beyond storing the number.
     */
    private long unitNumber;

    private long parentUnitNumber;

    private boolean subscribed;

    private boolean subscribable;

    private boolean blockEventReminders;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DtoCalendarVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(DtoCalendarVisibility visibility) {
        this.visibility = visibility;
    }

    public String getCalendarUsageType() {
        return calendarUsageType;
    }

    public void setCalendarUsageType(String calendarUsageType) {
        this.calendarUsageType = calendarUsageType;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Boolean getters use the is prefix, which Jackson maps to the bare property name, so the JSON
     * key is "displayed".
     */
    public boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public long getUnitNumber() {
        return unitNumber;
    }

    public void setUnitNumber(long unitNumber) {
        this.unitNumber = unitNumber;
    }

    public long getParentUnitNumber() {
        return parentUnitNumber;
    }

    public void setParentUnitNumber(long parentUnitNumber) {
        this.parentUnitNumber = parentUnitNumber;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isSubscribable() {
        return subscribable;
    }

    public void setSubscribable(boolean subscribable) {
        this.subscribable = subscribable;
    }

    public boolean isBlockEventReminders() {
        return blockEventReminders;
    }

    public void setBlockEventReminders(boolean blockEventReminders) {
        this.blockEventReminders = blockEventReminders;
    }
}
