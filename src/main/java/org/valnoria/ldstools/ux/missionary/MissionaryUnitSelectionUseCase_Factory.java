/*
 * Builds MissionaryUnitSelectionUseCase objects for Dagger. It keeps one Provider of
 * BackdropUnitRepository and asks it for a repository each time get() runs. newInstance lets a
 * caller that already holds a repository build the use case directly.
 */
package org.valnoria.ldstools.ux.missionary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository;

public final class MissionaryUnitSelectionUseCase_Factory implements Factory<MissionaryUnitSelectionUseCase> {
  private final Provider<BackdropUnitRepository> backdropUnitRepositoryProvider;

  public MissionaryUnitSelectionUseCase_Factory(
      Provider<BackdropUnitRepository> backdropUnitRepositoryProvider) {
    this.backdropUnitRepositoryProvider = backdropUnitRepositoryProvider;
  }

  @Override
  public MissionaryUnitSelectionUseCase get() {
    // Resolves the provider on every call, so each get() returns a new use case. Whether the
    // repository itself is shared depends on the provider's scope, not on this class.
    return newInstance(backdropUnitRepositoryProvider.get());
  }

  public static MissionaryUnitSelectionUseCase_Factory create(
      Provider<BackdropUnitRepository> backdropUnitRepositoryProvider) {
    return new MissionaryUnitSelectionUseCase_Factory(backdropUnitRepositoryProvider);
  }

  public static MissionaryUnitSelectionUseCase newInstance(
      BackdropUnitRepository backdropUnitRepository) {
    return new MissionaryUnitSelectionUseCase(backdropUnitRepository);
  }
}
