/*
 * Builds ApproveListViewModel instances for Dagger from five providers:
 * GetToApproveExpensesUseCase, ExpenseRepository, FormatLocalDateUseCase,
 * ExpenseUnitSelectionUseCase and Analytics. create() assembles the factory from those providers.
 * Each get() call asks every provider for a value and forwards the five values, in constructor
 * order, to newInstance, which runs the constructor. Callers that already hold all five
 * dependencies can call newInstance directly and skip the providers.
 */
package org.valnoria.ldstools.ux.finance.expenses.approve;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.date.FormatLocalDateUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetToApproveExpensesUseCase;
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;
import org.valnoria.ldstools.model.repository.finance.ExpenseUnitSelectionUseCase;

public final class ApproveListViewModel_Factory implements Factory<ApproveListViewModel> {
  /**
   * Providers are stored rather than values, so each dependency is resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<GetToApproveExpensesUseCase> getToApproveExpensesUseCaseProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider;

  private final Provider<ExpenseUnitSelectionUseCase> expenseUnitSelectionUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public ApproveListViewModel_Factory(
      Provider<GetToApproveExpensesUseCase> getToApproveExpensesUseCaseProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider,
      Provider<ExpenseUnitSelectionUseCase> expenseUnitSelectionUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.getToApproveExpensesUseCaseProvider = getToApproveExpensesUseCaseProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.formatLocalDateUseCaseProvider = formatLocalDateUseCaseProvider;
    this.expenseUnitSelectionUseCaseProvider = expenseUnitSelectionUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ApproveListViewModel get() {
    // Makes five provider lookups per call. If any provider throws, construction stops before the
    // view model exists, and no new instance is cached between calls.
    return newInstance(getToApproveExpensesUseCaseProvider.get(), expenseRepositoryProvider.get(), formatLocalDateUseCaseProvider.get(), expenseUnitSelectionUseCaseProvider.get(), analyticsProvider.get());
  }

  public static ApproveListViewModel_Factory create(
      Provider<GetToApproveExpensesUseCase> getToApproveExpensesUseCaseProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider,
      Provider<ExpenseUnitSelectionUseCase> expenseUnitSelectionUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new ApproveListViewModel_Factory(getToApproveExpensesUseCaseProvider, expenseRepositoryProvider, formatLocalDateUseCaseProvider, expenseUnitSelectionUseCaseProvider, analyticsProvider);
  }

  /**
   * Parameter order must follow the ApproveListViewModel constructor. All five parameter types
   * differ, so swapping two arguments would fail to compile rather than wire the wrong dependency.
   */
  public static ApproveListViewModel newInstance(
      GetToApproveExpensesUseCase getToApproveExpensesUseCase, ExpenseRepository expenseRepository,
      FormatLocalDateUseCase formatLocalDateUseCase,
      ExpenseUnitSelectionUseCase expenseUnitSelectionUseCase, Analytics analytics) {
    return new ApproveListViewModel(getToApproveExpensesUseCase, expenseRepository, formatLocalDateUseCase, expenseUnitSelectionUseCase, analytics);
  }
}
