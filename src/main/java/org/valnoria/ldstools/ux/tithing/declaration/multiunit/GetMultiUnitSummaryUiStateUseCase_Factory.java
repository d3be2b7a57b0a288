/*
 * Joins the combined-units graph use case and the multi-unit table use case into a
 * GetMultiUnitSummaryUiStateUseCase. It has the same two-provider shape as the single-unit
 * GetDeclarationSummaryUiStateUseCase_Factory.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit;

import dagger.internal.Provider;

public final class GetMultiUnitSummaryUiStateUseCase_Factory implements Provider {
  /**
   * Supplies the first constructor argument in get(); the table summary provider below supplies
   * the second.
   */
  private javax.inject.Provider<GetCombinedUnitsGraphUiStateUseCase> getDeclarationCombinedUnitsGraphUiStateUseCaseProvider;

  private javax.inject.Provider<GetMultiUnitTableSummaryUiStateUseCase> getMultiUnitTableSummaryUiStateUseCaseProvider;

  public GetMultiUnitSummaryUiStateUseCase_Factory(javax.inject.Provider<GetCombinedUnitsGraphUiStateUseCase> getDeclarationCombinedUnitsGraphUiStateUseCaseProvider,
      javax.inject.Provider<GetMultiUnitTableSummaryUiStateUseCase> getMultiUnitTableSummaryUiStateUseCaseProvider) {
    this.getDeclarationCombinedUnitsGraphUiStateUseCaseProvider = getDeclarationCombinedUnitsGraphUiStateUseCaseProvider;
    this.getMultiUnitTableSummaryUiStateUseCaseProvider = getMultiUnitTableSummaryUiStateUseCaseProvider;
  }

  @Override
  public final Object get() {
    return new GetMultiUnitSummaryUiStateUseCase(getDeclarationCombinedUnitsGraphUiStateUseCaseProvider.get(), getMultiUnitTableSummaryUiStateUseCaseProvider.get());
  }
}
