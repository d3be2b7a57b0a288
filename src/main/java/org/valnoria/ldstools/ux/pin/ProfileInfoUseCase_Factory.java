/*
 * Builds ProfileInfoUseCase instances for Dagger from an IndividualRepository provider and a
 * GetIndividualPhotoRefUseCase provider. get() takes one value from each provider and forwards
 * them to newInstance(), which calls the use case constructor; create() is a static alias for the
 * constructor.
 */
package org.valnoria.ldstools.ux.pin;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

public final class ProfileInfoUseCase_Factory implements Factory<ProfileInfoUseCase> {
  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public ProfileInfoUseCase_Factory(Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  /**
   * There is no caching here: every get() builds a new ProfileInfoUseCase, though the dependencies
   * it receives may be shared if their providers are scoped.
   */
  @Override
  public ProfileInfoUseCase get() {
    return newInstance(individualRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static ProfileInfoUseCase_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new ProfileInfoUseCase_Factory(individualRepositoryProvider, getIndividualPhotoRefUseCaseProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static ProfileInfoUseCase newInstance(IndividualRepository individualRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    return new ProfileInfoUseCase(individualRepository, getIndividualPhotoRefUseCase);
  }
}
