/*
 * Produces MissionMapViewModel instances from a SavedStateHandle provider and a MissionMapUseCase
 * provider. Nothing is resolved until get(), which takes one value from each and passes them to
 * newInstance. MissionMapViewModel_HiltModules registers this view model under its class-name key.
 */
package org.valnoria.ldstools.ux.missionary.map;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MissionMapViewModel_Factory implements Factory<MissionMapViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MissionMapUseCase> missionMapUseCaseProvider;

  public MissionMapViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MissionMapUseCase> missionMapUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.missionMapUseCaseProvider = missionMapUseCaseProvider;
  }

  @Override
  public MissionMapViewModel get() {
    // Resolves the handle first and the use case second, the same order the view model constructor
    // takes them. Each call returns a new view model.
    return newInstance(savedStateHandleProvider.get(), missionMapUseCaseProvider.get());
  }

  public static MissionMapViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MissionMapUseCase> missionMapUseCaseProvider) {
    return new MissionMapViewModel_Factory(savedStateHandleProvider, missionMapUseCaseProvider);
  }

  public static MissionMapViewModel newInstance(SavedStateHandle savedStateHandle,
      MissionMapUseCase missionMapUseCase) {
    return new MissionMapViewModel(savedStateHandle, missionMapUseCase);
  }
}
