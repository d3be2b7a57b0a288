/*
 * Dagger provider for HomeScreenPalette, built from the UiPreferenceDataSource that the same
 * package's UiConfig_Factory also consumes.
 */
package org.valnoria.ldstools.core.designsystem.theme;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.designsystem.model.datastore.UiPreferenceDataSource;

public final class HomeScreenPalette_Factory implements Provider {
  private javax.inject.Provider<UiPreferenceDataSource> uiPreferenceDataSourceProvider;

  public HomeScreenPalette_Factory(javax.inject.Provider<UiPreferenceDataSource> uiPreferenceDataSourceProvider) {
    this.uiPreferenceDataSourceProvider = uiPreferenceDataSourceProvider;
  }

  @Override
  public final Object get() {
    // The preference source is resolved anew on each call, and a fresh palette object is returned
    // every time.
    UiPreferenceDataSource uiPreferenceDataSource = uiPreferenceDataSourceProvider.get();
    return new HomeScreenPalette(uiPreferenceDataSource);
  }

}
