/*
 * Yields LDSMapsStreamingService objects by feeding six dependencies to
 * ServiceModule.getMapStreamingService. The module and one Provider per dependency are held in
 * final fields set once by the constructor. Each get call asks every Provider for a value, hands
 * all six to the module method and returns its result without caching it. A later get call
 * therefore repeats the whole chain.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.map.LDSMapsStreamingService;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_GetMapStreamingServiceFactory
    implements Factory<LDSMapsStreamingService> {
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Assigns the fields directly with no null checks; a null argument is not reported here but when
   * get first uses it.
   */
  public ServiceModule_GetMapStreamingServiceFactory(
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
  public LDSMapsStreamingService get() {
    // Arguments are evaluated in declaration order: config, EncryptUtil, logging interceptor,
    // Prefs, OkHttpClient, converter factory. So a provider that throws stops the call before
    // later providers are touched. A null service from the module becomes a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module
            .getMapStreamingService(
                ldsToolsConfigProvider.get(),
                encryptUtilProvider.get(),
                httpLoggingInterceptorProvider.get(),
                prefsProvider.get(),
                okHttpClientProvider.get(),
                converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LDSMapsStreamingService> create(
      ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // Static construction path returning the Factory interface rather than the concrete class.
    return new ServiceModule_GetMapStreamingServiceFactory(
        module, ldsToolsConfigProvider, encryptUtilProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
