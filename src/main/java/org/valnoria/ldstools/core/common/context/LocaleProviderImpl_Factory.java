/*
 * Dagger provider for LocaleProviderImpl. Each get call resolves the Application and wraps it in a
 * newly constructed instance.
 */
package org.valnoria.ldstools.core.common.context;

import android.app.Application;

import dagger.internal.Provider;

public final class LocaleProviderImpl_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  public LocaleProviderImpl_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    Application application = applicationProvider.get();
    return new LocaleProviderImpl(application);
  }

}
