/*
 * Dagger provider for UserPreferenceDataSource. Every get call resolves the Application and
 * returns a new data source built from it.
 */
package org.valnoria.ldstools.core.datastore;

import android.app.Application;

import dagger.internal.Provider;

public final class UserPreferenceDataSource_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  public UserPreferenceDataSource_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    Application application = applicationProvider.get();
    return new UserPreferenceDataSource(application);
  }

}
