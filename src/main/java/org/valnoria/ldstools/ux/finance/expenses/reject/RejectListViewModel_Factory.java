/*
 * Builds RejectListViewModel instances from three providers: the rejected expenses use case, the
 * expense unit selection use case and the local date formatting use case. The constructor stores
 * the providers without resolving them. get() resolves each one and passes the values to
 * newInstance in constructor order. create() wraps a set of providers in a new factory.
 * newInstance builds the view model directly from resolved dependencies.
 */
package org.valnoria.ldstools.ux.finance.expenses.reject;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.date.FormatLocalDateUseCase;
import org.valnoria.ldstools.domain.finance.expense.GetRejectedExpensesUseCase;
import org.valnoria.ldstools.model.repository.finance.ExpenseUnitSelectionUseCase;

public final class RejectListViewModel_Factory implements Factory<RejectListViewModel> {
  private final Provider<GetRejectedExpensesUseCase> getRejectedExpensesUseCaseProvider;

  private final Provider<ExpenseUnitSelectionUseCase> expenseUnitSelectionUseCaseProvider;

  private final Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider;

  public RejectListViewModel_Factory(
      Provider<GetRejectedExpensesUseCase> getRejectedExpensesUseCaseProvider,
      Provider<ExpenseUnitSelectionUseCase> expenseUnitSelectionUseCaseProvider,
      Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider) {
    this.getRejectedExpensesUseCaseProvider = getRejectedExpensesUseCaseProvider;
    this.expenseUnitSelectionUseCaseProvider = expenseUnitSelectionUseCaseProvider;
    this.formatLocalDateUseCaseProvider = formatLocalDateUseCaseProvider;
  }

  @Override
  public RejectListViewModel get() {
    // Resolves all three providers on every call, so each view model receives whatever the
    // bindings hand out at that moment. Argument order must match newInstance: rejected expenses,
    // unit selection, then date formatting.
    return newInstance(getRejectedExpensesUseCaseProvider.get(), expenseUnitSelectionUseCaseProvider.get(), formatLocalDateUseCaseProvider.get());
  }

  public static RejectListViewModel_Factory create(
      Provider<GetRejectedExpensesUseCase> getRejectedExpensesUseCaseProvider,
      Provider<ExpenseUnitSelectionUseCase> expenseUnitSelectionUseCaseProvider,
      Provider<FormatLocalDateUseCase> formatLocalDateUseCaseProvider) {
    return new RejectListViewModel_Factory(getRejectedExpensesUseCaseProvider, expenseUnitSelectionUseCaseProvider, formatLocalDateUseCaseProvider);
  }

  /**
   * Passes its arguments unchanged to the RejectListViewModel constructor, with no provider
   * lookup.
   */
  public static RejectListViewModel newInstance(GetRejectedExpensesUseCase getRejectedExpensesUseCase,
      ExpenseUnitSelectionUseCase expenseUnitSelectionUseCase,
      FormatLocalDateUseCase formatLocalDateUseCase) {
    return new RejectListViewModel(getRejectedExpensesUseCase, expenseUnitSelectionUseCase, formatLocalDateUseCase);
  }
}
