/*
 * Supplies SyncOptionsViewModel instances to Dagger. The factory holds a Provider of
 * GetSyncOptionsUiStateUseCase and resolves it again on each get() before passing the result to
 * newInstance. create() wraps a provider in a new factory. newInstance builds the view model
 * directly from a use case the caller supplies.
 */
package org.valnoria.ldstools.ux.sync.options;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncOptionsViewModel_Factory implements Factory<SyncOptionsViewModel> {
  private final Provider<GetSyncOptionsUiStateUseCase> getSyncOptionsUiStateUseCaseProvider;

  public SyncOptionsViewModel_Factory(
      Provider<GetSyncOptionsUiStateUseCase> getSyncOptionsUiStateUseCaseProvider) {
    this.getSyncOptionsUiStateUseCaseProvider = getSyncOptionsUiStateUseCaseProvider;
  }

  @Override
  public SyncOptionsViewModel get() {
    return newInstance(getSyncOptionsUiStateUseCaseProvider.get());
  }

  public static SyncOptionsViewModel_Factory create(
      Provider<GetSyncOptionsUiStateUseCase> getSyncOptionsUiStateUseCaseProvider) {
    return new SyncOptionsViewModel_Factory(getSyncOptionsUiStateUseCaseProvider);
  }

  public static SyncOptionsViewModel newInstance(
      GetSyncOptionsUiStateUseCase getSyncOptionsUiStateUseCase) {
    return new SyncOptionsViewModel(getSyncOptionsUiStateUseCase);
  }
}
