/*
 * Supplies an OkHttpClient by passing prefs, an LDSAccountInterceptor and an LDSToolsServices
 * instance to ServiceModule.getExtendedTimeoutClient. A null result from the module is rejected
 * with a NullPointerException.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.valnoria.ldsaccount.LDSAccountInterceptor;
import org.valnoria.ldstools.prefs.Prefs;

public final class ServiceModule_GetExtendedTimeoutClientFactory implements Factory<OkHttpClient> {
  private final ServiceModule module;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LDSAccountInterceptor> ldsAccountInterceptorProvider;

  /**
   * Resolving this provider on each get() may build a full LDSToolsServices, with its sixteen
   * dependencies, whenever nothing caches one.
   */
  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  public ServiceModule_GetExtendedTimeoutClientFactory(ServiceModule module,
      Provider<Prefs> prefsProvider,
      Provider<LDSAccountInterceptor> ldsAccountInterceptorProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
    this.ldsAccountInterceptorProvider = ldsAccountInterceptorProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
  }

  /**
   * Dependencies are fetched in the order prefs, interceptor, services before the module builds
   * the client, and each call asks the module again.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.getExtendedTimeoutClient(prefsProvider.get(), ldsAccountInterceptorProvider.get(), ldsToolsServicesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, typed as the Factory interface.
   */
  public static Factory<OkHttpClient> create(ServiceModule module, Provider<Prefs> prefsProvider,
      Provider<LDSAccountInterceptor> ldsAccountInterceptorProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider) {
    return new ServiceModule_GetExtendedTimeoutClientFactory(module, prefsProvider, ldsAccountInterceptorProvider, ldsToolsServicesProvider);
  }
}
