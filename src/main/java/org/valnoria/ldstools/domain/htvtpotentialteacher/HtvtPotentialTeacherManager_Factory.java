/*
 * Creates HtvtPotentialTeacherManager objects for Dagger. The DatabaseManager lookup waits until
 * each get call instead of happening when the factory itself is built.
 */
package org.valnoria.ldstools.domain.htvtpotentialteacher;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class HtvtPotentialTeacherManager_Factory implements Factory<HtvtPotentialTeacherManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public HtvtPotentialTeacherManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public HtvtPotentialTeacherManager get() {
    // Each call yields a distinct manager. The provider is queried again every time, so whether
    // managers share one DatabaseManager depends on what the provider returns.
    return new HtvtPotentialTeacherManager(databaseManagerProvider.get());
  }

  public static Factory<HtvtPotentialTeacherManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new HtvtPotentialTeacherManager_Factory(databaseManagerProvider);
  }
}
