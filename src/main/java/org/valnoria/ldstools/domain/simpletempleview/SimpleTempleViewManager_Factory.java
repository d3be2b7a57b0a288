/*
 * Supplies SimpleTempleViewManager objects to the dagger graph, building each one around a
 * DatabaseManager that is pulled from the held provider at request time.
 */
package org.valnoria.ldstools.domain.simpletempleview;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class SimpleTempleViewManager_Factory implements Factory<SimpleTempleViewManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Keeps only the provider, which delays the database manager lookup until get() runs.
   */
  public SimpleTempleViewManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public SimpleTempleViewManager get() {
    // A new manager is created on every call, because this factory stores no result.
    return new SimpleTempleViewManager(databaseManagerProvider.get());
  }

  public static Factory<SimpleTempleViewManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static form of the constructor, typed as Factory.
    return new SimpleTempleViewManager_Factory(databaseManagerProvider);
  }
}
