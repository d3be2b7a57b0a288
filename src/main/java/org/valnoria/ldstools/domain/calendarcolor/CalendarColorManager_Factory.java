/*
 * A factory that yields CalendarColorManager objects. Each one is built from a DatabaseManager
 * fetched from the stored provider at the moment get runs.
 */
package org.valnoria.ldstools.domain.calendarcolor;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class CalendarColorManager_Factory implements Factory<CalendarColorManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public CalendarColorManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CalendarColorManager get() {
    // If the provider returns a different DatabaseManager over time, each new manager picks up
    // whichever one is current.
    return new CalendarColorManager(databaseManagerProvider.get());
  }

  public static Factory<CalendarColorManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new CalendarColorManager_Factory(databaseManagerProvider);
  }
}
