/*
 * Provides GetServingMissionaryImageRequestBuilderUseCase from four providers: a
 * serving-missionary photo-reference use case, device preferences, sync preferences and
 * ToolsConfig. The constructor only stores them. Values are obtained inside get() each time it is
 * called and handed to a new use case. Apart from the photo-ref dependency, this shape matches the
 * assigned and referral builder factories.
 */
package org.valnoria.ldstools.domain.member;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource;
import org.valnoria.ldstools.domain.missionary.GetServingMissionaryPhotoRefUseCase;

public final class GetServingMissionaryImageRequestBuilderUseCase_Factory implements Provider<GetServingMissionaryImageRequestBuilderUseCase> {
  private final javax.inject.Provider<GetServingMissionaryPhotoRefUseCase> getServingMissionaryPhotoRefUseCaseProvider;

  private final javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  private final javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  public GetServingMissionaryImageRequestBuilderUseCase_Factory(
      javax.inject.Provider<GetServingMissionaryPhotoRefUseCase> getServingMissionaryPhotoRefUseCaseProvider,
      javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.getServingMissionaryPhotoRefUseCaseProvider = getServingMissionaryPhotoRefUseCaseProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.syncPreferenceDataSourceProvider = syncPreferenceDataSourceProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final GetServingMissionaryImageRequestBuilderUseCase get() {
    // The four provider calls run left to right in constructor order: photo-ref use case, device
    // preferences, sync preferences, then config. If any call throws, no builder is returned.
    return new GetServingMissionaryImageRequestBuilderUseCase(getServingMissionaryPhotoRefUseCaseProvider.get(), devicePreferenceDataSourceProvider.get(), syncPreferenceDataSourceProvider.get(), toolsConfigProvider.get());
  }
}
