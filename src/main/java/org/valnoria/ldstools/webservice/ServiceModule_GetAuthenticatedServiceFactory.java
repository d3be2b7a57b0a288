/*
 * Supplies an LDSAuthenticatedService by calling ServiceModule.getAuthenticatedService with five
 * provided values: config, logging interceptor, prefs, OkHttpClient and Gson converter factory.
 * Unlike the annotation, calendar and directory factories, it takes no EncryptUtil. Values are
 * looked up only when get() runs, never at construction.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.basic.LDSAuthenticatedService;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_GetAuthenticatedServiceFactory implements Factory<LDSAuthenticatedService> {
  /**
   * Every built service comes from this module's method; the factory itself adds only the lookup
   * of arguments and the null check.
   */
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public ServiceModule_GetAuthenticatedServiceFactory(ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.prefsProvider = prefsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  /**
   * Each call resolves the five providers in argument order and asks the module for a new service.
   * A null result raises a NullPointerException with the quoted message instead of reaching the
   * caller.
   */
  @Override
  public LDSAuthenticatedService get() {
    return Preconditions.checkNotNull(module.getAuthenticatedService(ldsToolsConfigProvider.get(), httpLoggingInterceptorProvider.get(), prefsProvider.get(), okHttpClientProvider.get(), converterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same effect as the constructor, exposed statically and typed as Factory so callers use only
   * get().
   */
  public static Factory<LDSAuthenticatedService> create(ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new ServiceModule_GetAuthenticatedServiceFactory(module, ldsToolsConfigProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
