/*
 * Builds a GetCombinedUnitsGraphUiStateUseCase from the declaration repository provider. get()
 * reads the provider each time and returns a new use case, with nothing cached in the factory.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit;

import dagger.internal.Provider;

import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetCombinedUnitsGraphUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  public GetCombinedUnitsGraphUiStateUseCase_Factory(javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider) {
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new GetCombinedUnitsGraphUiStateUseCase(tithingDeclarationRepositoryProvider.get());
  }
}
