/*
 * Dagger provider for GetProxyHeaderUseCase, which combines a device preference source with a sync
 * preference source. Both types come from the model datastore package, not the core datastore
 * package.
 */
package org.valnoria.ldstools.core.datastore.domain;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource;

public final class GetProxyHeaderUseCase_Factory implements Provider {
  private javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  private javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider;

  public GetProxyHeaderUseCase_Factory(javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider) {
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.syncPreferenceDataSourceProvider = syncPreferenceDataSourceProvider;
  }

  @Override
  public final Object get() {
    // Both providers are resolved on each call, device source first and then sync source. They are
    // passed in that same order, which must match the GetProxyHeaderUseCase constructor.
    DevicePreferenceDataSource devicePreferenceDataSource = devicePreferenceDataSourceProvider.get();
    SyncPreferenceDataSource syncPreferenceDataSource = syncPreferenceDataSourceProvider.get();
    return new GetProxyHeaderUseCase(devicePreferenceDataSource, syncPreferenceDataSource);
  }

}
