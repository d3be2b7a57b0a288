/*
 * Produces GetToApproveExpensesUseCase objects from two providers, one for ExpenseRepository and
 * one for GetIndividualPhotoRefUseCase. create() and the constructor just keep the providers. Each
 * get() resolves them in constructor order and passes the values to newInstance, which runs the
 * constructor and can be called directly with ready-made dependencies.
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
public final class GetToApproveExpensesUseCase_Factory implements Factory<GetToApproveExpensesUseCase> {
  // The provider is held unresolved, so its value is looked up afresh on every get().
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public GetToApproveExpensesUseCase_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public GetToApproveExpensesUseCase get() {
    // If the first provider throws, the second is never asked and no use case is built; otherwise
    // a new one is returned each time.
    return newInstance(expenseRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static GetToApproveExpensesUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new GetToApproveExpensesUseCase_Factory(expenseRepositoryProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static GetToApproveExpensesUseCase newInstance(ExpenseRepository expenseRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    return new GetToApproveExpensesUseCase(expenseRepository, getIndividualPhotoRefUseCase);
  }
}
