/*
 * Supplies GetExpenseTotalUseCase objects whose only dependency, an ExpenseRepository, comes from
 * a provider that is resolved lazily. create() wraps the provider, get() resolves it and calls
 * newInstance, and newInstance runs the constructor.
 */
package org.valnoria.ldstools.domain.finance.expense;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetExpenseTotalUseCase_Factory implements Factory<GetExpenseTotalUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  public GetExpenseTotalUseCase_Factory(Provider<ExpenseRepository> expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetExpenseTotalUseCase get() {
    // A new use case is returned on every call, since this factory caches nothing.
    return newInstance(expenseRepositoryProvider.get());
  }

  public static GetExpenseTotalUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new GetExpenseTotalUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetExpenseTotalUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetExpenseTotalUseCase(expenseRepository);
  }
}
