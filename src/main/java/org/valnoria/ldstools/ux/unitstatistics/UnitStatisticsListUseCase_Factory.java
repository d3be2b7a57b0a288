/*
 * Builds UnitStatisticsListUseCase instances for Dagger from a single repository provider. get
 * asks the provider for the repository on each call and passes it to newInstance, which invokes
 * the constructor.
 */
package org.valnoria.ldstools.ux.unitstatistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.UnitStatisticsRepository;

public final class UnitStatisticsListUseCase_Factory implements Factory<UnitStatisticsListUseCase> {
  private final Provider<UnitStatisticsRepository> unitStatisticsRepositoryProvider;

  public UnitStatisticsListUseCase_Factory(
      Provider<UnitStatisticsRepository> unitStatisticsRepositoryProvider) {
    this.unitStatisticsRepositoryProvider = unitStatisticsRepositoryProvider;
  }

  @Override
  public UnitStatisticsListUseCase get() {
    // Nothing is cached here, so repeated calls return separate use cases. They share one
    // repository only if its provider is scoped.
    return newInstance(unitStatisticsRepositoryProvider.get());
  }

  public static UnitStatisticsListUseCase_Factory create(
      Provider<UnitStatisticsRepository> unitStatisticsRepositoryProvider) {
    return new UnitStatisticsListUseCase_Factory(unitStatisticsRepositoryProvider);
  }

  public static UnitStatisticsListUseCase newInstance(
      UnitStatisticsRepository unitStatisticsRepository) {
    return new UnitStatisticsListUseCase(unitStatisticsRepository);
  }
}
