/*
 * A Dagger factory for HtvtPotentialTeacherViewManager that keeps only a DatabaseManager provider.
 * get builds the manager from whatever that provider returns at call time.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacherview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class HtvtPotentialTeacherViewManager_Factory implements Factory<HtvtPotentialTeacherViewManager> {
  /**
   * A provider is held instead of a resolved DatabaseManager, so the dependency is fetched once
   * per get call.
   */
  private final Provider<DatabaseManager> databaseManagerProvider;

  public HtvtPotentialTeacherViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public HtvtPotentialTeacherViewManager get() {
    return new HtvtPotentialTeacherViewManager(databaseManagerProvider.get());
  }

  /**
   * Wraps the provider in a new factory without calling it.
   */
  public static Factory<HtvtPotentialTeacherViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new HtvtPotentialTeacherViewManager_Factory(databaseManagerProvider);
  }
}
