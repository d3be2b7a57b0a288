/*
 * Builds a WelcomeViewModel on every get() call, resolving the welcome UI-state use case and the
 * ExternalIntents helper from their providers at that moment.
 */
package org.valnoria.ldstools.ux.auth;

import dagger.internal.Provider;

import org.valnoria.ldstools.ExternalIntents;

public final class WelcomeViewModel_Factory implements Provider {
  private javax.inject.Provider<GetWelcomeUiStateUseCase> getWelcomeUiStateUseCaseProvider;

  private javax.inject.Provider<ExternalIntents> externalIntentsProvider;

  public WelcomeViewModel_Factory(
      javax.inject.Provider<GetWelcomeUiStateUseCase> getWelcomeUiStateUseCaseProvider,
      javax.inject.Provider<ExternalIntents> externalIntentsProvider) {
    this.getWelcomeUiStateUseCaseProvider = getWelcomeUiStateUseCaseProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  @Override
  public final Object get() {
    // The use case comes first, matching the parameter order of the WelcomeViewModel constructor.
    return new WelcomeViewModel(getWelcomeUiStateUseCaseProvider.get(), externalIntentsProvider.get());
  }
}
