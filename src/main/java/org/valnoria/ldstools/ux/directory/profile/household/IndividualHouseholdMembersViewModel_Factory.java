/*
 * Supplies IndividualHouseholdMembersViewModel to Dagger. It keeps one Provider for
 * GetIndividualHouseholdUiStateUseCase and one for SavedStateHandle; get() resolves both and
 * passes them to newInstance, which runs the view model constructor.
 */
package org.valnoria.ldstools.ux.directory.profile.household;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndividualHouseholdMembersViewModel_Factory implements Factory<IndividualHouseholdMembersViewModel> {
  private final Provider<GetIndividualHouseholdUiStateUseCase> getIndividualHouseholdUiStateUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public IndividualHouseholdMembersViewModel_Factory(
      Provider<GetIndividualHouseholdUiStateUseCase> getIndividualHouseholdUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getIndividualHouseholdUiStateUseCaseProvider = getIndividualHouseholdUiStateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IndividualHouseholdMembersViewModel get() {
    // The arguments go use case first and handle second, the opposite of
    // EditPhoneViewModel_Factory; newInstance and the constructor both expect this order.
    return newInstance(getIndividualHouseholdUiStateUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static IndividualHouseholdMembersViewModel_Factory create(
      Provider<GetIndividualHouseholdUiStateUseCase> getIndividualHouseholdUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IndividualHouseholdMembersViewModel_Factory(getIndividualHouseholdUiStateUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model without Providers, for a caller that already has a use case and a
   * SavedStateHandle.
   */
  public static IndividualHouseholdMembersViewModel newInstance(
      GetIndividualHouseholdUiStateUseCase getIndividualHouseholdUiStateUseCase,
      SavedStateHandle savedStateHandle) {
    return new IndividualHouseholdMembersViewModel(getIndividualHouseholdUiStateUseCase, savedStateHandle);
  }
}
