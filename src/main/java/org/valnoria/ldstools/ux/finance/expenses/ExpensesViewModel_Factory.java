/*
 * Builds ExpensesViewModel instances for Dagger from a single ExpenseRepository provider. get()
 * asks the provider for a repository and hands it to newInstance, which calls the constructor.
 */
package org.valnoria.ldstools.ux.finance.expenses;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

public final class ExpensesViewModel_Factory implements Factory<ExpensesViewModel> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  public ExpensesViewModel_Factory(Provider<ExpenseRepository> expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public ExpensesViewModel get() {
    // Builds a new view model on each call; whether the repository object is shared depends only
    // on the provider's scope.
    return newInstance(expenseRepositoryProvider.get());
  }

  public static ExpensesViewModel_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new ExpensesViewModel_Factory(expenseRepositoryProvider);
  }

  public static ExpensesViewModel newInstance(ExpenseRepository expenseRepository) {
    return new ExpensesViewModel(expenseRepository);
  }
}
