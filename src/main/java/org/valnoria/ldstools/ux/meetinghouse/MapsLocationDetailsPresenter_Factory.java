/*
 * Builds a MapsLocationDetailsPresenter on demand from six stored providers, implementing Dagger's
 * Factory. create or the constructor only keeps the providers. get() resolves each one and passes
 * the results to the presenter's constructor in a fixed order.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class MapsLocationDetailsPresenter_Factory
    implements Factory<MapsLocationDetailsPresenter> {
  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<LDSMapsService> ldsMapsServiceProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public MapsLocationDetailsPresenter_Factory(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MapUtil> mapUtilProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.ccProvider = ccProvider;
    this.ldsMapsServiceProvider = ldsMapsServiceProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  /**
   * Constructs a new presenter on every call, with no caching in this class; each provider is
   * asked for its value at that moment, in the argument order the presenter's constructor expects.
   */
  @Override
  public MapsLocationDetailsPresenter get() {
    return new MapsLocationDetailsPresenter(ccProvider.get(), ldsMapsServiceProvider.get(), webserviceUtilProvider.get(), analyticsProvider.get(), mapUtilProvider.get(), dateUtilProvider.get());
  }

  /**
   * Forwards the six providers unchanged to the constructor, in the same order as its parameters.
   */
  public static Factory<MapsLocationDetailsPresenter> create(
      Provider<CoroutineContextProvider> ccProvider,
      Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<WebserviceUtil> webserviceUtilProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MapUtil> mapUtilProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new MapsLocationDetailsPresenter_Factory(ccProvider, ldsMapsServiceProvider, webserviceUtilProvider, analyticsProvider, mapUtilProvider, dateUtilProvider);
  }
}
