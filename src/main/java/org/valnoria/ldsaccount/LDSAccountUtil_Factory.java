/*
 * Produces an LDSAccountUtil from an LDSAccountAuth, a credentials manager and a logger, each
 * taken from a stored provider when get is called. A Dagger Factory is itself a Provider, so the
 * auth provider can be an LDSAccountAuth_Factory, which then builds the auth object inside this
 * factory's get.
 */
package org.valnoria.ldsaccount;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LDSAccountUtil_Factory implements Factory<LDSAccountUtil> {
  private final Provider<LDSAccountAuth> ldsAccountAuthProvider;

  private final Provider<CredentialsManager> credentialsManagerProvider;

  private final Provider<LDSAccountLogger> ldsAccountLoggerProvider;

  public LDSAccountUtil_Factory(Provider<LDSAccountAuth> ldsAccountAuthProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<LDSAccountLogger> ldsAccountLoggerProvider) {
    this.ldsAccountAuthProvider = ldsAccountAuthProvider;
    this.credentialsManagerProvider = credentialsManagerProvider;
    this.ldsAccountLoggerProvider = ldsAccountLoggerProvider;
  }

  @Override
  public LDSAccountUtil get() {
    // Nothing is cached: every call asks each provider again and builds a new LDSAccountUtil.
    return new LDSAccountUtil(
        ldsAccountAuthProvider.get(),
        credentialsManagerProvider.get(),
        ldsAccountLoggerProvider.get());
  }

  public static Factory<LDSAccountUtil> create(Provider<LDSAccountAuth> ldsAccountAuthProvider,
      Provider<CredentialsManager> credentialsManagerProvider,
      Provider<LDSAccountLogger> ldsAccountLoggerProvider) {
    return new LDSAccountUtil_Factory(
        ldsAccountAuthProvider, credentialsManagerProvider, ldsAccountLoggerProvider);
  }
}
