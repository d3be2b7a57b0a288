/*
 * Creates SyncResultsViewModel instances from a SavedStateHandle provider and a
 * GetSyncResultsUseCase provider. create only wraps the providers. get() resolves both on each
 * call and hands them to newInstance, which passes the handle first and the use case second to the
 * view model constructor.
 */
package org.valnoria.ldstools.ux.syncresult;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncResultsViewModel_Factory implements Factory<SyncResultsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetSyncResultsUseCase> getSyncResultsUseCaseProvider;

  public SyncResultsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSyncResultsUseCase> getSyncResultsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getSyncResultsUseCaseProvider = getSyncResultsUseCaseProvider;
  }

  @Override
  public SyncResultsViewModel get() {
    // Both providers are read on every call, so each view model is built from whatever those
    // providers return at that moment.
    return newInstance(savedStateHandleProvider.get(), getSyncResultsUseCaseProvider.get());
  }

  public static SyncResultsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetSyncResultsUseCase> getSyncResultsUseCaseProvider) {
    return new SyncResultsViewModel_Factory(savedStateHandleProvider, getSyncResultsUseCaseProvider);
  }

  public static SyncResultsViewModel newInstance(SavedStateHandle savedStateHandle,
      GetSyncResultsUseCase getSyncResultsUseCase) {
    return new SyncResultsViewModel(savedStateHandle, getSyncResultsUseCase);
  }
}
