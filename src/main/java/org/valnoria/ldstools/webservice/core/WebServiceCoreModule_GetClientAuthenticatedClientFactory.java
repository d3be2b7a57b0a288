/*
 * Supplies an OkHttpClient by asking WebServiceCoreModule for its client-authenticated client.
 * Each get() pulls an AuthenticationManager from the provider and hands it to the module. Whether
 * that manager is shared across calls depends on how the provider is scoped, since this class
 * keeps nothing between calls. The static helper serves callers that already hold a manager.
 */
package org.valnoria.ldstools.webservice.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class WebServiceCoreModule_GetClientAuthenticatedClientFactory implements Factory<OkHttpClient> {
  private final WebServiceCoreModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public WebServiceCoreModule_GetClientAuthenticatedClientFactory(WebServiceCoreModule module,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return getClientAuthenticatedClient(module, authenticationManagerProvider.get());
  }

  public static WebServiceCoreModule_GetClientAuthenticatedClientFactory create(
      WebServiceCoreModule module,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new WebServiceCoreModule_GetClientAuthenticatedClientFactory(module, authenticationManagerProvider);
  }

  public static OkHttpClient getClientAuthenticatedClient(WebServiceCoreModule module,
      AuthenticationManager authenticationManager) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // consumers never receive a null client.
    return Preconditions.checkNotNullFromProvides(module.getClientAuthenticatedClient(authenticationManager));
  }
}
