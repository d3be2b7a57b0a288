/*
 * Dagger provider for AppPreferenceDataSource, which needs both the Application and a
 * kotlinx.serialization Json instance.
 */
package org.valnoria.ldstools.core.datastore;

import android.app.Application;

import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

public final class AppPreferenceDataSource_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<Json> jsonProvider;

  public AppPreferenceDataSource_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Json> jsonProvider) {
    this.applicationProvider = applicationProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public final Object get() {
    // Both providers are queried on every call, Application first and then Json, and a new data
    // source is returned each time.
    Application application = applicationProvider.get();
    Json json = jsonProvider.get();
    return new AppPreferenceDataSource(application, json);
  }

}
