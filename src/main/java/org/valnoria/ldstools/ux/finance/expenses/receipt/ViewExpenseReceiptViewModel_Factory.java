/*
 * Builds ViewExpenseReceiptViewModel instances from an expense repository provider and a
 * SavedStateHandle provider. The providers are stored at construction. Each get() resolves both
 * providers and hands the results to newInstance, which calls the view model constructor.
 */
package org.valnoria.ldstools.ux.finance.expenses.receipt;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

public final class ViewExpenseReceiptViewModel_Factory implements Factory<ViewExpenseReceiptViewModel> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ViewExpenseReceiptViewModel_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ViewExpenseReceiptViewModel get() {
    // Repository first, then saved state. This order matches the parameters of newInstance and of
    // the constructor.
    return newInstance(expenseRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static ViewExpenseReceiptViewModel_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ViewExpenseReceiptViewModel_Factory(expenseRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Takes already resolved dependencies, so it can build a view model without going through
   * providers.
   */
  public static ViewExpenseReceiptViewModel newInstance(ExpenseRepository expenseRepository,
      SavedStateHandle savedStateHandle) {
    return new ViewExpenseReceiptViewModel(expenseRepository, savedStateHandle);
  }
}
