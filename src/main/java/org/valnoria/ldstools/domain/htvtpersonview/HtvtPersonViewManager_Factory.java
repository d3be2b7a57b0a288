/*
 * Supplies HtvtPersonViewManager objects to Dagger. It pulls a DatabaseManager from the injected
 * provider at the moment get runs and hands it to the constructor.
 */
package org.valnoria.ldstools.domain.htvtpersonview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class HtvtPersonViewManager_Factory implements Factory<HtvtPersonViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public HtvtPersonViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public HtvtPersonViewManager get() {
    return new HtvtPersonViewManager(databaseManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor: it stores the provider without calling it, so no
   * DatabaseManager is requested until get.
   */
  public static Factory<HtvtPersonViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new HtvtPersonViewManager_Factory(databaseManagerProvider);
  }
}
