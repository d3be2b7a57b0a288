/*
 * Dagger provider for ContentResolverUtilImpl. Each get call pulls the Application from
 * applicationProvider and constructs a new instance with it.
 */
package org.valnoria.ldstools.core.common.context;

import android.app.Application;

import dagger.internal.Provider;

public final class ContentResolverUtilImpl_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  public ContentResolverUtilImpl_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    Application application = applicationProvider.get();
    return new ContentResolverUtilImpl(application);
  }

}
