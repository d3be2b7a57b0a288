/*
 * Builds UnitStatisticsDetailUseCase instances for Dagger from three providers: a photo reference
 * use case, the unit statistics repository and a head-of-household lookup. The constructor stores
 * the providers. get draws one value from each in constructor order and passes them to
 * newInstance, which calls the use case constructor. create is a static wrapper over the
 * constructor.
 */
package org.valnoria.ldstools.ux.unitstatistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.model.repository.report.UnitStatisticsRepository;

public final class UnitStatisticsDetailUseCase_Factory implements Factory<UnitStatisticsDetailUseCase> {
  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<UnitStatisticsRepository> unitStatisticsRepositoryProvider;

  private final Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  public UnitStatisticsDetailUseCase_Factory(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<UnitStatisticsRepository> unitStatisticsRepositoryProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider) {
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.unitStatisticsRepositoryProvider = unitStatisticsRepositoryProvider;
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
  }

  @Override
  public UnitStatisticsDetailUseCase get() {
    // The argument order must match newInstance and the use case constructor. The three parameters
    // have distinct types, so a swap fails to compile rather than silently misrouting a
    // dependency. A new use case is built on every call.
    return newInstance(getIndividualPhotoRefUseCaseProvider.get(), unitStatisticsRepositoryProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get());
  }

  public static UnitStatisticsDetailUseCase_Factory create(
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<UnitStatisticsRepository> unitStatisticsRepositoryProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider) {
    return new UnitStatisticsDetailUseCase_Factory(getIndividualPhotoRefUseCaseProvider, unitStatisticsRepositoryProvider, getAHeadOfHouseholdUuidUseCaseProvider);
  }

  /**
   * Callable directly when the three dependencies are already at hand, bypassing the providers
   * entirely.
   */
  public static UnitStatisticsDetailUseCase newInstance(
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase,
      UnitStatisticsRepository unitStatisticsRepository,
      GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase) {
    return new UnitStatisticsDetailUseCase(getIndividualPhotoRefUseCase, unitStatisticsRepository, getAHeadOfHouseholdUuidUseCase);
  }
}
