/*
 * Builds a new AndroidToolsServiceConfig each time get() is called, from three providers fixed at
 * construction: Application, ToolsConfig and UserPreferenceDataSource.
 */
package org.valnoria.ldstools.webservice.core;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;

public final class AndroidToolsServiceConfig_Factory implements Provider {
  private javax.inject.Provider<Application> applicationProvider;

  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  private javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  public AndroidToolsServiceConfig_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider,
      javax.inject.Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.toolsConfigProvider = toolsConfigProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked again on every call, in constructor-argument order. A provider that
    // returns fresh objects therefore yields a config with fresh dependencies, and this factory
    // keeps no instance between calls.
    return new AndroidToolsServiceConfig(applicationProvider.get(), toolsConfigProvider.get(), userPreferenceDataSourceProvider.get());
  }
}
