/*
 * Supplies an LDSCalendarService through ServiceModule.getCalendarService, feeding it config, an
 * EncryptUtil, a logging interceptor, prefs, an OkHttpClient and a Gson converter factory taken
 * from providers. Construction of the factory just records the module and providers. Each get()
 * resolves every provider afresh, then rejects a null module result with a NullPointerException.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.calendar.LDSCalendarService;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_GetCalendarServiceFactory implements Factory<LDSCalendarService> {
  /**
   * The module that actually assembles the calendar service; the same instance is reused for every
   * get() on this factory.
   */
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public ServiceModule_GetCalendarServiceFactory(ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    this.module = module;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.prefsProvider = prefsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  /**
   * The six providers are queried left to right, then the module builds the service from those
   * values. Without caching by the caller, repeated calls create repeated services. A null from
   * the module becomes a NullPointerException with the quoted message.
   */
  @Override
  public LDSCalendarService get() {
    return Preconditions.checkNotNull(module.getCalendarService(ldsToolsConfigProvider.get(), encryptUtilProvider.get(), httpLoggingInterceptorProvider.get(), prefsProvider.get(), okHttpClientProvider.get(), converterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory method matching the constructor, returned as the Factory interface.
   */
  public static Factory<LDSCalendarService> create(ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new ServiceModule_GetCalendarServiceFactory(module, ldsToolsConfigProvider, encryptUtilProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
