/*
 * Builds a MissionaryUnitSelectionUseCase from one provider that yields a BackdropUnitRepository.
 */
package org.valnoria.ldstools.ux.missionary.list;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository;

public final class MissionaryUnitSelectionUseCase_Factory implements Provider {
  private javax.inject.Provider backdropUnitRepositoryProvider;

  public MissionaryUnitSelectionUseCase_Factory(javax.inject.Provider backdropUnitRepositoryProvider) {
    this.backdropUnitRepositoryProvider = backdropUnitRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Reads the provider on every call, so each get returns a new use case built from its current
    // value.
    return new MissionaryUnitSelectionUseCase((BackdropUnitRepository) backdropUnitRepositoryProvider.get());
  }
}
