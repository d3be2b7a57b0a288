/*
 * Supplies BirthdayListViewModel objects to Dagger by holding four providers. On each get it draws
 * one value from each provider and hands them to newInstance, which invokes the view model
 * constructor. The birthday use case arrives through its own provider, so building a view model
 * also asks that provider for a use case each time.
 */
package org.valnoria.ldstools.ux.birthday;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;

public final class BirthdayListViewModel_Factory implements Factory<BirthdayListViewModel> {
  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  /**
   * A use case is requested only when get runs, not when the factory is built.
   */
  private final Provider<BirthdayListUseCase> birthdayListUseCaseProvider;

  public BirthdayListViewModel_Factory(
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<Application> applicationProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<BirthdayListUseCase> birthdayListUseCaseProvider) {
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.applicationProvider = applicationProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
    this.birthdayListUseCaseProvider = birthdayListUseCaseProvider;
  }

  @Override
  public BirthdayListViewModel get() {
    // Providers are queried in parameter order, menu util first and use case last, and a fresh
    // view model results from each call.
    return newInstance(actionableListItemsMenuUtilProvider.get(), applicationProvider.get(), reportUnitSelectionUseCaseProvider.get(), birthdayListUseCaseProvider.get());
  }

  public static BirthdayListViewModel_Factory create(
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<Application> applicationProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
      Provider<BirthdayListUseCase> birthdayListUseCaseProvider) {
    return new BirthdayListViewModel_Factory(actionableListItemsMenuUtilProvider, applicationProvider, reportUnitSelectionUseCaseProvider, birthdayListUseCaseProvider);
  }

  /**
   * Direct construction path for callers that already hold the four dependencies; parameter order
   * mirrors the constructor.
   */
  public static BirthdayListViewModel newInstance(
      ActionableListItemsMenuUtil actionableListItemsMenuUtil, Application application,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase,
      BirthdayListUseCase birthdayListUseCase) {
    return new BirthdayListViewModel(actionableListItemsMenuUtil, application, reportUnitSelectionUseCase, birthdayListUseCase);
  }
}
