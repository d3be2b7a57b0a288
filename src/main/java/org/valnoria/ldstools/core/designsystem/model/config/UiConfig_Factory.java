/*
 * Dagger provider for UiConfig, which builds a new UiConfig from the UiPreferenceDataSource
 * resolved on each get call.
 */
package org.valnoria.ldstools.core.designsystem.model.config;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.designsystem.model.datastore.UiPreferenceDataSource;

public final class UiConfig_Factory implements Provider {
  private javax.inject.Provider<UiPreferenceDataSource> uiPreferenceDataSourceProvider;

  public UiConfig_Factory(javax.inject.Provider<UiPreferenceDataSource> uiPreferenceDataSourceProvider) {
    this.uiPreferenceDataSourceProvider = uiPreferenceDataSourceProvider;
  }

  @Override
  public final Object get() {
    // Whether UiConfig and other consumers share one preference source is decided by the injected
    // provider, not here.
    UiPreferenceDataSource uiPreferenceDataSource = uiPreferenceDataSourceProvider.get();
    return new UiConfig(uiPreferenceDataSource);
  }

}
