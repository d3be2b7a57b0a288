/*
 * Hands out MembersWithoutCallingsViewManager objects, each constructed with the DatabaseManager
 * the stored provider yields at the moment get is called.
 */
package org.valnoria.ldstools.domain.memberswithoutcallingsview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MembersWithoutCallingsViewManager_Factory
    implements Factory<MembersWithoutCallingsViewManager> {
  /**
   * Final and set once in the constructor, so the factory always draws from the same provider.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MembersWithoutCallingsViewManager_Factory(
      Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MembersWithoutCallingsViewManager get() {
    // Nothing is cached; two calls give two distinct managers.
    return new MembersWithoutCallingsViewManager(databaseManagerProvider.get());
  }

  public static Factory<MembersWithoutCallingsViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new MembersWithoutCallingsViewManager_Factory(databaseManagerProvider);
  }
}
