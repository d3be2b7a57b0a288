/*
 * Builds SummaryListViewModel objects through Dagger's Factory interface. The constructor only
 * stores four Provider handles. Each get() call then pulls one value from every provider and
 * passes them, in a fixed order, to newInstance, which runs the view model constructor. create is
 * the static way to wrap a set of providers, and newInstance can be called directly when the four
 * use cases are already at hand.
 */
package org.valnoria.ldstools.ux.finance.expenses.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.date.FormatLocalDateUseCase;
import org.valnoria.ldstools.domain.date.FormatYearMonthUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetApprovedExpensesUseCase;
import org.valnoria.ldstools.model.repository.finance.ExpenseUnitSelectionUseCase;

public final class SummaryListViewModel_Factory implements Factory<SummaryListViewModel> {
  /**
   * Providers are kept instead of use case objects, so no dependency is resolved until get() runs.
   */
  private final Provider<GetApprovedExpensesUseCase> getApprovedExpensesUseCaseProvider;

  private final Provider<ExpenseUnitSelectionUseCase> expenseUnitSelectionUseCaseProvider;

  private final Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider;

  private final Provider<FormatYearMonthUseCase> formatYearMonthUseCaseProvider;

  public SummaryListViewModel_Factory(
      Provider<GetApprovedExpensesUseCase> getApprovedExpensesUseCaseProvider,
      Provider<ExpenseUnitSelectionUseCase> expenseUnitSelectionUseCaseProvider,
      Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider,
      Provider<FormatYearMonthUseCase> formatYearMonthUseCaseProvider) {
    this.getApprovedExpensesUseCaseProvider = getApprovedExpensesUseCaseProvider;
    this.expenseUnitSelectionUseCaseProvider = expenseUnitSelectionUseCaseProvider;
    this.formatLocalDateUseCaseProvider = formatLocalDateUseCaseProvider;
    this.formatYearMonthUseCaseProvider = formatYearMonthUseCaseProvider;
  }

  @Override
  public SummaryListViewModel get() {
    // Every call asks all four providers again, so whether two view models share a use case
    // depends on how each provider is scoped. The argument order must match the
    // SummaryListViewModel constructor.
    return newInstance(getApprovedExpensesUseCaseProvider.get(), expenseUnitSelectionUseCaseProvider.get(), formatLocalDateUseCaseProvider.get(), formatYearMonthUseCaseProvider.get());
  }

  public static SummaryListViewModel_Factory create(
      Provider<GetApprovedExpensesUseCase> getApprovedExpensesUseCaseProvider,
      Provider<ExpenseUnitSelectionUseCase> expenseUnitSelectionUseCaseProvider,
      Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider,
      Provider<FormatYearMonthUseCase> formatYearMonthUseCaseProvider) {
    // A new factory is returned on each call. It holds no state beyond the four providers passed
    // in.
    return new SummaryListViewModel_Factory(getApprovedExpensesUseCaseProvider, expenseUnitSelectionUseCaseProvider, formatLocalDateUseCaseProvider, formatYearMonthUseCaseProvider);
  }

  public static SummaryListViewModel newInstance(
      GetApprovedExpensesUseCase getApprovedExpensesUseCase,
      ExpenseUnitSelectionUseCase expenseUnitSelectionUseCase,
      FormatLocalDateUseCase formatLocalDateUseCase, FormatYearMonthUseCase formatYearMonthUseCase) {
    // No null checks are made here; the arguments go straight to the constructor.
    return new SummaryListViewModel(getApprovedExpensesUseCase, expenseUnitSelectionUseCase, formatLocalDateUseCase, formatYearMonthUseCase);
  }
}
