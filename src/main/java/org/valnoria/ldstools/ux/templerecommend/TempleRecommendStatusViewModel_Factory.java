/*
 * Builds TempleRecommendStatusViewModel instances for Dagger from a TempleRecommendStatusUseCase
 * and a ReportUnitSelectionUseCase. Unlike the other view model factories in these packages, it
 * takes no SavedStateHandle, so this path passes the view model nothing from saved state.
 * Providers are stored up front and resolved only when get runs.
 */
package org.valnoria.ldstools.ux.templerecommend;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;

public final class TempleRecommendStatusViewModel_Factory implements Factory<TempleRecommendStatusViewModel> {
  private final Provider<TempleRecommendStatusUseCase> templeRecommendStatusUseCaseProvider;

  /**
   * Source of the report unit selection use case handed to the view model alongside the status use
   * case.
   */
  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  public TempleRecommendStatusViewModel_Factory(
      Provider<TempleRecommendStatusUseCase> templeRecommendStatusUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    this.templeRecommendStatusUseCaseProvider = templeRecommendStatusUseCaseProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
  }

  @Override
  public TempleRecommendStatusViewModel get() {
    // Both providers are queried fresh on each call. The status use case goes in first, then the
    // unit selection use case.
    return newInstance(templeRecommendStatusUseCaseProvider.get(), reportUnitSelectionUseCaseProvider.get());
  }

  public static TempleRecommendStatusViewModel_Factory create(
      Provider<TempleRecommendStatusUseCase> templeRecommendStatusUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    return new TempleRecommendStatusViewModel_Factory(templeRecommendStatusUseCaseProvider, reportUnitSelectionUseCaseProvider);
  }

  /**
   * Direct construction path, with arguments in the same order as the view model constructor.
   */
  public static TempleRecommendStatusViewModel newInstance(
      TempleRecommendStatusUseCase templeRecommendStatusUseCase,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase) {
    return new TempleRecommendStatusViewModel(templeRecommendStatusUseCase, reportUnitSelectionUseCase);
  }
}
