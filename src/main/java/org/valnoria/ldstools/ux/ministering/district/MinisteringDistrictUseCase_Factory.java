/*
 * Builds MinisteringDistrictUseCase objects from providers of a MinisteringRepository and a
 * DateUtil, fetching both only when get is called.
 */
package org.valnoria.ldstools.ux.ministering.district;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.ministering.MinisteringRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class MinisteringDistrictUseCase_Factory implements Factory<MinisteringDistrictUseCase> {
  private final Provider<MinisteringRepository> ministeringRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public MinisteringDistrictUseCase_Factory(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.ministeringRepositoryProvider = ministeringRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  /**
   * Gets the repository first and then the DateUtil, and constructs a new use case through
   * newInstance, so the factory itself keeps no built instance.
   */
  @Override
  public MinisteringDistrictUseCase get() {
    return newInstance(ministeringRepositoryProvider.get(), dateUtilProvider.get());
  }

  public static MinisteringDistrictUseCase_Factory create(
      Provider<MinisteringRepository> ministeringRepositoryProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new MinisteringDistrictUseCase_Factory(ministeringRepositoryProvider, dateUtilProvider);
  }

  /**
   * Constructs the use case from values already in hand, skipping the providers entirely.
   */
  public static MinisteringDistrictUseCase newInstance(
      MinisteringRepository ministeringRepository, DateUtil dateUtil) {
    return new MinisteringDistrictUseCase(ministeringRepository, dateUtil);
  }
}
