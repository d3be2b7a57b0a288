/*
 * Wraps KeyModule's key string in a Dagger factory; create hands out one shared instance, built
 * when InstanceHolder is first loaded.
 */
package org.valnoria.ldstools.ux.calendar.agenda;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarAgendaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalendarAgendaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the provided key is null, so the key set never holds null.
    return Preconditions.checkNotNullFromProvides(CalendarAgendaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CalendarAgendaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarAgendaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
