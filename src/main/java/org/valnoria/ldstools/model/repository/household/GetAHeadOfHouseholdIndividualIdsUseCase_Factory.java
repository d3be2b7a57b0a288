/*
 * Builds GetAHeadOfHouseholdIndividualIdsUseCase for Dagger from an IndividualRepository provider.
 * get() resolves the repository on each call and hands it to newInstance(), so every call yields a
 * new use case. Whether the repository is shared rests with the provider.
 */
package org.valnoria.ldstools.model.repository.household;

import dagger.internal.Provider;

import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

public final class GetAHeadOfHouseholdIndividualIdsUseCase_Factory implements Provider<GetAHeadOfHouseholdIndividualIdsUseCase> {
  private final javax.inject.Provider<IndividualRepository> individualRepositoryProvider;

  public GetAHeadOfHouseholdIndividualIdsUseCase_Factory(
      javax.inject.Provider<IndividualRepository> individualRepositoryProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
  }

  @Override
  public GetAHeadOfHouseholdIndividualIdsUseCase get() {
    return newInstance(individualRepositoryProvider.get());
  }

  /**
   * Callable with an existing repository to construct the use case without providers.
   */
  public static GetAHeadOfHouseholdIndividualIdsUseCase newInstance(
      IndividualRepository individualRepository) {
    return new GetAHeadOfHouseholdIndividualIdsUseCase(individualRepository);
  }
}
