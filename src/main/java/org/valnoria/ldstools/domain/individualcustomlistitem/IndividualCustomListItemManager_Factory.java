/*
 * Creates IndividualCustomListItemManager objects for Dagger, handing each one the DatabaseManager
 * that the stored provider returns when get is called.
 */
package org.valnoria.ldstools.domain.individualcustomlistitem;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class IndividualCustomListItemManager_Factory implements Factory<IndividualCustomListItemManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public IndividualCustomListItemManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public IndividualCustomListItemManager get() {
    // Every call constructs a separate manager and asks the provider again.
    return new IndividualCustomListItemManager(databaseManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor, for use where the Factory interface type is expected.
   */
  public static Factory<IndividualCustomListItemManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new IndividualCustomListItemManager_Factory(databaseManagerProvider);
  }
}
