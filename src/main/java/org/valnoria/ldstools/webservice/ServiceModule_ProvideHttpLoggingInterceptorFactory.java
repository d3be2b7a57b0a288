/*
 * Supplies the HttpLoggingInterceptor by passing the current Prefs value to
 * ServiceModule.provideHttpLoggingInterceptor on every get call, without caching.
 */
package org.valnoria.ldstools.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.ldstools.prefs.Prefs;

public final class ServiceModule_ProvideHttpLoggingInterceptorFactory
    implements Factory<HttpLoggingInterceptor> {
  private final ServiceModule module;

  private final Provider<Prefs> prefsProvider;

  public ServiceModule_ProvideHttpLoggingInterceptorFactory(
      ServiceModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // The Prefs provider is queried once per call. A null interceptor from the module is turned
    // into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor(prefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(
      ServiceModule module, Provider<Prefs> prefsProvider) {
    return new ServiceModule_ProvideHttpLoggingInterceptorFactory(module, prefsProvider);
  }
}
