/*
 * Creates IndividualProfileViewModel objects. Each time get() runs, it takes an
 * IndividualProfileUseCase and a SavedStateHandle from their providers and passes both to the
 * ViewModel constructor. create() and the constructor only store the two providers. newInstance()
 * builds a ViewModel directly from values already at hand.
 */
package org.valnoria.ldstools.ux.directory.profile.individual;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndividualProfileViewModel_Factory implements Factory<IndividualProfileViewModel> {
  private final Provider<IndividualProfileUseCase> individualProfileUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public IndividualProfileViewModel_Factory(
      Provider<IndividualProfileUseCase> individualProfileUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.individualProfileUseCaseProvider = individualProfileUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public IndividualProfileViewModel get() {
    // Each call yields a new ViewModel. The supplied provider decides which SavedStateHandle, and
    // so which saved state, the ViewModel sees.
    return newInstance(individualProfileUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static IndividualProfileViewModel_Factory create(
      Provider<IndividualProfileUseCase> individualProfileUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new IndividualProfileViewModel_Factory(individualProfileUseCaseProvider, savedStateHandleProvider);
  }

  public static IndividualProfileViewModel newInstance(
      IndividualProfileUseCase individualProfileUseCase, SavedStateHandle savedStateHandle) {
    return new IndividualProfileViewModel(individualProfileUseCase, savedStateHandle);
  }
}
