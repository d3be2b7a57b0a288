/*
 * Builds TemplePreferenceDataSource for Dagger from the Application. get() fetches the Application
 * from its provider and passes it to newInstance(), which calls the constructor, so each call
 * returns a new data source.
 */
package org.valnoria.ldstools.model.datastore;

import android.app.Application;

import dagger.internal.Provider;

public final class TemplePreferenceDataSource_Factory implements Provider<TemplePreferenceDataSource> {
  private final javax.inject.Provider<Application> applicationProvider;

  public TemplePreferenceDataSource_Factory(javax.inject.Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TemplePreferenceDataSource get() {
    return newInstance(applicationProvider.get());
  }

  public static TemplePreferenceDataSource newInstance(Application application) {
    return new TemplePreferenceDataSource(application);
  }
}
