/*
 * A Dagger Factory that produces the AssignedMissionaryListViewModel assisted factory. It stores
 * five providers and hands over the providers themselves, not their values. As a result, no
 * repository, preference or utility object is created when get runs; they are only resolved later,
 * inside the assisted factory's create.
 */
package org.valnoria.ldstools.ux.missionary.assigned;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository;
import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.util.PlayServicesUtil;

public final class AssignedMissionaryListViewModel_AssistedFactory_Factory implements Factory<AssignedMissionaryListViewModel_AssistedFactory> {
  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<MissionaryRepository> missionaryRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<PlayServicesUtil> playServicesUtilProvider;

  public AssignedMissionaryListViewModel_AssistedFactory_Factory(
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider) {
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.missionaryRepositoryProvider = missionaryRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.playServicesUtilProvider = playServicesUtilProvider;
  }

  @Override
  public AssignedMissionaryListViewModel_AssistedFactory get() {
    // get builds a new assisted factory on every call, because this class keeps no cached
    // instance.
    return newInstance(unitRepositoryProvider, missionaryRepositoryProvider, photoRepositoryProvider, userPrefsProvider, playServicesUtilProvider);
  }

  /**
   * create only stores the providers and resolves none of them.
   */
  public static AssignedMissionaryListViewModel_AssistedFactory_Factory create(
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<MissionaryRepository> missionaryRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<PlayServicesUtil> playServicesUtilProvider) {
    return new AssignedMissionaryListViewModel_AssistedFactory_Factory(unitRepositoryProvider, missionaryRepositoryProvider, photoRepositoryProvider, userPrefsProvider, playServicesUtilProvider);
  }

  /**
   * get routes through this static method, so both entry points construct the assisted factory the
   * same way.
   */
  public static AssignedMissionaryListViewModel_AssistedFactory newInstance(
      Provider<UnitRepository> unitRepository, Provider<MissionaryRepository> missionaryRepository,
      Provider<PhotoRepository> photoRepository, Provider<UserPrefs> userPrefs,
      Provider<PlayServicesUtil> playServicesUtil) {
    return new AssignedMissionaryListViewModel_AssistedFactory(unitRepository, missionaryRepository, photoRepository, userPrefs, playServicesUtil);
  }
}
