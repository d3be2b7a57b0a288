/*
 * Creates LDSMapsService instances by delegating to ServiceModule.getMapsService with six values
 * drawn from injected Providers. References to the module and Providers are fixed when the object
 * is built. Each get call fetches a value from each Provider and returns the module's result
 * directly. No result is kept between calls.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_GetMapsServiceFactory
    implements Factory<LDSMapsService> {
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Copies the seven references into final fields unchecked; null inputs are detected only when
   * get calls through them.
   */
  public ServiceModule_GetMapsServiceFactory(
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
  public LDSMapsService get() {
    // Each of the six providers is asked once per call, left to right, before getMapsService runs.
    // If that method returns null, checkNotNull throws a NullPointerException with the message
    // below rather than letting null escape.
    return Preconditions.checkNotNull(
        module
            .getMapsService(
                ldsToolsConfigProvider.get(),
                encryptUtilProvider.get(),
                httpLoggingInterceptorProvider.get(),
                prefsProvider.get(),
                okHttpClientProvider.get(),
                converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LDSMapsService> create(
      ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // Builds the factory the same way as the constructor, but hands it back as a plain Factory.
    return new ServiceModule_GetMapsServiceFactory(
        module, ldsToolsConfigProvider, encryptUtilProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
