/*
 * Supplies SyncViewModel instances to Dagger from two providers, one for SyncUiStateUseCase and
 * one for SavedStateHandle. Each get() resolves both providers, use case first. It passes them in
 * that same order to newInstance, which calls the view model constructor. create() wraps the pair
 * of providers in a new factory.
 */
package org.valnoria.ldstools.ux.sync;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.sync.SyncUiStateUseCase;

public final class SyncViewModel_Factory implements Factory<SyncViewModel> {
  private final Provider<SyncUiStateUseCase> syncUiStateUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SyncViewModel_Factory(Provider<SyncUiStateUseCase> syncUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.syncUiStateUseCaseProvider = syncUiStateUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SyncViewModel get() {
    // Both providers are resolved fresh on each call, so every view model gets whatever
    // SavedStateHandle the provider currently supplies.
    return newInstance(syncUiStateUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static SyncViewModel_Factory create(
      Provider<SyncUiStateUseCase> syncUiStateUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SyncViewModel_Factory(syncUiStateUseCaseProvider, savedStateHandleProvider);
  }

  public static SyncViewModel newInstance(SyncUiStateUseCase syncUiStateUseCase,
      SavedStateHandle savedStateHandle) {
    return new SyncViewModel(syncUiStateUseCase, savedStateHandle);
  }
}
