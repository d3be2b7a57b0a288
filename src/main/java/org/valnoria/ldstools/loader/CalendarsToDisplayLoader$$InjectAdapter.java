package org.valnoria.ldstools.loader;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.domain.calendar.CalendarManager;

/**
 * A {@code binding} that injects the member fields of a class.
 */
public final class CalendarsToDisplayLoader$$InjectAdapter extends Binding<CalendarsToDisplayLoader> implements MembersInjector<CalendarsToDisplayLoader> {
  /**
   * Set by attach before any injection.
   */
  private Binding<CalendarManager> calendarManager;

  public CalendarsToDisplayLoader$$InjectAdapter() {
    // The "members/" key must name this loader's full class; false means it is not a singleton.
    super(null, "members/org.valnoria.ldstools.loader.CalendarsToDisplayLoader", false, CalendarsToDisplayLoader.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // The key string must follow CalendarManager if it is renamed or moved.
    calendarManager = (Binding<CalendarManager>) linker.requestBinding("org.valnoria.ldstools.domain.calendar.CalendarManager", CalendarsToDisplayLoader.class, getClass().getClassLoader());
  }

  /**
   * Returns the binding's dependencies, including those not used to inject
   * {@code get} instances.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Used only to fill a field, so it goes in the members set.
    injectMembersBindings.add(calendarManager);
  }

  /**
   * Injects any member fields on the given object.
   */
  @Override
  public void injectMembers(CalendarsToDisplayLoader object) {
    // Fills the loader's only injected field.
    object.calendarManager = calendarManager.get();
  }
}
