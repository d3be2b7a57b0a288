/*
 * Builds a new ColorsUtil on each get call from the single CalendarColorManager provider stored
 * when the factory is created.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.calendarcolor.CalendarColorManager;

public final class ColorsUtil_Factory implements Factory<ColorsUtil> {
  private final Provider<CalendarColorManager> calendarColorManagerProvider;

  public ColorsUtil_Factory(Provider<CalendarColorManager> calendarColorManagerProvider) {
    this.calendarColorManagerProvider = calendarColorManagerProvider;
  }

  @Override
  public ColorsUtil get() {
    // The manager is fetched from its provider at this moment, not when the factory was built.
    return new ColorsUtil(calendarColorManagerProvider.get());
  }

  public static Factory<ColorsUtil> create(
      Provider<CalendarColorManager> calendarColorManagerProvider) {
    return new ColorsUtil_Factory(calendarColorManagerProvider);
  }
}
