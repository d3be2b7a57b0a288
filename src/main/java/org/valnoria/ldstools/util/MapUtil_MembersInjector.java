/*
 * Dagger members injector that fills the application, householdManager and networkUtil fields of
 * an already constructed MapUtil. Each injectMembers call takes one value from each of the three
 * providers. The static inject methods each set one field and can be called on their own with a
 * value the caller already has.
 */
package org.valnoria.ldstools.util;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.mobile.util.LdsNetworkUtil;

public final class MapUtil_MembersInjector implements MembersInjector<MapUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  /**
   * Providers are only stored here; no value is obtained until injectMembers runs.
   */
  public MapUtil_MembersInjector(Provider<Application> applicationProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  public static MembersInjector<MapUtil> create(Provider<Application> applicationProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<LdsNetworkUtil> networkUtilProvider) {
    return new MapUtil_MembersInjector(applicationProvider, householdManagerProvider, networkUtilProvider);
  }

  @Override
  public void injectMembers(MapUtil instance) {
    // Fields are set in this order, with one get per provider per call. Nothing is checked for
    // null, so whatever a provider returns is stored as is.
    injectApplication(instance, applicationProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
  }

  public static void injectApplication(MapUtil instance, Application application) {
    // Direct field writes like this one require the target fields to be non-private and visible
    // from this package.
    instance.application = application;
  }

  public static void injectHouseholdManager(MapUtil instance, HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectNetworkUtil(MapUtil instance, LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }
}
