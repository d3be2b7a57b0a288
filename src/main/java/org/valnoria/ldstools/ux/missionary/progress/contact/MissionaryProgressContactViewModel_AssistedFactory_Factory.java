/*
 * Provides the contact view model's assisted factory to the dependency graph. It stores the four
 * providers given to its constructor or to create. Each get hands those same providers to
 * newInstance, which builds a new assisted factory, and nothing is resolved until that factory's
 * create runs. Callers that hold the providers but no instance of this class can call newInstance
 * directly.
 */
package org.valnoria.ldstools.ux.missionary.progress.contact;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class MissionaryProgressContactViewModel_AssistedFactory_Factory implements Factory<MissionaryProgressContactViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  /**
   * Parameters are positional and must follow the order application, date utility, missionary
   * repository, unit repository. newInstance and the assisted factory's constructor expect the
   * same order.
   */
  public MissionaryProgressContactViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider, Provider<DateUtil> dateUtilProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public MissionaryProgressContactViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, dateUtilProvider, missionaryRepositoryProvider, unitRepositoryProvider);
  }

  public static MissionaryProgressContactViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider, Provider<DateUtil> dateUtilProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new MissionaryProgressContactViewModel_AssistedFactory_Factory(applicationProvider, dateUtilProvider, missionaryRepositoryProvider, unitRepositoryProvider);
  }

  public static MissionaryProgressContactViewModel_AssistedFactory newInstance(
      Provider<Application> application, Provider<DateUtil> dateUtil,
      Provider<MissionaryRepository> missionaryRepository,
      Provider<UnitRepository> unitRepository) {
    return new MissionaryProgressContactViewModel_AssistedFactory(application, dateUtil, missionaryRepository, unitRepository);
  }
}
