/*
 * Builds HtvtPersonManager objects for Dagger by asking the stored DatabaseManager provider for a
 * value on every get and passing it to the manager's constructor.
 */
package org.valnoria.ldstools.domain.htvtperson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class HtvtPersonManager_Factory implements Factory<HtvtPersonManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public HtvtPersonManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public HtvtPersonManager get() {
    // Each call constructs a separate manager, and nothing is cached in this factory.
    return new HtvtPersonManager(databaseManagerProvider.get());
  }

  public static Factory<HtvtPersonManager> create(Provider<DatabaseManager> databaseManagerProvider) {
    return new HtvtPersonManager_Factory(databaseManagerProvider);
  }
}
