/*
 * Builds the AuthenticationManager by passing the Application and an OauthConfiguration to
 * WebServiceCoreModule.provideAuthenticationManager. Its input type is what the OAuth
 * configuration factory in this package produces. Its output type is what both OkHttpClient
 * factories consume. The factories therefore chain: configuration, then manager, then clients.
 * get() resolves both providers afresh on every call.
 */
package org.valnoria.ldstools.webservice.core;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldsaccount.okta.config.OauthConfiguration;

public final class WebServiceCoreModule_ProvideAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final WebServiceCoreModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<OauthConfiguration> oauthConfigurationProvider;

  public WebServiceCoreModule_ProvideAuthenticationManagerFactory(WebServiceCoreModule module,
      Provider<Application> applicationProvider,
      Provider<OauthConfiguration> oauthConfigurationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.oauthConfigurationProvider = oauthConfigurationProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Java evaluates arguments left to right, so the application is resolved before the
    // configuration on each call.
    return provideAuthenticationManager(module, applicationProvider.get(), oauthConfigurationProvider.get());
  }

  public static WebServiceCoreModule_ProvideAuthenticationManagerFactory create(
      WebServiceCoreModule module, Provider<Application> applicationProvider,
      Provider<OauthConfiguration> oauthConfigurationProvider) {
    return new WebServiceCoreModule_ProvideAuthenticationManagerFactory(module, applicationProvider, oauthConfigurationProvider);
  }

  public static AuthenticationManager provideAuthenticationManager(WebServiceCoreModule module,
      Application application, OauthConfiguration oauthConfiguration) {
    // checkNotNullFromProvides makes a null manager fail here with a NullPointerException instead
    // of surfacing later inside a client factory.
    return Preconditions.checkNotNullFromProvides(module.provideAuthenticationManager(application, oauthConfiguration));
  }
}
