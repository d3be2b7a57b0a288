/*
 * Assembles InsideStakeUseCase from a covenant path repository and the individual photo reference
 * use case. The providers are stored at construction. get() takes one value from each, repository
 * first, and passes them to newInstance, which calls the use case's constructor.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.friend;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.missionary.CovenantPathRepository;

/**
 * A provider-instance that has a reference to a {@link Provider} for each dependency
 * defined by {@link InsideStakeUseCase}.
 */
public final class InsideStakeUseCase_Factory implements Factory<InsideStakeUseCase> {
  private final Provider<CovenantPathRepository> covenantPathRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  public InsideStakeUseCase_Factory(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
  }

  @Override
  public InsideStakeUseCase get() {
    // Nothing is cached, so every call constructs a separate use case, and two callers never share
    // one through this method.
    return newInstance(covenantPathRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get());
  }

  public static InsideStakeUseCase_Factory create(
      Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider) {
    return new InsideStakeUseCase_Factory(covenantPathRepositoryProvider, getIndividualPhotoRefUseCaseProvider);
  }

  /**
   * Gives callers that already hold both dependencies a static path to the use case. The parameter
   * order matches the use case's constructor.
   */
  public static InsideStakeUseCase newInstance(CovenantPathRepository covenantPathRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase) {
    return new InsideStakeUseCase(covenantPathRepository, getIndividualPhotoRefUseCase);
  }
}
