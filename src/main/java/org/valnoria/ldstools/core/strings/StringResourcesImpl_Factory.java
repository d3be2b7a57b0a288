/*
 * Dagger provider for StringResourcesImpl. Each get call resolves the Application and constructs a
 * new string resources implementation.
 */
package org.valnoria.ldstools.core.strings;

import android.app.Application;

import dagger.internal.Provider;

public final class StringResourcesImpl_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  public StringResourcesImpl_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    Application application = applicationProvider.get();
    return new StringResourcesImpl(application);
  }

}
