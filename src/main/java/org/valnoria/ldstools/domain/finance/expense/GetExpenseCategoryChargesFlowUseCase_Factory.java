/*
 * Supplies GetExpenseCategoryChargesFlowUseCase objects for dependency injection. It holds a
 * provider for ExpenseRepository and one for GetIndividualPhotoRefUseCase, leaving both unresolved
 * until get() is called. get() then obtains one value from each and passes them to newInstance,
 * which runs the use case's constructor. Callers that already hold both dependencies can call
 * newInstance themselves and skip the providers.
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
public final class GetExpenseCategoryChargesFlowUseCase_Factory implements Factory<GetExpenseCategoryChargesFlowUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public GetExpenseCategoryChargesFlowUseCase_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public GetExpenseCategoryChargesFlowUseCase get() {
    // No instance is kept between calls, so every get() constructs a fresh use case; if either
    // provider throws, nothing is built.
    return newInstance(expenseRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static GetExpenseCategoryChargesFlowUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new GetExpenseCategoryChargesFlowUseCase_Factory(expenseRepositoryProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static GetExpenseCategoryChargesFlowUseCase newInstance(
      ExpenseRepository expenseRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    return new GetExpenseCategoryChargesFlowUseCase(expenseRepository, getIndividualPhotoRefUseCase);
  }
}
