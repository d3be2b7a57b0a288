/*
 * Creates ReturnedMissionaryProfileViewModel objects. Each time get() runs, it takes a
 * GetReturnedMissionaryUiStateUseCase and a SavedStateHandle from their providers and passes both
 * to the ViewModel constructor. create() and the constructor only store the two providers.
 * newInstance() builds a ViewModel directly when both values are already available.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnedMissionaryProfileViewModel_Factory implements Factory<ReturnedMissionaryProfileViewModel> {
  private final Provider<GetReturnedMissionaryUiStateUseCase> getReturnedMissionaryUiStateUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReturnedMissionaryProfileViewModel_Factory(
      Provider<GetReturnedMissionaryUiStateUseCase> getReturnedMissionaryUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getReturnedMissionaryUiStateUseCaseProvider = getReturnedMissionaryUiStateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReturnedMissionaryProfileViewModel get() {
    // Each call yields a new ViewModel. The supplied SavedStateHandle provider decides which saved
    // state, such as navigation arguments, the ViewModel can read.
    return newInstance(getReturnedMissionaryUiStateUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static ReturnedMissionaryProfileViewModel_Factory create(
      Provider<GetReturnedMissionaryUiStateUseCase> getReturnedMissionaryUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReturnedMissionaryProfileViewModel_Factory(getReturnedMissionaryUiStateUseCaseProvider, savedStateHandleProvider);
  }

  public static ReturnedMissionaryProfileViewModel newInstance(
      GetReturnedMissionaryUiStateUseCase getReturnedMissionaryUiStateUseCase,
      SavedStateHandle savedStateHandle) {
    return new ReturnedMissionaryProfileViewModel(getReturnedMissionaryUiStateUseCase, savedStateHandle);
  }
}
