/*
 * Makes GetRejectedExpensesUseCase objects for injection from a provider of ExpenseRepository and
 * one of GetIndividualPhotoRefUseCase. Storing the providers rather than their values postpones
 * dependency lookup until get(). There both are resolved, repository first, and passed to
 * newInstance, which calls the constructor. newInstance also serves callers that already have both
 * objects.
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
public final class GetRejectedExpensesUseCase_Factory implements Factory<GetRejectedExpensesUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  // Neither provider is checked for null here; a null one throws NullPointerException from get().
  public GetRejectedExpensesUseCase_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public GetRejectedExpensesUseCase get() {
    // No result is cached, so repeated calls construct separate use cases.
    return newInstance(expenseRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static GetRejectedExpensesUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new GetRejectedExpensesUseCase_Factory(expenseRepositoryProvider, getIndividualPhotoRefUseCaseProvider);
  }

  public static GetRejectedExpensesUseCase newInstance(ExpenseRepository expenseRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    return new GetRejectedExpensesUseCase(expenseRepository, getIndividualPhotoRefUseCase);
  }
}
