/*
 * Supplies a TempleStreamingService to a Dagger object graph via
 * ServiceModule.provideTempleStreamingService. Six dependency providers are captured once, by the
 * constructor or create, and then read on every call to get. That call feeds their current values
 * into the module method and returns what it builds. This class holds no result between calls. A
 * null from the module is turned into a NullPointerException with a fixed message.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.temple.TempleStreamingService;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideTempleStreamingServiceFactory implements Factory<TempleStreamingService> {
  /**
   * Module holding the provide method that constructs the streaming service.
   */
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Stores the module and providers as passed in, without checks; nothing is resolved until get.
   */
  public ServiceModule_ProvideTempleStreamingServiceFactory(ServiceModule module,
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
  public TempleStreamingService get() {
    // Resolves config, encryption util, logging interceptor, prefs, OkHttp client and converter
    // factory in that order. If any provider throws, the module is not called; a null from the
    // module throws here.
    return Preconditions.checkNotNull(
        module.provideTempleStreamingService(
            ldsToolsConfigProvider.get(), encryptUtilProvider.get(), httpLoggingInterceptorProvider.get(), prefsProvider.get(), okHttpClientProvider.get(), converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator equivalent to the constructor, typed to Factory.
   */
  public static Factory<TempleStreamingService> create(ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new ServiceModule_ProvideTempleStreamingServiceFactory(module, ldsToolsConfigProvider, encryptUtilProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
