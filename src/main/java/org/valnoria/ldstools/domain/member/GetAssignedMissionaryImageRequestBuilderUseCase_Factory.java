/*
 * Provides GetAssignedMissionaryImageRequestBuilderUseCase by combining a photo-reference lookup
 * for assigned missionaries with device preferences, sync preferences and ToolsConfig. The four
 * providers are kept from construction and each one is asked for a value whenever get() runs. The
 * values then go to a new use case in a fixed order. The referral and serving factories in this
 * package follow the same four-provider shape and differ only in the photo-ref use case they take.
 */
package org.valnoria.ldstools.domain.member;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource;
import org.valnoria.ldstools.domain.missionary.GetAssignedMissionaryPhotoRefUseCase;

public final class GetAssignedMissionaryImageRequestBuilderUseCase_Factory implements Provider<GetAssignedMissionaryImageRequestBuilderUseCase> {
  private final javax.inject.Provider<GetAssignedMissionaryPhotoRefUseCase> getAssignedMissionaryPhotoRefUseCaseProvider;

  private final javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  private final javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  public GetAssignedMissionaryImageRequestBuilderUseCase_Factory(
      javax.inject.Provider<GetAssignedMissionaryPhotoRefUseCase> getAssignedMissionaryPhotoRefUseCaseProvider,
      javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.getAssignedMissionaryPhotoRefUseCaseProvider = getAssignedMissionaryPhotoRefUseCaseProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.syncPreferenceDataSourceProvider = syncPreferenceDataSourceProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final GetAssignedMissionaryImageRequestBuilderUseCase get() {
    // The order matters: photo-ref use case, device preferences, sync preferences, then config,
    // matching the constructor's parameters. A provider that throws stops construction before the
    // use case exists.
    return new GetAssignedMissionaryImageRequestBuilderUseCase(getAssignedMissionaryPhotoRefUseCaseProvider.get(), devicePreferenceDataSourceProvider.get(), syncPreferenceDataSourceProvider.get(), toolsConfigProvider.get());
  }
}
