/*
 * Builds TithingDeclarationUnitSelectionUseCase for Dagger from one BackdropUnitRepository
 * provider. The provider is stored at construction and resolved only in get(), which passes the
 * repository through newInstance() and returns a new use case each call.
 */
package org.valnoria.ldstools.model.repository.finance;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository;

public final class TithingDeclarationUnitSelectionUseCase_Factory implements Provider<TithingDeclarationUnitSelectionUseCase> {
  private final javax.inject.Provider<BackdropUnitRepository> backdropUnitRepositoryProvider;

  public TithingDeclarationUnitSelectionUseCase_Factory(
      javax.inject.Provider<BackdropUnitRepository> backdropUnitRepositoryProvider) {
    this.backdropUnitRepositoryProvider = backdropUnitRepositoryProvider;
  }

  @Override
  public TithingDeclarationUnitSelectionUseCase get() {
    return newInstance(backdropUnitRepositoryProvider.get());
  }

  /**
   * Direct construction from a repository already in hand, skipping the provider.
   */
  public static TithingDeclarationUnitSelectionUseCase newInstance(
      BackdropUnitRepository backdropUnitRepository) {
    return new TithingDeclarationUnitSelectionUseCase(backdropUnitRepository);
  }
}
