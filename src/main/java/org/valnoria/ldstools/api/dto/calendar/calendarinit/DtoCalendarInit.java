/*
 * Holds the values read from a calendar init payload: an individual id, a preferred name, a home
 * unit and a parent unit, and two auto-subscribe flags for ward and stake. Only the implicit
 * no-argument constructor exists, so Jackson creates the object and fills each field through its
 * setter. Fields missing from the JSON keep Java defaults: false, 0 or null.
 */
package org.valnoria.ldstools.api.dto.calendar.calendarinit;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@SuppressWarnings({"WeakerAccess", "unused"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class DtoCalendarInit {
    // Primitive booleans cannot be null, so when the JSON leaves out autoSubscribeStake or
    // autoSubscribeWard the flag reads as false and cannot be told apart from an explicit false.
    private boolean autoSubscribeStake;
    private boolean autoSubscribeWard;
    private DtoCalendarInitUnit homeUnit;
    // Primitive long, so an absent individualId becomes 0, indistinguishable from a sent 0.
    private long individualId;
    private DtoCalendarInitUnit parentUnit;
    private String userPreferredName;

    public long getIndividualId() {
        return individualId;
    }

    public void setIndividualId(long individualId) {
        this.individualId = individualId;
    }

    public String getUserPreferredName() {
        return userPreferredName;
    }

    public void setUserPreferredName(String userPreferredName) {
        this.userPreferredName = userPreferredName;
    }

    public boolean isAutoSubscribeWard() {
        return autoSubscribeWard;
    }

    public void setAutoSubscribeWard(boolean autoSubscribeWard) {
        this.autoSubscribeWard = autoSubscribeWard;
    }

    public boolean isAutoSubscribeStake() {
        return autoSubscribeStake;
    }

    public void setAutoSubscribeStake(boolean autoSubscribeStake) {
        this.autoSubscribeStake = autoSubscribeStake;
    }

    public DtoCalendarInitUnit getHomeUnit() {
        return homeUnit;
    }

    public void setHomeUnit(DtoCalendarInitUnit homeUnit) {
        this.homeUnit = homeUnit;
    }

    public DtoCalendarInitUnit getParentUnit() {
        return parentUnit;
    }

    public void setParentUnit(DtoCalendarInitUnit parentUnit) {
        this.parentUnit = parentUnit;
    }
}
