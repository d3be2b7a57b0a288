/*
 * Produces a GetRootTithingDeclarationRouteUseCase on each get(), passing it the
 * TithingDeclarationRepository obtained from the provider supplied at construction.
 */
package org.valnoria.ldstools.ux.tithing.declaration;

import dagger.internal.Provider;

import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetRootTithingDeclarationRouteUseCase_Factory implements Provider {
  private javax.inject.Provider tithingDeclarationRepositoryProvider;

  public GetRootTithingDeclarationRouteUseCase_Factory(javax.inject.Provider tithingDeclarationRepositoryProvider) {
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
  }

  @Override
  public final Object get() {
    // A fresh use case is built per call; how long the repository lives is decided by its
    // provider.
    return new GetRootTithingDeclarationRouteUseCase(((TithingDeclarationRepository) tithingDeclarationRepositoryProvider.get()));
  }
}
