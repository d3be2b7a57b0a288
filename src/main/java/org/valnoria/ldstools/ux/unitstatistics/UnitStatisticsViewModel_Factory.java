/*
 * Builds UnitStatisticsViewModel instances for Dagger from five providers: a menu helper, the
 * detail and list use cases, a report unit selection use case and the statistics repository. The
 * constructor stores the providers. get resolves each one in constructor order and passes the
 * results to newInstance, which calls the view model constructor. The view model gets the
 * repository directly, and the detail and list use cases take one through their own providers.
 * Whether all of them share a single instance therefore depends on how that binding is scoped.
 */
package org.valnoria.ldstools.ux.unitstatistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;
import org.valnoria.ldstools.model.repository.report.UnitStatisticsRepository;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;

public final class UnitStatisticsViewModel_Factory implements Factory<UnitStatisticsViewModel> {
  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private final Provider<UnitStatisticsDetailUseCase> unitStatisticsDetailUseCaseProvider;

  private final Provider<UnitStatisticsListUseCase> unitStatisticsListUseCaseProvider;

  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  private final Provider<UnitStatisticsRepository> unitStatisticsRepositoryProvider;

  public UnitStatisticsViewModel_Factory(
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<UnitStatisticsDetailUseCase> unitStatisticsDetailUseCaseProvider,
      Provider<UnitStatisticsListUseCase> unitStatisticsListUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<UnitStatisticsRepository> unitStatisticsRepositoryProvider) {
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.unitStatisticsDetailUseCaseProvider = unitStatisticsDetailUseCaseProvider;
    this.unitStatisticsListUseCaseProvider = unitStatisticsListUseCaseProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
    this.unitStatisticsRepositoryProvider = unitStatisticsRepositoryProvider;
  }

  @Override
  public UnitStatisticsViewModel get() {
    // Each call resolves every provider again, including both use case providers, so each view
    // model gets its own use case objects unless those bindings are scoped. All five values are
    // obtained before the constructor runs, so an exception from any provider means no view model
    // is built.
    return newInstance(actionableListItemsMenuUtilProvider.get(), unitStatisticsDetailUseCaseProvider.get(), unitStatisticsListUseCaseProvider.get(), reportUnitSelectionUseCaseProvider.get(), unitStatisticsRepositoryProvider.get());
  }

  public static UnitStatisticsViewModel_Factory create(
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<UnitStatisticsDetailUseCase> unitStatisticsDetailUseCaseProvider,
      Provider<UnitStatisticsListUseCase> unitStatisticsListUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<UnitStatisticsRepository> unitStatisticsRepositoryProvider) {
    return new UnitStatisticsViewModel_Factory(actionableListItemsMenuUtilProvider, unitStatisticsDetailUseCaseProvider, unitStatisticsListUseCaseProvider, reportUnitSelectionUseCaseProvider, unitStatisticsRepositoryProvider);
  }

  /**
   * The argument order matches the view model constructor. All five parameter types differ, so a
   * reordering breaks compilation instead of miswiring a dependency.
   */
  public static UnitStatisticsViewModel newInstance(
      ActionableListItemsMenuUtil actionableListItemsMenuUtil,
      UnitStatisticsDetailUseCase unitStatisticsDetailUseCase,
      UnitStatisticsListUseCase unitStatisticsListUseCase,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase,
      UnitStatisticsRepository unitStatisticsRepository) {
    return new UnitStatisticsViewModel(actionableListItemsMenuUtil, unitStatisticsDetailUseCase, unitStatisticsListUseCase, reportUnitSelectionUseCase, unitStatisticsRepository);
  }
}
