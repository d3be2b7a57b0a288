/*
 * Provides LDSClerkService instances by calling ServiceModule.provideClerkService with values
 * fetched from six Providers. The module and Providers are captured at construction and stay
 * fixed. Each get call re-queries the Providers and invokes the module method anew, without
 * keeping the result. Any reuse of a service object comes from outside this class.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.clerk.LDSClerkService;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideClerkServiceFactory
    implements Factory<LDSClerkService> {
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Saves the references unchecked; a null Provider leads to a NullPointerException only once get
   * runs.
   */
  public ServiceModule_ProvideClerkServiceFactory(
      ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.prefsProvider = prefsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public LDSClerkService get() {
    // Six Provider.get calls happen per invocation, left to right: config, EncryptUtil, logging
    // interceptor, Prefs, OkHttpClient, converter. A null return from provideClerkService is
    // turned into a NullPointerException with the message below, so get never returns null.
    return Preconditions.checkNotNull(
        module
            .provideClerkService(
                ldsToolsConfigProvider.get(),
                encryptUtilProvider.get(),
                httpLoggingInterceptorProvider.get(),
                prefsProvider.get(),
                okHttpClientProvider.get(),
                converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LDSClerkService> create(
      ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // Constructs the factory like the constructor does, returning it as the Factory interface.
    return new ServiceModule_ProvideClerkServiceFactory(
        module, ldsToolsConfigProvider, encryptUtilProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
