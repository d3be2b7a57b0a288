/*
 * Assembles the top-level list use case. get() gathers the declaration list use case, the
 * declaration summary use case and the declaration repository from their providers and passes them
 * to GetTithingDeclarationListUiStateUseCase. The two use case types it takes are the ones
 * GetDeclarationListUiStateUseCase_Factory and GetDeclarationSummaryUiStateUseCase_Factory
 * construct.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list;

import dagger.internal.Provider;

import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetTithingDeclarationListUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<GetDeclarationListUiStateUseCase> getDeclarationListUiStateUseCaseProvider;

  private javax.inject.Provider<GetDeclarationSummaryUiStateUseCase> getDeclarationSummaryUiStateUseCaseProvider;

  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  public GetTithingDeclarationListUiStateUseCase_Factory(javax.inject.Provider<GetDeclarationListUiStateUseCase> getDeclarationListUiStateUseCaseProvider,
      javax.inject.Provider<GetDeclarationSummaryUiStateUseCase> getDeclarationSummaryUiStateUseCaseProvider,
      javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider) {
    this.getDeclarationListUiStateUseCaseProvider = getDeclarationListUiStateUseCaseProvider;
    this.getDeclarationSummaryUiStateUseCaseProvider = getDeclarationSummaryUiStateUseCaseProvider;
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Argument order matters: list use case, then summary use case, then repository.
    return new GetTithingDeclarationListUiStateUseCase(getDeclarationListUiStateUseCaseProvider.get(), getDeclarationSummaryUiStateUseCaseProvider.get(), tithingDeclarationRepositoryProvider.get());
  }
}
