/*
 * Builds a GetMissionaryListUseCase from two injected providers, one yielding a
 * MissionaryRepository and one an OrganizationRepository.
 */
package org.valnoria.ldstools.ux.missionary.list;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;

public final class GetMissionaryListUseCase_Factory implements Provider {
  private javax.inject.Provider missionaryRepositoryProvider;

  private javax.inject.Provider organizationRepositoryProvider;

  public GetMissionaryListUseCase_Factory(javax.inject.Provider missionaryRepositoryProvider, javax.inject.Provider organizationRepositoryProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
  }

  @Override
  public final Object get() {
    // Each call reads both providers again and returns a new use case; a provider yielding another
    // type fails its cast with ClassCastException.
    return new GetMissionaryListUseCase((MissionaryRepository) missionaryRepositoryProvider.get(), (OrganizationRepository) organizationRepositoryProvider.get());
  }
}
