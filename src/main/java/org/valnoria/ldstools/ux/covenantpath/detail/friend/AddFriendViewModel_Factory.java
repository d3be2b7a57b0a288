/*
 * Creates AddFriendViewModel from an inside-stake use case, a friend unit selection use case and a
 * SavedStateHandle. The three providers passed at construction are kept in final fields. get()
 * asks each for one value and hands them to newInstance, which calls the view model's constructor.
 * create() is a static alternative to the constructor with the same argument order.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.CovenantPathFriendUnitSelectionUseCase;

public final class AddFriendViewModel_Factory implements Factory<AddFriendViewModel> {
  private final Provider<InsideStakeUseCase> insideStakeUseCaseProvider;

  private final Provider<CovenantPathFriendUnitSelectionUseCase> covenantPathFriendUnitSelectionUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AddFriendViewModel_Factory(Provider<InsideStakeUseCase> insideStakeUseCaseProvider,
      Provider<CovenantPathFriendUnitSelectionUseCase> covenantPathFriendUnitSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.insideStakeUseCaseProvider = insideStakeUseCaseProvider;
    this.covenantPathFriendUnitSelectionUseCaseProvider = covenantPathFriendUnitSelectionUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AddFriendViewModel get() {
    // Each call builds a new view model. The providers are queried left to right, so any side
    // effects of their get() run in that order, and an exception from one stops the rest.
    return newInstance(insideStakeUseCaseProvider.get(), covenantPathFriendUnitSelectionUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static AddFriendViewModel_Factory create(
      Provider<InsideStakeUseCase> insideStakeUseCaseProvider,
      Provider<CovenantPathFriendUnitSelectionUseCase> covenantPathFriendUnitSelectionUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AddFriendViewModel_Factory(insideStakeUseCaseProvider, covenantPathFriendUnitSelectionUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Argument order must match the AddFriendViewModel constructor: inside-stake use case, then unit
   * selection use case, then saved state.
   */
  public static AddFriendViewModel newInstance(InsideStakeUseCase insideStakeUseCase,
      CovenantPathFriendUnitSelectionUseCase covenantPathFriendUnitSelectionUseCase,
      SavedStateHandle savedStateHandle) {
    return new AddFriendViewModel(insideStakeUseCase, covenantPathFriendUnitSelectionUseCase, savedStateHandle);
  }
}
