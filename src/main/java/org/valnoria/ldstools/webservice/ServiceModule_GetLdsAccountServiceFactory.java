/*
 * Produces LDSAccountService objects by forwarding values from six Providers to
 * ServiceModule.getLdsAccountService on each get call. The module and Providers are fixed at
 * construction and never replaced. The result is not stored, so repeated get calls each invoke the
 * module method afresh. Any sharing of instances comes from the providers or the module, not from
 * this class.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.ldsaccount.LDSAccountService;
import org.valnoria.mobile.util.EncryptUtil;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceModule_GetLdsAccountServiceFactory
    implements Factory<LDSAccountService> {
  private final ServiceModule module;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> converterFactoryProvider;

  /**
   * Keeps the references exactly as passed, without validation; a missing Provider shows up only
   * when get dereferences it.
   */
  public ServiceModule_GetLdsAccountServiceFactory(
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
  public LDSAccountService get() {
    // The six Provider.get calls run left to right before the module method, one each per
    // invocation. A null return from getLdsAccountService is rejected with a NullPointerException
    // carrying the message below, so callers never receive null.
    return Preconditions.checkNotNull(
        module
            .getLdsAccountService(
                ldsToolsConfigProvider.get(),
                encryptUtilProvider.get(),
                httpLoggingInterceptorProvider.get(),
                prefsProvider.get(),
                okHttpClientProvider.get(),
                converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor, but exposes the result only through the Factory type.
   */
  public static Factory<LDSAccountService> create(
      ServiceModule module,
      Provider<LDSToolsConfig> ldsToolsConfigProvider,
      Provider<EncryptUtil> encryptUtilProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Prefs> prefsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> converterFactoryProvider) {
    return new ServiceModule_GetLdsAccountServiceFactory(
        module, ldsToolsConfigProvider, encryptUtilProvider, httpLoggingInterceptorProvider, prefsProvider, okHttpClientProvider, converterFactoryProvider);
  }
}
