/*
 * Builds a RecommendActivationUnitSelectionUseCase on demand: each get() asks the stored provider
 * for a BackdropUnitRepository and passes it to a new use case.
 */
package org.valnoria.ldstools.ux.templerecommend.activation.list;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.churchunit.BackdropUnitRepository;

public final class RecommendActivationUnitSelectionUseCase_Factory implements Provider {
  private javax.inject.Provider backdropUnitRepositoryProvider;

  public RecommendActivationUnitSelectionUseCase_Factory(javax.inject.Provider backdropUnitRepositoryProvider) {
    this.backdropUnitRepositoryProvider = backdropUnitRepositoryProvider;
  }

  @Override
  public final Object get() {
    // The provider is queried on every call, so this factory holds no repository between calls.
    return new RecommendActivationUnitSelectionUseCase(((BackdropUnitRepository) backdropUnitRepositoryProvider.get()));
  }
}
