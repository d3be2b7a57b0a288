/*
 * Supplies the user-authenticated OkHttpClient. get() fetches an AuthenticationManager from its
 * provider on every call and passes it to WebServiceCoreModule.getUserAuthenticatedClient. It has
 * the same shape as the client-authenticated factory; only the module method it calls differs.
 * Nothing is cached, so each get() produces whatever the module returns for that call.
 */
package org.valnoria.ldstools.webservice.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.valnoria.ldsaccount.okta.AuthenticationManager;

public final class WebServiceCoreModule_GetUserAuthenticatedClientFactory implements Factory<OkHttpClient> {
  private final WebServiceCoreModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public WebServiceCoreModule_GetUserAuthenticatedClientFactory(WebServiceCoreModule module,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    return getUserAuthenticatedClient(module, authenticationManagerProvider.get());
  }

  public static WebServiceCoreModule_GetUserAuthenticatedClientFactory create(
      WebServiceCoreModule module,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new WebServiceCoreModule_GetUserAuthenticatedClientFactory(module, authenticationManagerProvider);
  }

  public static OkHttpClient getUserAuthenticatedClient(WebServiceCoreModule module,
      AuthenticationManager authenticationManager) {
    // A null from the module is rejected here with a NullPointerException rather than handed on to
    // consumers.
    return Preconditions.checkNotNullFromProvides(module.getUserAuthenticatedClient(authenticationManager));
  }
}
