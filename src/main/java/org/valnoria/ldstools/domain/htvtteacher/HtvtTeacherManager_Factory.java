/*
 * Produces HtvtTeacherManager objects on demand for Dagger, each built around the DatabaseManager
 * that the stored provider returns when get is called.
 */
package org.valnoria.ldstools.domain.htvtteacher;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class HtvtTeacherManager_Factory implements Factory<HtvtTeacherManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  public HtvtTeacherManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public HtvtTeacherManager get() {
    // There is no caching, so two get calls give two separate managers.
    return new HtvtTeacherManager(databaseManagerProvider.get());
  }

  public static Factory<HtvtTeacherManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    return new HtvtTeacherManager_Factory(databaseManagerProvider);
  }
}
