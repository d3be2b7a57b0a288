/*
 * Exposes KeyModule's class-name string as a Factory. It reuses one instance kept in a nested
 * holder class. Both get() and provide() pass the module's result through
 * checkNotNullFromProvides, which rejects a null return.
 */
package org.valnoria.ldstools.ux.calendar.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CalendarEventViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first access from create(), so the single instance is made
   * once and without explicit locking.
   */
  private static final class InstanceHolder {
    private static final CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarEventViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
