/*
 * Builds a PriesthoodAuthorityHelpViewModel from a single use case provider. It pulls and casts a
 * fresh value on each get() call, so every call returns a new view model, and the cast fails if
 * the provider yields another type.
 */
package org.valnoria.ldstools.ux.priesthoodauthority.help;

import dagger.internal.Provider;

public final class PriesthoodAuthorityHelpViewModel_Factory implements Provider {
  private javax.inject.Provider getPriesthoodAuthorityHelpUiStateUseCaseProvider;

  public PriesthoodAuthorityHelpViewModel_Factory(javax.inject.Provider getPriesthoodAuthorityHelpUiStateUseCaseProvider) {
    this.getPriesthoodAuthorityHelpUiStateUseCaseProvider = getPriesthoodAuthorityHelpUiStateUseCaseProvider;
  }

  @Override
  public final Object get() {
    GetPriesthoodAuthorityHelpUiStateUseCase getPriesthoodAuthorityHelpUiStateUseCase = (GetPriesthoodAuthorityHelpUiStateUseCase) getPriesthoodAuthorityHelpUiStateUseCaseProvider.get();
    return new PriesthoodAuthorityHelpViewModel(getPriesthoodAuthorityHelpUiStateUseCase);
  }
}
