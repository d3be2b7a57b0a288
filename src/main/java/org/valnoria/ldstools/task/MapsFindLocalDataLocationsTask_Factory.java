/*
 * Provides MapsFindLocalDataLocationsTask instances by field injection. get() calls the
 * no-argument constructor, then sets the task's four @Inject fields through the members injector's
 * static setters. The values come fresh from the providers on every call, so each get() returns a
 * separate, fully populated task. The task's init and listener still have to be set by the caller
 * afterwards.
 */
package org.valnoria.ldstools.task;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.util.MapUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapsFindLocalDataLocationsTask_Factory implements Factory<MapsFindLocalDataLocationsTask> {
  private final Provider<Application> applicationProvider;

  private final Provider<HouseholdMapItemViewManager> householdMapItemManagerProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  // The providers are kept as given and are not read until get() is called.
  public MapsFindLocalDataLocationsTask_Factory(Provider<Application> applicationProvider,
      Provider<HouseholdMapItemViewManager> householdMapItemManagerProvider,
      Provider<MapUtil> mapUtilProvider, Provider<LdsUnitManager> unitManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.householdMapItemManagerProvider = householdMapItemManagerProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  @Override
  public MapsFindLocalDataLocationsTask get() {
    // The task's constructor takes no arguments, so it is created first and its fields are
    // assigned afterwards.
    MapsFindLocalDataLocationsTask instance = newMapsFindLocalDataLocationsTask();
    // All four fields must be set before the task runs; getLocations reads context,
    // householdMapItemManager, mapUtil and unitManager without null checks.
    MapsFindLocalDataLocationsTask_MembersInjector.injectApplication(instance, applicationProvider.get());
    MapsFindLocalDataLocationsTask_MembersInjector.injectHouseholdMapItemManager(instance, householdMapItemManagerProvider.get());
    MapsFindLocalDataLocationsTask_MembersInjector.injectMapUtil(instance, mapUtilProvider.get());
    MapsFindLocalDataLocationsTask_MembersInjector.injectUnitManager(instance, unitManagerProvider.get());
    return instance;
  }

  // Static entry point equivalent to calling the constructor with the same four providers.
  public static Factory<MapsFindLocalDataLocationsTask> create(
      Provider<Application> applicationProvider,
      Provider<HouseholdMapItemViewManager> householdMapItemManagerProvider,
      Provider<MapUtil> mapUtilProvider, Provider<LdsUnitManager> unitManagerProvider) {
    return new MapsFindLocalDataLocationsTask_Factory(applicationProvider, householdMapItemManagerProvider, mapUtilProvider, unitManagerProvider);
  }

  // Plain construction with no fields set; callers using this directly must inject all four fields
  // themselves.
  public static MapsFindLocalDataLocationsTask newMapsFindLocalDataLocationsTask() {
    return new MapsFindLocalDataLocationsTask();
  }
}
