/*
 * Creates a new ClientOauthManager on each get() call, handing it whatever AuthenticationManager
 * the injected provider returns at that moment; no instance is retained between calls.
 */
package org.valnoria.ldstools.webservice.core;

import dagger.internal.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class ClientOauthManager_Factory implements Provider {
  private javax.inject.Provider<AuthenticationManager> authManagerProvider;

  public ClientOauthManager_Factory(javax.inject.Provider<AuthenticationManager> authManagerProvider) {
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public final Object get() {
    return new ClientOauthManager(authManagerProvider.get());
  }
}
