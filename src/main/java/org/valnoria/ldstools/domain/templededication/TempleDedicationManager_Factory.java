/*
 * Provides TempleDedicationManager instances for dagger injection, each wrapping the
 * DatabaseManager that the stored provider supplies when get() is invoked.
 */
package org.valnoria.ldstools.domain.templededication;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;

public final class TempleDedicationManager_Factory implements Factory<TempleDedicationManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * The provider is held rather than resolved, so the lookup waits until a manager is requested.
   */
  public TempleDedicationManager_Factory(Provider<DatabaseManager> databaseManagerProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public TempleDedicationManager get() {
    // Constructs a new manager per call, because no instance is kept between calls.
    return new TempleDedicationManager(databaseManagerProvider.get());
  }

  public static Factory<TempleDedicationManager> create(
      Provider<DatabaseManager> databaseManagerProvider) {
    // Static counterpart of the constructor, typed as Factory.
    return new TempleDedicationManager_Factory(databaseManagerProvider);
  }
}
