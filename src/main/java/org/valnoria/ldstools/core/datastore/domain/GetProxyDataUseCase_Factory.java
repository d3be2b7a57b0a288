/*
 * Dagger provider for GetProxyDataUseCase, whose only dependency is the model-layer
 * SyncPreferenceDataSource type.
 */
package org.valnoria.ldstools.core.datastore.domain;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource;

public final class GetProxyDataUseCase_Factory implements Provider {
  private javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider;

  public GetProxyDataUseCase_Factory(javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider) {
    this.syncPreferenceDataSourceProvider = syncPreferenceDataSourceProvider;
  }

  @Override
  public final Object get() {
    // Whether this data source is shared between use cases depends on how
    // syncPreferenceDataSourceProvider is scoped; the use case itself is new on every call.
    SyncPreferenceDataSource syncPreferenceDataSource = syncPreferenceDataSourceProvider.get();
    return new GetProxyDataUseCase(syncPreferenceDataSource);
  }

}
