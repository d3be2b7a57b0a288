/*
 * Builds LocateReferralOnMapPresenter objects through Dagger's Factory interface. The constructor
 * and create only store the eleven providers, so nothing is resolved when the factory is built.
 * Each call to get asks every provider for one value, passes the values in a fixed order to the
 * presenter's constructor, and returns a new presenter.
 */
package org.valnoria.ldstools.ux.missionary.referral.map;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.LDSToolsServices;
import org.valnoria.ldstools.webservice.config.LDSToolsConfig;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class LocateReferralOnMapPresenter_Factory implements Factory<LocateReferralOnMapPresenter> {
  /**
   * Each of the eleven provider fields is set once in the constructor and read only in get, where
   * it supplies one constructor argument of the presenter.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<LDSToolsServices> ldsToolsServicesProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<LDSMapsService> mapsServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<LDSToolsConfig> ldsToolsConfigProvider;

  public LocateReferralOnMapPresenter_Factory(Provider<Analytics> analyticsProvider,
      Provider<Bus> busProvider, Provider<Prefs> prefsProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<Application> applicationProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider, Provider<MapUtil> mapUtilProvider,
      Provider<LDSMapsService> mapsServiceProvider, Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider) {
    // The constructor only stores references and calls no provider, so building this factory
    // creates none of the presenter's dependencies.
    this.analyticsProvider = analyticsProvider;
    this.busProvider = busProvider;
    this.prefsProvider = prefsProvider;
    this.ccProvider = ccProvider;
    this.applicationProvider = applicationProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.mapsServiceProvider = mapsServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.ldsToolsConfigProvider = ldsToolsConfigProvider;
  }

  /**
   * Java evaluates the arguments left to right, from analytics to config, so a provider that
   * throws stops the call before the presenter is constructed and before any later provider is
   * asked.
   */
  @Override
  public LocateReferralOnMapPresenter get() {
    // Arguments are passed by position, so this order has to follow the presenter constructor's
    // parameter list exactly.
    return new LocateReferralOnMapPresenter(analyticsProvider.get(), busProvider.get(),
        prefsProvider.get(), ccProvider.get(), applicationProvider.get(), networkUtilProvider.get(),
        ldsToolsServicesProvider.get(), mapUtilProvider.get(), mapsServiceProvider.get(),
        webserviceUtilProvider.get(), ldsToolsConfigProvider.get());
  }

  /**
   * Returns a new factory on every call, typed only as Factory, and forwards the providers
   * positionally in the same order the constructor expects.
   */
  public static Factory<LocateReferralOnMapPresenter> create(
      Provider<Analytics> analyticsProvider, Provider<Bus> busProvider,
      Provider<Prefs> prefsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<Application> applicationProvider, Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<LDSToolsServices> ldsToolsServicesProvider, Provider<MapUtil> mapUtilProvider,
      Provider<LDSMapsService> mapsServiceProvider, Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<LDSToolsConfig> ldsToolsConfigProvider) {
    return new LocateReferralOnMapPresenter_Factory(analyticsProvider, busProvider, prefsProvider,
        ccProvider, applicationProvider, networkUtilProvider, ldsToolsServicesProvider, mapUtilProvider, mapsServiceProvider, webserviceUtilProvider, ldsToolsConfigProvider);
  }
}
