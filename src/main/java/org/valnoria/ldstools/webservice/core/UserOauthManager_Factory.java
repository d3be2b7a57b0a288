/*
 * Creates a new UserOauthManager on each get() call, handing it whatever AuthenticationManager the
 * injected provider returns at that moment; no instance is retained between calls.
 */
package org.valnoria.ldstools.webservice.core;

import dagger.internal.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class UserOauthManager_Factory implements Provider {
  private javax.inject.Provider<AuthenticationManager> authManagerProvider;

  public UserOauthManager_Factory(javax.inject.Provider<AuthenticationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public final Object get() {
    return new UserOauthManager(authManagerProvider.get());
  }
}
