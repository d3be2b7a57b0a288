/*
 * Creates a GetMultiUnitTableSummaryUiStateUseCase from the declaration repository provider,
 * reading it on each get() and returning a fresh use case. It mirrors
 * GetDeclarationTableSummaryUiStateUseCase_Factory except for the type built.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit;

import dagger.internal.Provider;

import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetMultiUnitTableSummaryUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  public GetMultiUnitTableSummaryUiStateUseCase_Factory(javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider) {
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new GetMultiUnitTableSummaryUiStateUseCase(tithingDeclarationRepositoryProvider.get());
  }
}
