/*
 * Dagger Factory producing SyncUnitSelectionViewModel_AssistedFactory instances. It keeps the two
 * repository providers and passes them, unresolved, to newInstance on every get(). No repository
 * is obtained until a view model is actually created.
 */
package org.valnoria.ldstools.ux.sync.unitselection;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.sync.SyncRepository;

public final class SyncUnitSelectionViewModel_AssistedFactory_Factory implements Factory<SyncUnitSelectionViewModel_AssistedFactory> {
  private final Provider<SyncRepository> syncRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  public SyncUnitSelectionViewModel_AssistedFactory_Factory(
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public SyncUnitSelectionViewModel_AssistedFactory get() {
    // Nothing is cached, so each call returns a new assisted factory that shares the same two
    // providers.
    return newInstance(syncRepositoryProvider, unitRepositoryProvider);
  }

  public static SyncUnitSelectionViewModel_AssistedFactory_Factory create(
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new SyncUnitSelectionViewModel_AssistedFactory_Factory(syncRepositoryProvider, unitRepositoryProvider);
  }

  /**
   * Passes providers rather than values, matching the assisted factory's constructor, which defers
   * each get() until create.
   */
  public static SyncUnitSelectionViewModel_AssistedFactory newInstance(
      Provider<SyncRepository> syncRepository, Provider<UnitRepository> unitRepository) {
    return new SyncUnitSelectionViewModel_AssistedFactory(syncRepository, unitRepository);
  }
}
