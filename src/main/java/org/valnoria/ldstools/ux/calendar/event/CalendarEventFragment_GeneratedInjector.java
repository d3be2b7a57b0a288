/*
 * Declares the one method through which Hilt injects the dependencies of a CalendarEventFragment.
 */
package org.valnoria.ldstools.ux.calendar.event;

public interface CalendarEventFragment_GeneratedInjector {
  void injectCalendarEventFragment(CalendarEventFragment calendarEventFragment);
}
