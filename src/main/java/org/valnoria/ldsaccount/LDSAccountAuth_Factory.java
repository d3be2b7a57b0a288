/*
 * Builds an LDSAccountAuth for Dagger by taking a credentials manager, logger and network
 * connection manager from the providers it holds and passing them to the LDSAccountAuth
 * constructor. The constructor and create only store the providers, so no dependency is fetched
 * until get runs.
 */
package org.valnoria.ldsaccount;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LDSAccountAuth_Factory implements Factory<LDSAccountAuth> {
  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<LDSAccountLogger> ldsAccountLoggerProvider;

  private final Provider<NetworkConnectionManager> networkConnectionManagerProvider;

  public LDSAccountAuth_Factory(Provider<CredentialsManager> credentialsManagerProvider,
      Provider<LDSAccountLogger> ldsAccountLoggerProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider) {
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.ldsAccountLoggerProvider = ldsAccountLoggerProvider;
    this.networkConnectionManagerProvider = networkConnectionManagerProvider;
  }

  @Override
  public LDSAccountAuth get() {
    // Each call asks all three providers again and returns a new LDSAccountAuth, so whether those
    // dependencies are shared between instances depends only on the providers supplied.
    return new LDSAccountAuth(
        credentialsManagerProvider.get(),
        ldsAccountLoggerProvider.get(),
        networkConnectionManagerProvider.get());
  }

  public static Factory<LDSAccountAuth> create(
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<LDSAccountLogger> ldsAccountLoggerProvider,
      Provider<NetworkConnectionManager> networkConnectionManagerProvider) {
    return new LDSAccountAuth_Factory(
        credentialsManagerProvider, ldsAccountLoggerProvider, networkConnectionManagerProvider);
  }
}
