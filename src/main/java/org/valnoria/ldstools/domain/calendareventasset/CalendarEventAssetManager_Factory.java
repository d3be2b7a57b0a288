/*
 * Provides CalendarEventAssetManager objects. The static create method wraps a DatabaseManager
 * provider in this factory, and get then constructs a manager from that provider's current value.
 */
package org.valnoria.ldstools.domain.calendareventasset;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class CalendarEventAssetManager_Factory implements Factory<CalendarEventAssetManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public CalendarEventAssetManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public CalendarEventAssetManager get() {
    // No state is kept between calls, so repeated get calls return distinct managers.
    return new CalendarEventAssetManager(databaseManagerProvider.get());
  }

  public static Factory<CalendarEventAssetManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new CalendarEventAssetManager_Factory(databaseManagerProvider);
  }
}
