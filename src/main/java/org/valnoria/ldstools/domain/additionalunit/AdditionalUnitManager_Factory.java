/*
 * A Dagger factory that turns a DatabaseManager provider into AdditionalUnitManager objects. It
 * calls the provider once per get and passes the result to the constructor.
 */
package org.valnoria.ldstools.domain.additionalunit;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class AdditionalUnitManager_Factory implements Factory<AdditionalUnitManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public AdditionalUnitManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AdditionalUnitManager get() {
    // Constructor injection is the only wiring here, and no fields are set afterward.
    return new AdditionalUnitManager(databaseManagerProvider.get());
  }

  public static Factory<AdditionalUnitManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AdditionalUnitManager_Factory(databaseManagerProvider);
  }
}
