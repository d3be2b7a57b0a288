/*
 * Creates MembersMovedInViewManager objects on demand, wiring in the DatabaseManager that the held
 * provider returns.
 */
package org.valnoria.ldstools.domain.membersmovedinview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class MembersMovedInViewManager_Factory implements Factory<MembersMovedInViewManager> {
  /**
   * Stored rather than resolved at once, so no DatabaseManager is requested until the first get
   * call.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public MembersMovedInViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public MembersMovedInViewManager get() {
    return new MembersMovedInViewManager(databaseManagerProvider.get());
  }

  public static Factory<MembersMovedInViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static entry point that matches calling the constructor, but returns the factory typed as
    // Factory.
    return new MembersMovedInViewManager_Factory(databaseManagerProvider);
  }
}
