/*
 * Supplies CalendarManager instances, building one per get call around the DatabaseManager
 * returned from the held provider.
 */
package org.valnoria.ldstools.domain.calendar;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class CalendarManager_Factory implements Factory<CalendarManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public CalendarManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CalendarManager get() {
    return new CalendarManager(databaseManagerProvider.get());
  }

  /**
   * Static entry point that wires a DatabaseManager provider into a factory. It has the same
   * effect as calling the constructor directly.
   */
  public static Factory<CalendarManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new CalendarManager_Factory(databaseManagerProvider);
  }
}
