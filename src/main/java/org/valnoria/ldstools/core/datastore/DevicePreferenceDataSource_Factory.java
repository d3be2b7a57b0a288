/*
 * Dagger provider for DevicePreferenceDataSource. Every get call fetches the Application and
 * returns a newly built data source.
 */
package org.valnoria.ldstools.core.datastore;

import android.app.Application;

import dagger.internal.Provider;

public final class DevicePreferenceDataSource_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  public DevicePreferenceDataSource_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    Application application = applicationProvider.get();
    return new DevicePreferenceDataSource(application);
  }

}
