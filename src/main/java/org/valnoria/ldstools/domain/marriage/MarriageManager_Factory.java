/*
 * Builds MarriageManager instances for Dagger by pulling a DatabaseManager from the held provider
 * on each request.
 */
package org.valnoria.ldstools.domain.marriage;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MarriageManager_Factory implements Factory<MarriageManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MarriageManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MarriageManager get() {
    // Each call constructs a fresh MarriageManager; whether the DatabaseManager is shared depends
    // on how the provider was bound.
    return new MarriageManager(databaseManagerProvider.get());
  }

  public static Factory<MarriageManager> create(Provider<DatabaseManager> databaseManagerProvider) {
    return new MarriageManager_Factory(databaseManagerProvider);
  }
}
