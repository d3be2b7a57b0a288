/*
 * Makes GetExpensePayeeUseCase objects available to injection using providers for
 * ExpenseRepository and GetIndividualPhotoRefUseCase. Going through create() or the constructor
 * only saves the providers. Each get() pulls one value from each provider, repository first, and
 * builds the use case via newInstance. Other code can call that same static method with
 * dependencies it already has.
 */
package org.valnoria.ldstools.domain.finance.expense;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetExpensePayeeUseCase_Factory implements Factory<GetExpensePayeeUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public GetExpensePayeeUseCase_Factory(Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public GetExpensePayeeUseCase get() {
    // Because the providers are asked on each call, a provider that hands out new objects gives
    // each use case its own repository.
    return newInstance(expenseRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static GetExpensePayeeUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new GetExpensePayeeUseCase_Factory(expenseRepositoryProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static GetExpensePayeeUseCase newInstance(ExpenseRepository expenseRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    return new GetExpensePayeeUseCase(expenseRepository, getIndividualPhotoRefUseCase);
  }
}
