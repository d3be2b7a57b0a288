/*
 * Supplies an LDSDirectoryService by delegating to ServiceModule.getDirectoryService with six
 * provided inputs: config, EncryptUtil, logging interceptor, prefs, OkHttpClient and Gson
 * converter factory. The factory stores references only, and resolves them each time get() runs.
 * If the module returns null, get() throws instead of returning it.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.directory.LDSDirectoryService;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_GetDirectoryServiceFactory implements Factory<LDSDirectoryService> {
  /**
   * Holds the module used for every get(); the directory service is built by its
   * getDirectoryService method, not here.
   */
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  public ServiceModule_GetDirectoryServiceFactory(ServiceModule module,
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
   * Every call pulls a fresh value from each of the six providers in argument order and has the
   * module build a new directory service from them. Preconditions.checkNotNull converts a null
   * return into a NullPointerException with the quoted message.
   */
  @Override
  public LDSDirectoryService get() {
    return Preconditions.checkNotNull(module.getDirectoryService(ldsToolsConfigProvider.get(), encryptUtilProvider.get(), httpLoggingInterceptorProvider.get(), prefsProvider.get(), okHttpClientProvider.get(), converterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that exposes only the Factory interface.
   */
  public static Factory<LDSDirectoryService> create(ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new ServiceModule_GetDirectoryServiceFactory(module, ldsToolsConfigProvider, encryptUtilProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
