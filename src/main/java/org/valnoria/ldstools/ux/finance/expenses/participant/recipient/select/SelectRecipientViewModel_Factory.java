/*
 * Builds SelectRecipientViewModel instances for Dagger from three providers: the participants use
 * case, the expense repository and the SavedStateHandle. The constructor only stores the providers
 * and resolves nothing. Each get() call asks every provider for a value and passes the results to
 * newInstance, which calls the view model constructor. The static create() and newInstance let
 * callers build the factory, or the view model itself, without an existing factory.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.recipient.select;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.finance.participant.GetParticipantsUseCase;
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

public final class SelectRecipientViewModel_Factory implements Factory<SelectRecipientViewModel> {
  private final Provider<GetParticipantsUseCase> getParticipantsUseCaseProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelectRecipientViewModel_Factory(
      Provider<GetParticipantsUseCase> getParticipantsUseCaseProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getParticipantsUseCaseProvider = getParticipantsUseCaseProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelectRecipientViewModel get() {
    // Every call resolves all three providers again. Whether the same repository object comes back
    // each time depends on how that binding is scoped, not on this factory.
    return newInstance(getParticipantsUseCaseProvider.get(), expenseRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SelectRecipientViewModel_Factory create(
      Provider<GetParticipantsUseCase> getParticipantsUseCaseProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelectRecipientViewModel_Factory(getParticipantsUseCaseProvider, expenseRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * Skips the providers and passes the arguments straight through, in the same order as the
   * constructor's parameters.
   */
  public static SelectRecipientViewModel newInstance(GetParticipantsUseCase getParticipantsUseCase,
      ExpenseRepository expenseRepository, SavedStateHandle savedStateHandle) {
    return new SelectRecipientViewModel(getParticipantsUseCase, expenseRepository, savedStateHandle);
  }
}
