/*
 * Builds ExpenseCategoriesViewModel objects for Dagger from three providers: the expense
 * repository, analytics and a SavedStateHandle. create() stores the providers in a new factory.
 * get() resolves them and passes the results to newInstance(), which calls the view model
 * constructor directly, so callers that already hold plain objects can skip the providers.
 */
package org.valnoria.ldstools.ux.finance.expenses.category;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

public final class ExpenseCategoriesViewModel_Factory implements Factory<ExpenseCategoriesViewModel> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory resolves no
   * dependencies.
   */
  public ExpenseCategoriesViewModel_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ExpenseCategoriesViewModel get() {
    // Each call asks every provider again and returns a new view model; nothing is cached between
    // calls.
    return newInstance(expenseRepositoryProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  public static ExpenseCategoriesViewModel_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ExpenseCategoriesViewModel_Factory(expenseRepositoryProvider, analyticsProvider, savedStateHandleProvider);
  }

  /**
   * The arguments follow the constructor's order: repository, then analytics, then saved state.
   */
  public static ExpenseCategoriesViewModel newInstance(ExpenseRepository expenseRepository,
      Analytics analytics, SavedStateHandle savedStateHandle) {
    return new ExpenseCategoriesViewModel(expenseRepository, analytics, savedStateHandle);
  }
}
