/*
 * Chooses how UnitMenu fills its unit dropdown and which entry it preselects.
 */
package org.valnoria.ldstools.menu;

public enum UnitViewMode {
    ALL, ORGANIZATION_CALLINGS, REPORTS, SUBSCRIBED_CALENDARS, CUSTOM_CALENDARS
}
