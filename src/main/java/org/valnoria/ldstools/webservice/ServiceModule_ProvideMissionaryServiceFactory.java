/*
 * Supplies a MissionaryService to a Dagger object graph by forwarding to
 * ServiceModule.provideMissionaryService. The constructor or create captures six providers, and
 * get asks each of them for a value in a fixed order. It then passes the values to the module and
 * returns the module's result. The result is checked for null, and a null triggers a
 * NullPointerException. No state changes after construction, and get does not remember earlier
 * results.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.missionary.MissionaryService;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideMissionaryServiceFactory implements Factory<MissionaryService> {
  /**
   * Module whose provide method performs the actual construction each time get is called.
   */
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Assigns the seven arguments to final fields as given; they are not validated here.
   */
  public ServiceModule_ProvideMissionaryServiceFactory(ServiceModule module,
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
  public MissionaryService get() {
    // Order of lookups: config, encryption util, logging interceptor, prefs, OkHttp client,
    // converter factory. An exception from one stops the later lookups and the module call.
    return Preconditions.checkNotNull(
        module.provideMissionaryService(
            ldsToolsConfigProvider.get(), encryptUtilProvider.get(), httpLoggingInterceptorProvider.get(), prefsProvider.get(), okHttpClientProvider.get(), converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method mirroring the constructor's parameters.
   */
  public static Factory<MissionaryService> create(ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new ServiceModule_ProvideMissionaryServiceFactory(module, ldsToolsConfigProvider, encryptUtilProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
