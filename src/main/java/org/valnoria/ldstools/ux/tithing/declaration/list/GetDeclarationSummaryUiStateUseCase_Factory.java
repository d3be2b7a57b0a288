/*
 * Combines the graph and table summary use cases into a GetDeclarationSummaryUiStateUseCase,
 * taking one of each from its provider whenever get() is called.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list;

import dagger.internal.Provider;

public final class GetDeclarationSummaryUiStateUseCase_Factory implements Provider {
  private javax.inject.Provider<GetDeclarationGraphSummaryUiStateUseCase> getDeclarationGraphSummaryUiStateProvider;

  private javax.inject.Provider<GetDeclarationTableSummaryUiStateUseCase> getDeclarationTableSummaryUiStateProvider;

  public GetDeclarationSummaryUiStateUseCase_Factory(javax.inject.Provider<GetDeclarationGraphSummaryUiStateUseCase> getDeclarationGraphSummaryUiStateProvider,
      javax.inject.Provider<GetDeclarationTableSummaryUiStateUseCase> getDeclarationTableSummaryUiStateProvider) {
    this.getDeclarationGraphSummaryUiStateProvider = getDeclarationGraphSummaryUiStateProvider;
    this.getDeclarationTableSummaryUiStateProvider = getDeclarationTableSummaryUiStateProvider;
  }

  @Override
  public final Object get() {
    // The graph provider is queried before the table provider, and both instances go to the
    // constructor in that order.
    return new GetDeclarationSummaryUiStateUseCase(getDeclarationGraphSummaryUiStateProvider.get(), getDeclarationTableSummaryUiStateProvider.get());
  }
}
