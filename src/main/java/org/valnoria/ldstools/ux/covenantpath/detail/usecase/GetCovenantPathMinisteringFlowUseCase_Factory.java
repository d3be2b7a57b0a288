/*
 * Builds a GetCovenantPathMinisteringFlowUseCase from providers for the covenant path and
 * ministering repositories, the individual photo reference use case, device preferences and the
 * application. Nothing is resolved until get, which fetches all five and returns a new use case on
 * each call.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.datastore.DevicePreferenceDataSource;
import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;

public final class GetCovenantPathMinisteringFlowUseCase_Factory implements Provider<GetCovenantPathMinisteringFlowUseCase> {
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;
  private javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider;
  private javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;
  private javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider;
  private javax.inject.Provider<Application> applicationProvider;

  /**
   * Each parameter has a distinct type, so passing providers in the wrong order fails to compile
   * rather than mixing up values.
   */
  public GetCovenantPathMinisteringFlowUseCase_Factory(
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider,
      javax.inject.Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      javax.inject.Provider<DevicePreferenceDataSource> devicePreferenceDataSourceProvider,
      javax.inject.Provider<Application> applicationProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.devicePreferenceDataSourceProvider = devicePreferenceDataSourceProvider;
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public GetCovenantPathMinisteringFlowUseCase get() {
    // Values are fetched left to right. For example, if the ministering repository provider
    // throws, the photo, preference and application providers are never called.
    return new GetCovenantPathMinisteringFlowUseCase(covenantPathRepositoryProvider.get(), ministeringRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), devicePreferenceDataSourceProvider.get(), applicationProvider.get());
  }
}
