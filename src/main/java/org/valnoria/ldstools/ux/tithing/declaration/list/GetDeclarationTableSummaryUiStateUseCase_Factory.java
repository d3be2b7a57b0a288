/*
 * Creates a GetDeclarationTableSummaryUiStateUseCase whose only dependency, the declaration
 * repository, is read from the stored provider on each get() call, yielding a new use case every
 * time.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list;

import dagger.internal.Provider;

import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository;

public final class GetDeclarationTableSummaryUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider;

  public GetDeclarationTableSummaryUiStateUseCase_Factory(javax.inject.Provider<TithingDeclarationRepository> tithingDeclarationRepositoryProvider) {
    this.tithingDeclarationRepositoryProvider = tithingDeclarationRepositoryProvider;
  }

  @Override
  public final Object get() {
    return new GetDeclarationTableSummaryUiStateUseCase(tithingDeclarationRepositoryProvider.get());
  }
}
