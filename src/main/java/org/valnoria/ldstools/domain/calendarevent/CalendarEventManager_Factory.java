/*
 * Builds CalendarEventManager instances for Dagger, passing the DatabaseManager from its provider
 * into the constructor. It makes one new manager per get call.
 */
package org.valnoria.ldstools.domain.calendarevent;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class CalendarEventManager_Factory implements Factory<CalendarEventManager> {
  /**
   * This field is held for the factory's lifetime and read only inside get.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public CalendarEventManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CalendarEventManager get() {
    return new CalendarEventManager(databaseManagerProvider.get());
  }

  public static Factory<CalendarEventManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new CalendarEventManager_Factory(databaseManagerProvider);
  }
}
