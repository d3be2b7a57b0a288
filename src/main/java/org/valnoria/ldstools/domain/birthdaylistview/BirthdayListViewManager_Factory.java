/*
 * Produces BirthdayListViewManager objects for the dependency graph. Each get asks the stored
 * provider for a DatabaseManager and constructs a new manager with it.
 */
package org.valnoria.ldstools.domain.birthdaylistview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class BirthdayListViewManager_Factory implements Factory<BirthdayListViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public BirthdayListViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    // The provider is kept rather than a DatabaseManager itself, so the lookup waits until a
    // manager is actually requested.
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public BirthdayListViewManager get() {
    return new BirthdayListViewManager(databaseManagerProvider.get());
  }

  public static Factory<BirthdayListViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new BirthdayListViewManager_Factory(databaseManagerProvider);
  }
}
