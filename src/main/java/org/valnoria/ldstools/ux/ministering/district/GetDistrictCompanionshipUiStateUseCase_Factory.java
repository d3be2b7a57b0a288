package org.valnoria.ldstools.ux.ministering.district;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.model.repository.household.GetAHeadOfHouseholdUuidUseCase;
import org.valnoria.ldstools.model.repository.ministering.MinisteringLocalSource;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;
import org.valnoria.mobile.network.NetworkUtil;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetDistrictCompanionshipUiStateUseCase_Factory implements Provider<GetDistrictCompanionshipUiStateUseCase> {
  private final javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final javax.inject.Provider<MinisteringLocalSource> ministeringLocalSourceProvider;

  private final javax.inject.Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider;

  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<NetworkUtil> networkUtilProvider;

  public GetDistrictCompanionshipUiStateUseCase_Factory(
      javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider,
      javax.inject.Provider<MinisteringLocalSource> ministeringLocalSourceProvider,
      javax.inject.Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.ministeringLocalSourceProvider = ministeringLocalSourceProvider;
    this.getAHeadOfHouseholdUuidUseCaseProvider = getAHeadOfHouseholdUuidUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.applicationProvider = applicationProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public GetDistrictCompanionshipUiStateUseCase get() {
    return newInstance(ministeringRepositoryProvider.get(), ministeringLocalSourceProvider.get(), getAHeadOfHouseholdUuidUseCaseProvider.get(), dateUtilProvider.get(), applicationProvider.get(), networkUtilProvider.get());
  }

  public static GetDistrictCompanionshipUiStateUseCase_Factory create(
      javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider,
      javax.inject.Provider<MinisteringLocalSource> ministeringLocalSourceProvider,
      javax.inject.Provider<GetAHeadOfHouseholdUuidUseCase> getAHeadOfHouseholdUuidUseCaseProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider, javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<NetworkUtil> networkUtilProvider) {
    return new GetDistrictCompanionshipUiStateUseCase_Factory(ministeringRepositoryProvider, ministeringLocalSourceProvider, getAHeadOfHouseholdUuidUseCaseProvider, dateUtilProvider, applicationProvider, networkUtilProvider);
  }

  public static GetDistrictCompanionshipUiStateUseCase newInstance(
      MinisteringRepository ministeringRepository,
      MinisteringLocalSource ministeringLocalSource,
      GetAHeadOfHouseholdUuidUseCase getAHeadOfHouseholdUuidUseCase, DateUtil dateUtil,
      Application application, NetworkUtil networkUtil) {
    return new GetDistrictCompanionshipUiStateUseCase(ministeringRepository, ministeringLocalSource, getAHeadOfHouseholdUuidUseCase, dateUtil, application, networkUtil);
  }
}
