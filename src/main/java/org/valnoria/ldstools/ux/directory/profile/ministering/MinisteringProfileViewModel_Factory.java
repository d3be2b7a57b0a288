/*
 * Creates MinisteringProfileViewModel objects. Each time get() runs, it takes a
 * MinisteringProfileUseCase, imported from the ministering repository package, and a
 * SavedStateHandle from their providers and passes both to the ViewModel constructor. create() and
 * the constructor only store the providers. newInstance() builds a ViewModel from values the
 * caller already has.
 */
package org.valnoria.ldstools.ux.directory.profile.ministering;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.ministering.MinisteringProfileUseCase;

public final class MinisteringProfileViewModel_Factory implements Factory<MinisteringProfileViewModel> {
  private final Provider<MinisteringProfileUseCase> ministeringProfileUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MinisteringProfileViewModel_Factory(
      Provider<MinisteringProfileUseCase> ministeringProfileUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.ministeringProfileUseCaseProvider = ministeringProfileUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MinisteringProfileViewModel get() {
    // Each call yields a new ViewModel. Which SavedStateHandle it receives is decided by the
    // supplied provider.
    return newInstance(ministeringProfileUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static MinisteringProfileViewModel_Factory create(
      Provider<MinisteringProfileUseCase> ministeringProfileUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MinisteringProfileViewModel_Factory(ministeringProfileUseCaseProvider, savedStateHandleProvider);
  }

  public static MinisteringProfileViewModel newInstance(
      MinisteringProfileUseCase ministeringProfileUseCase, SavedStateHandle savedStateHandle) {
    return new MinisteringProfileViewModel(ministeringProfileUseCase, savedStateHandle);
  }
}
