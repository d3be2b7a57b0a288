/*
 * Holds three per-calendar display settings: displayed, color and blockEventReminders. Two
 * constructors with identical bodies copy the settings, one from an API DtoCalendar and one from a
 * domain Calendar. Each copy is taken once at construction, so later changes to the source object
 * are not reflected here.
 */
package org.valnoria.ldstools.api.dto.calendar.subscription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import org.valnoria.ldstools.api.dto.calendar.calendarassociated.DtoCalendar;
import org.valnoria.ldstools.domain.calendar.Calendar;

@SuppressWarnings({"unused", "WeakerAccess"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoSubscriptionAttributes {

    private boolean displayed;
    private String color;
    // Stored as a primitive boolean, but the getter and setter use Boolean: the getter boxes the
    // value, and the setter unboxes its argument, so setBlockEventReminders(null) throws
    // NullPointerException.
    private boolean blockEventReminders;

    public DtoSubscriptionAttributes(DtoCalendar calendar) {
        this.displayed = calendar.isDisplayed();
        this.color = calendar.getColor();
        this.blockEventReminders = calendar.isBlockEventReminders();
    }

    public DtoSubscriptionAttributes(Calendar calendar) {
        this.displayed = calendar.isDisplayed();
        this.color = calendar.getColor();
        this.blockEventReminders = calendar.isBlockEventReminders();
    }

    public boolean isDisplayed() {
        return displayed;
    }

    public void setDisplayed(boolean displayed) {
        this.displayed = displayed;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    // Named get rather than is because the return type is the boxed Boolean; Jackson still maps it
    // to the property blockEventReminders.
    public Boolean getBlockEventReminders() {
        return blockEventReminders;
    }

    public void setBlockEventReminders(Boolean blockEventReminders) {
        this.blockEventReminders = blockEventReminders;
    }
}
