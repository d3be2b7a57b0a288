package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.calendar.CalendarManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A {@code binding} that injects the member fields of a class.
 */
public final class CalendarAgendaEventLoader$$InjectAdapter extends Binding<CalendarAgendaEventLoader> implements MembersInjector<CalendarAgendaEventLoader> {
  /**
   * These bindings are null until attach runs.
   */
  private Binding<CalendarManager> calendarManager;
  private Binding<CalendarEventManager> calendarEventManager;
  private Binding<Prefs> prefs;

  public CalendarAgendaEventLoader$$InjectAdapter() {
    // Key for the members binding of this loader; false means it is not a singleton.
    super(null, "members/org.valnoria.ldstools.loader.CalendarAgendaEventLoader", false, CalendarAgendaEventLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Keys are full class names; they must match the injected types exactly.
    calendarManager = (Binding<CalendarManager>) linker.requestBinding("org.valnoria.ldstools.domain.calendar.CalendarManager", CalendarAgendaEventLoader.class, getClass().getClassLoader());
    calendarEventManager = (Binding<CalendarEventManager>) linker.requestBinding("org.valnoria.ldstools.domain.calendarevent.CalendarEventManager", CalendarAgendaEventLoader.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", CalendarAgendaEventLoader.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies, including those not used to inject
   * {@code get} instances.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Registered as member dependencies because they are used only to fill fields.
    injectMembersBindings.add(calendarManager);
    injectMembersBindings.add(calendarEventManager);
    injectMembersBindings.add(prefs);
  }

  /**
   * Injects any member fields on the given object.
   */
  @Override
  public void injectMembers(CalendarAgendaEventLoader object) {
    // Prefs is injected even though the loader takes its unit id from the constructor.
    object.calendarManager = calendarManager.get();
    object.calendarEventManager = calendarEventManager.get();
    object.prefs = prefs.get();
  }
}
