/*
 * Builds a PriesthoodAuthorityViewModel from two providers, a SavedStateHandle and the ui-state
 * use case. It pulls both on every get() call, so each call returns a new view model.
 */
package org.valnoria.ldstools.ux.priesthoodauthority;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

public final class PriesthoodAuthorityViewModel_Factory implements Provider {
  private javax.inject.Provider savedStateHandleProvider;

  private javax.inject.Provider getPriesthoodAuthorityUiStateUseCaseProvider;

  public PriesthoodAuthorityViewModel_Factory(javax.inject.Provider savedStateHandleProvider,
      javax.inject.Provider getPriesthoodAuthorityUiStateUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPriesthoodAuthorityUiStateUseCaseProvider = getPriesthoodAuthorityUiStateUseCaseProvider;
  }

  @Override
  public final Object get() {
    // The casts throw ClassCastException if either provider is wired to a value of another type.
    SavedStateHandle savedStateHandle = (SavedStateHandle) savedStateHandleProvider.get();
    GetPriesthoodAuthorityUiStateUseCase getPriesthoodAuthorityUiStateUseCase = (GetPriesthoodAuthorityUiStateUseCase) getPriesthoodAuthorityUiStateUseCaseProvider.get();
    return new PriesthoodAuthorityViewModel(savedStateHandle, getPriesthoodAuthorityUiStateUseCase);
  }
}
