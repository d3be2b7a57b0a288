package org.valnoria.ldstools.ux.ministering.district;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;
import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;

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
public final class GetMinisteringDistrictUiStateUseCase_Factory implements Provider<GetMinisteringDistrictUiStateUseCase> {
  private final javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final javax.inject.Provider<FeatureRepository> featureRepositoryProvider;

  private final javax.inject.Provider<DateUtil> dateUtilProvider;

  public GetMinisteringDistrictUiStateUseCase_Factory(
      javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider,
      javax.inject.Provider<FeatureRepository> featureRepositoryProvider, javax.inject.Provider<DateUtil> dateUtilProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public GetMinisteringDistrictUiStateUseCase get() {
    return newInstance(ministeringRepositoryProvider.get(), featureRepositoryProvider.get(), dateUtilProvider.get());
  }

  public static GetMinisteringDistrictUiStateUseCase_Factory create(
      javax.inject.Provider<MinisteringRepository> ministeringRepositoryProvider,
      javax.inject.Provider<FeatureRepository> featureRepositoryProvider, javax.inject.Provider<DateUtil> dateUtilProvider) {
    return new GetMinisteringDistrictUiStateUseCase_Factory(ministeringRepositoryProvider, featureRepositoryProvider, dateUtilProvider);
  }

  public static GetMinisteringDistrictUiStateUseCase newInstance(
      MinisteringRepository ministeringRepository, FeatureRepository featureRepository,
      DateUtil dateUtil) {
    return new GetMinisteringDistrictUiStateUseCase(ministeringRepository, featureRepository, dateUtil);
  }
}
