/*
 * Supplies MissionaryListUseCase instances to Dagger by pairing a MissionaryRepository with an
 * OrganizationRepository, both drawn from stored Providers. create and the constructor only keep
 * the providers. get() resolves both and passes them to newInstance, the one place that calls the
 * use case constructor.
 */
package org.valnoria.ldstools.ux.missionary.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository;

public final class MissionaryListUseCase_Factory implements Factory<MissionaryListUseCase> {
  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<OrganizationRepository> organizationRepositoryProvider;

  public MissionaryListUseCase_Factory(Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.organizationRepositoryProvider = organizationRepositoryProvider;
  }

  @Override
  public MissionaryListUseCase get() {
    // Resolves the missionary repository first and the organization repository second, on every
    // call. Nothing is cached here, so each call yields a fresh use case.
    return newInstance(missionaryRepositoryProvider.get(), organizationRepositoryProvider.get());
  }

  public static MissionaryListUseCase_Factory create(
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<OrganizationRepository> organizationRepositoryProvider) {
    return new MissionaryListUseCase_Factory(missionaryRepositoryProvider, organizationRepositoryProvider);
  }

  public static MissionaryListUseCase newInstance(MissionaryRepository missionaryRepository,
      OrganizationRepository organizationRepository) {
    // Constructs the use case without providers, for callers that already have both repositories.
    return new MissionaryListUseCase(missionaryRepository, organizationRepository);
  }
}
