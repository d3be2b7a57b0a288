/*
 * Produces LDSClerkStreamingService objects by handing six injected dependencies to
 * ServiceModule.provideClerkStreamingService. The constructor fixes the module and one Provider
 * per dependency in final fields. Every get call fetches a value from each Provider, passes all
 * six to the module method and returns its result as is. No cache sits between calls, so each get
 * call reaches the module again.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.clerk.LDSClerkStreamingService;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_ProvideClerkStreamingServiceFactory
    implements Factory<LDSClerkStreamingService> {
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Takes the references without null checks; a null one is noticed only when get dereferences it.
   */
  public ServiceModule_ProvideClerkStreamingServiceFactory(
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
  public LDSClerkStreamingService get() {
    // Argument evaluation is left to right, so each provider is called once per get in parameter
    // order. A throwing provider aborts the call before the module method runs. A null from
    // provideClerkStreamingService causes a NullPointerException with the message below instead of
    // a null result.
    return Preconditions.checkNotNull(
        module
            .provideClerkStreamingService(
                ldsToolsConfigProvider.get(),
                encryptUtilProvider.get(),
                httpLoggingInterceptorProvider.get(),
                prefsProvider.get(),
                okHttpClientProvider.get(),
                converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LDSClerkStreamingService> create(
      ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    // Static factory method equivalent to the constructor, returning the Factory interface.
    return new ServiceModule_ProvideClerkStreamingServiceFactory(
        module, ldsToolsConfigProvider, encryptUtilProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
