/*
 * Fills the four @Inject fields of an existing MapsFindLocalDataLocationsTask. injectMembers sets
 * all of them from the held providers, reading each provider once per call. The static inject
 * methods set one field each and are also used by the task's factory. They write the fields
 * directly, which works because the fields are package-private and this class is in the same
 * package.
 */
package org.valnoria.ldstools.task;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.householdmapitemview.HouseholdMapItemViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.util.MapUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapsFindLocalDataLocationsTask_MembersInjector implements MembersInjector<MapsFindLocalDataLocationsTask> {
  private final Provider<Application> applicationProvider;

  private final Provider<HouseholdMapItemViewManager> householdMapItemManagerProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  // The providers are stored as given and are read only during injectMembers.
  public MapsFindLocalDataLocationsTask_MembersInjector(Provider<Application> applicationProvider,
      Provider<HouseholdMapItemViewManager> householdMapItemManagerProvider,
      Provider<MapUtil> mapUtilProvider, Provider<LdsUnitManager> unitManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.householdMapItemManagerProvider = householdMapItemManagerProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.unitManagerProvider = unitManagerProvider;
  }

  // Static entry point equivalent to the constructor with the same four providers.
  public static MembersInjector<MapsFindLocalDataLocationsTask> create(
      Provider<Application> applicationProvider,
      Provider<HouseholdMapItemViewManager> householdMapItemManagerProvider,
      Provider<MapUtil> mapUtilProvider, Provider<LdsUnitManager> unitManagerProvider) {
    return new MapsFindLocalDataLocationsTask_MembersInjector(applicationProvider, householdMapItemManagerProvider, mapUtilProvider, unitManagerProvider);
  }

  // Overwrites all four fields, including any that were already set, with fresh provider values.
  @Override
  public void injectMembers(MapsFindLocalDataLocationsTask instance) {
    injectApplication(instance, applicationProvider.get());
    injectHouseholdMapItemManager(instance, householdMapItemManagerProvider.get());
    injectMapUtil(instance, mapUtilProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
  }

  // Each static setter writes one field without checks, so passing null leaves that dependency
  // null.
  public static void injectApplication(MapsFindLocalDataLocationsTask instance,
      Application application) {
    instance.context = application;
  }

  public static void injectHouseholdMapItemManager(MapsFindLocalDataLocationsTask instance,
      HouseholdMapItemViewManager householdMapItemManager) {
    instance.householdMapItemManager = householdMapItemManager;
  }

  public static void injectMapUtil(MapsFindLocalDataLocationsTask instance, MapUtil mapUtil) {
    instance.mapUtil = mapUtil;
  }

  public static void injectUnitManager(MapsFindLocalDataLocationsTask instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }
}
