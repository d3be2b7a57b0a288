/*
 * Builds RefreshExpensesViewModel instances for Dagger. get() takes an ExpenseRepository from the
 * single provider and passes it to newInstance, which runs the constructor.
 */
package org.valnoria.ldstools.ux.finance.expenses;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

public final class RefreshExpensesViewModel_Factory implements Factory<RefreshExpensesViewModel> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  public RefreshExpensesViewModel_Factory(Provider<ExpenseRepository> expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public RefreshExpensesViewModel get() {
    // Nothing is cached here, so every call yields a separate view model. Whether the repository
    // object is shared with other callers depends only on the provider.
    return newInstance(expenseRepositoryProvider.get());
  }

  public static RefreshExpensesViewModel_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new RefreshExpensesViewModel_Factory(expenseRepositoryProvider);
  }

  public static RefreshExpensesViewModel newInstance(ExpenseRepository expenseRepository) {
    return new RefreshExpensesViewModel(expenseRepository);
  }
}
