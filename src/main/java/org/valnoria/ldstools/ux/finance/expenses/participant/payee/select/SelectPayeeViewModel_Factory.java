/*
 * Builds SelectPayeeViewModel instances for Dagger from four Providers: the participants use case,
 * the expense and unit repositories, and the saved state handle. create wraps the providers. get
 * calls each one once, in constructor order, and hands the values to newInstance, the only place
 * the constructor is called. Apart from the four final provider references the factory keeps no
 * state, so each get yields a new view model.
 */
package org.valnoria.ldstools.ux.finance.expenses.participant.payee.select;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.finance.participant.GetParticipantsUseCase;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository;

public final class SelectPayeeViewModel_Factory implements Factory<SelectPayeeViewModel> {
  private final Provider<GetParticipantsUseCase> getParticipantsUseCaseProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Only stores the providers, and nothing is resolved yet.
   */
  public SelectPayeeViewModel_Factory(
      Provider<GetParticipantsUseCase> getParticipantsUseCaseProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getParticipantsUseCaseProvider = getParticipantsUseCaseProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * The providers are queried on every call, so whether a dependency is shared depends on its own
   * binding.
   */
  @Override
  public SelectPayeeViewModel get() {
    return newInstance(getParticipantsUseCaseProvider.get(), expenseRepositoryProvider.get(), unitRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static SelectPayeeViewModel_Factory create(
      Provider<GetParticipantsUseCase> getParticipantsUseCaseProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelectPayeeViewModel_Factory(getParticipantsUseCaseProvider, expenseRepositoryProvider, unitRepositoryProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order mirrors the view model constructor and must change along with it.
   */
  public static SelectPayeeViewModel newInstance(GetParticipantsUseCase getParticipantsUseCase,
      ExpenseRepository expenseRepository, UnitRepository unitRepository,
      SavedStateHandle savedStateHandle) {
    return new SelectPayeeViewModel(getParticipantsUseCase, expenseRepository, unitRepository, savedStateHandle);
  }
}
