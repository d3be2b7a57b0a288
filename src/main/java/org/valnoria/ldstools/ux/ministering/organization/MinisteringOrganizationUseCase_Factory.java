/*
 * Builds MinisteringOrganizationUseCase objects from providers of GetIndividualPhotoRefUseCase and
 * MinisteringRepository. create stores the two providers, get resolves them, and newInstance calls
 * the constructor, so construction happens only at get time.
 */
package org.valnoria.ldstools.ux.ministering.organization;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

public final class MinisteringOrganizationUseCase_Factory implements Factory<MinisteringOrganizationUseCase> {
  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<MinisteringRepository> ministeringRepositoryProvider;

  /**
   * The photo use case comes first and the repository second, and create, get and newInstance keep
   * that same order.
   */
  public MinisteringOrganizationUseCase_Factory(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<MinisteringRepository> ministeringRepositoryProvider) {
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
  }

  /**
   * Pulls one value from each provider, the photo use case before the repository, and returns a
   * new use case every time. A null provider field ends in NullPointerException.
   */
  @Override
  public MinisteringOrganizationUseCase get() {
    return newInstance(getIndividualPhotoRefUseCaseProvider.get(), ministeringRepositoryProvider.get());
  }

  public static MinisteringOrganizationUseCase_Factory create(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<MinisteringRepository> ministeringRepositoryProvider) {
    return new MinisteringOrganizationUseCase_Factory(getIndividualPhotoRefUseCaseProvider, ministeringRepositoryProvider);
  }

  public static MinisteringOrganizationUseCase newInstance(
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      MinisteringRepository ministeringRepository) {
    return new MinisteringOrganizationUseCase(getIndividualPhotoRefUseCase, ministeringRepository);
  }
}
