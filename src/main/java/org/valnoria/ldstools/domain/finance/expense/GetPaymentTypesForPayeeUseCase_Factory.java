/*
 * Supplies GetPaymentTypesForPayeeUseCase objects built around an ExpenseRepository taken from a
 * provider. The constructor and create() store the provider. get() resolves it on each call and
 * passes the result to newInstance, which runs the constructor.
 */
package org.valnoria.ldstools.domain.finance.expense;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPaymentTypesForPayeeUseCase_Factory implements Factory<GetPaymentTypesForPayeeUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  public GetPaymentTypesForPayeeUseCase_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
  }

  @Override
  public GetPaymentTypesForPayeeUseCase get() {
    // Every call yields a new use case, as no instance is kept here.
    return newInstance(expenseRepositoryProvider.get());
  }

  public static GetPaymentTypesForPayeeUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider) {
    return new GetPaymentTypesForPayeeUseCase_Factory(expenseRepositoryProvider);
  }

  public static GetPaymentTypesForPayeeUseCase newInstance(ExpenseRepository expenseRepository) {
    return new GetPaymentTypesForPayeeUseCase(expenseRepository);
  }
}
