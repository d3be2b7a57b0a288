/*
 * Supplies HtvtUnassignedHouseholdViewManager instances to Dagger. The DatabaseManager dependency
 * is resolved through the stored provider at each get rather than at construction.
 */
package org.valnoria.ldstools.domain.htvtunassignedhouseholdview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class HtvtUnassignedHouseholdViewManager_Factory implements Factory<HtvtUnassignedHouseholdViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public HtvtUnassignedHouseholdViewManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Only the provider reference is stored; calling get on it here would fix one DatabaseManager
    // for the factory's whole lifetime.
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public HtvtUnassignedHouseholdViewManager get() {
    return new HtvtUnassignedHouseholdViewManager(databaseManagerProvider.get());
  }

  /**
   * The static form of the constructor, returned as the Factory interface type.
   */
  public static Factory<HtvtUnassignedHouseholdViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new HtvtUnassignedHouseholdViewManager_Factory(databaseManagerProvider);
  }
}
