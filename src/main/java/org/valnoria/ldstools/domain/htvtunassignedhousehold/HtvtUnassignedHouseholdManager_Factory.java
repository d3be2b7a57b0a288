/*
 * A Dagger factory that turns a DatabaseManager provider into HtvtUnassignedHouseholdManager
 * instances. The provider is kept as given and is queried only inside get, once for each manager
 * built.
 */
package org.valnoria.ldstools.domain.htvtunassignedhousehold;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class HtvtUnassignedHouseholdManager_Factory implements Factory<HtvtUnassignedHouseholdManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public HtvtUnassignedHouseholdManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public HtvtUnassignedHouseholdManager get() {
    // Returns a new manager on every call, and the factory keeps no reference to it afterwards.
    return new HtvtUnassignedHouseholdManager(databaseManagerProvider.get());
  }

  public static Factory<HtvtUnassignedHouseholdManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new HtvtUnassignedHouseholdManager_Factory(databaseManagerProvider);
  }
}
