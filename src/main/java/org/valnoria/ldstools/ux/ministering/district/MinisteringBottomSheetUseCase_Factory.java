/*
 * Builds MinisteringBottomSheetUseCase objects from six providers: a ministering repository, a
 * ministering local source, a head-of-household UUID use case, DateUtil, the Android Application
 * and NetworkUtil. The constructor and create only store the providers, so no dependency is
 * resolved until get runs. Each get call resolves all six and passes them to newInstance, which
 * calls the use case constructor with the parameters in that same order.
 */
package org.valnoria.ldstools.ux.ministering.district;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.model.repository.ministering.MinisteringLocalSource;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.mobile.network.NetworkUtil;

public final class MinisteringBottomSheetUseCase_Factory implements Factory<MinisteringBottomSheetUseCase> {
  private final Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final Provider<MinisteringLocalSource> ministeringLocalSourceProvider;

  private final Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  /**
   * The parameter order here matches create and newInstance. The fields are final and set once, so
   * a given factory always draws from the same six providers.
   */
  public MinisteringBottomSheetUseCase_Factory(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<MinisteringLocalSource> ministeringLocalSourceProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Application> applicationProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.ministeringLocalSourceProvider = ministeringLocalSourceProvider;
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.applicationProvider = applicationProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  /**
   * Calls each provider once per get, left to right in argument order, and returns a new use case
   * each time. The repository and Application objects may still be shared if the providers return
   * the same objects. A null provider field raises NullPointerException here.
   */
  @Override
  public MinisteringBottomSheetUseCase get() {
    return newInstance(ministeringRepositoryProvider.get(), ministeringLocalSourceProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get(), dateUtilProvider.get(), applicationProvider.get(), networkUtilProvider.get());
  }

  public static MinisteringBottomSheetUseCase_Factory create(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<MinisteringLocalSource> ministeringLocalSourceProvider,
      Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Application> applicationProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new MinisteringBottomSheetUseCase_Factory(ministeringRepositoryProvider, ministeringLocalSourceProvider, getAHeadOfHouseholdUuidUseCaseProvider, dateUtilProvider, applicationProvider, networkUtilProvider);
  }

  /**
   * Takes the six dependencies already resolved and forwards them unchanged to the constructor, so
   * the use case can be built without any provider.
   */
  public static MinisteringBottomSheetUseCase newInstance(
      MinisteringRepository ministeringRepository,
      MinisteringLocalSource ministeringLocalSource,
      GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase, DateUtil dateUtil,
      Application application, NetworkUtil networkUtil) {
    return new MinisteringBottomSheetUseCase(ministeringRepository, ministeringLocalSource, getAHeadOfHouseholdUuidUseCase, dateUtil, application, networkUtil);
  }
}
