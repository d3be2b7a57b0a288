/*
 * Lets a Hilt component inject dependencies into a CalendarAgendaFragment instance.
 */
package org.valnoria.ldstools.ux.calendar.agenda;

public interface CalendarAgendaFragment_GeneratedInjector {
  void injectCalendarAgendaFragment(CalendarAgendaFragment calendarAgendaFragment);
}
