/*
 * Dagger provider for UiPreferenceDataSource. Each get call resolves the Application and
 * constructs a new data source from it.
 */
package org.valnoria.ldstools.core.designsystem.model.datastore;

import android.app.Application;

import dagger.internal.Provider;

public final class UiPreferenceDataSource_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  public UiPreferenceDataSource_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final Object get() {
    Application application = applicationProvider.get();
    return new UiPreferenceDataSource(application);
  }

}
