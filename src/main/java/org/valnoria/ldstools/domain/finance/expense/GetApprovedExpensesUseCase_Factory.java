/*
 * Produces GetApprovedExpensesUseCase objects for injection from two providers, one for
 * ExpenseRepository and one for GetIndividualPhotoRefUseCase. create() stores the providers
 * without resolving them, so dependencies are looked up only when get() runs. get() resolves both
 * in constructor order and hands them to newInstance, which calls the constructor directly. Code
 * that already holds the two dependencies can call newInstance itself.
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
public final class GetApprovedExpensesUseCase_Factory implements Factory<GetApprovedExpensesUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public GetApprovedExpensesUseCase_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public GetApprovedExpensesUseCase get() {
    // Each call resolves both providers again and builds a new use case; this factory keeps no
    // instance between calls.
    return newInstance(expenseRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static GetApprovedExpensesUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new GetApprovedExpensesUseCase_Factory(expenseRepositoryProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static GetApprovedExpensesUseCase newInstance(ExpenseRepository expenseRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    return new GetApprovedExpensesUseCase(expenseRepository, getIndividualPhotoRefUseCase);
  }
}
