/*
 * Builds MapsWardDetailsPresenter objects from six providers. The constructor or create stores the
 * providers. Each get() call then takes one value from every provider, in the presenter
 * constructor's order, and returns a new presenter. Nothing is cached here, so each call yields a
 * separate presenter.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class MapsWardDetailsPresenter_Factory implements Factory<MapsWardDetailsPresenter> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<LDSMapsService> ldsMapsServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * Only stores the providers. No provider is called until get(), so building the factory has no
   * effect on the dependencies.
   */
  public MapsWardDetailsPresenter_Factory(Provider<CoroutineContextProvider> ccProvider,
      Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Analytics> analyticsProvider,
      Provider<MapUtil> mapUtilProvider, Provider<DateUtil> dateUtilProvider) {
    this.ccProvider = ccProvider;
    this.ldsMapsServiceProvider = ldsMapsServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  /**
   * Makes a new presenter per call. Two calls give two presenters, though they may share
   * dependencies if the providers return shared objects.
   */
  @Override
  public MapsWardDetailsPresenter get() {
    return new MapsWardDetailsPresenter(ccProvider.get(), ldsMapsServiceProvider.get(), webserviceUtilProvider.get(), analyticsProvider.get(), mapUtilProvider.get(), dateUtilProvider.get());
  }

  public static Factory<MapsWardDetailsPresenter> create(
      Provider<CoroutineContextProvider> ccProvider, Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<Analytics> analyticsProvider,
      Provider<MapUtil> mapUtilProvider, Provider<DateUtil> dateUtilProvider) {
    // Same as the constructor, with the arguments forwarded in their declared order.
    return new MapsWardDetailsPresenter_Factory(ccProvider, ldsMapsServiceProvider, webserviceUtilProvider, analyticsProvider, mapUtilProvider, dateUtilProvider);
  }
}
