/*
 * Provides GetReferralMissionaryImageRequestBuilderUseCase, pairing a referral-missionary
 * photo-reference use case with device preferences, sync preferences and ToolsConfig. The
 * constructor records the four providers without calling them. Every get() resolves each one
 * afresh and passes the results into a new use case. Apart from the photo-ref dependency, the
 * wiring mirrors the assigned and serving builder factories.
 */
package org.valnoria.ldstools.domain.member;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.core.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.SyncPreferenceDataSource;
import org.valnoria.ldstools.domain.missionary.GetReferralMissionaryPhotoRefUseCase;

public final class GetReferralMissionaryImageRequestBuilderUseCase_Factory implements Provider<GetReferralMissionaryImageRequestBuilderUseCase> {
  private final javax.inject.Provider<GetReferralMissionaryPhotoRefUseCase> getReferralMissionaryPhotoRefUseCaseProvider;

  private final javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;

  private final javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider;

  private final javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  public GetReferralMissionaryImageRequestBuilderUseCase_Factory(
      javax.inject.Provider<GetReferralMissionaryPhotoRefUseCase> getReferralMissionaryPhotoRefUseCaseProvider,
      javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      javax.inject.Provider<SyncPreferenceDataSource> syncPreferenceDataSourceProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    this.getReferralMissionaryPhotoRefUseCaseProvider = getReferralMissionaryPhotoRefUseCaseProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.syncPreferenceDataSourceProvider = syncPreferenceDataSourceProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  @Override
  public final GetReferralMissionaryImageRequestBuilderUseCase get() {
    // Arguments follow the constructor's order: photo-ref use case, device preferences, sync
    // preferences, config. Each call returns a distinct builder instance.
    return new GetReferralMissionaryImageRequestBuilderUseCase(getReferralMissionaryPhotoRefUseCaseProvider.get(), devicePreferenceDataSourceProvider.get(), syncPreferenceDataSourceProvider.get(), toolsConfigProvider.get());
  }
}
