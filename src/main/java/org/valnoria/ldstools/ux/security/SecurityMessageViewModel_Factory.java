/*
 * Builds SecurityMessageViewModel instances from two providers. Each get call resolves an
 * ExternalIntents and a SavedStateHandle, then passes both to the view model constructor through
 * newInstance.
 */
package org.valnoria.ldstools.ux.security;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;

public final class SecurityMessageViewModel_Factory implements Factory<SecurityMessageViewModel> {
  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SecurityMessageViewModel_Factory(Provider<ExternalIntents> externalIntentsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.externalIntentsProvider = externalIntentsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SecurityMessageViewModel get() {
    // Each call asks both providers again, so whether instances are shared depends on how the
    // providers are scoped, not on this factory.
    return newInstance(externalIntentsProvider.get(), savedStateHandleProvider.get());
  }

  public static SecurityMessageViewModel_Factory create(
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SecurityMessageViewModel_Factory(externalIntentsProvider, savedStateHandleProvider);
  }

  /**
   * Static path that takes already resolved dependencies and skips the providers altogether.
   */
  public static SecurityMessageViewModel newInstance(ExternalIntents externalIntents,
      SavedStateHandle savedStateHandle) {
    return new SecurityMessageViewModel(externalIntents, savedStateHandle);
  }
}
