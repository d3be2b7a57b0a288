/*
 * Builds a new DatabaseUtil on each get call from two stored providers: one for account prefs and
 * one for the database manager. Neither provider is read until get runs.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldstools.domain.DatabaseManager;

public final class DatabaseUtil_Factory implements Factory<DatabaseUtil> {
  private final Provider<LDSAccountPrefs> ldsAccountPrefsProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public DatabaseUtil_Factory(
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.ldsAccountPrefsProvider = ldsAccountPrefsProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public DatabaseUtil get() {
    // Values are passed positionally, account prefs first, matching the DatabaseUtil constructor's
    // parameter order.
    return new DatabaseUtil(ldsAccountPrefsProvider.get(), databaseManagerProvider.get());
  }

  public static Factory<DatabaseUtil> create(
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new DatabaseUtil_Factory(ldsAccountPrefsProvider, databaseManagerProvider);
  }
}
