/*
 * Fills the twelve injectable fields of a NearestTemplesListFragment from providers passed at
 * construction. injectMembers calls get() once on each provider. It first gives the bus, analytics
 * and coroutine-context values to LDSToolsFragment_MembersInjector for the inherited fields, then
 * assigns the nine fields declared on the fragment through this class's static setters, in the
 * order the providers are declared. Apart from its final provider fields the injector holds no
 * state, so one instance can inject many fragments, and each static setter can be used on its own
 * to replace a single dependency.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.templedetails.TempleDetailsManager;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.ldstools.util.TemplesUtil;
import org.valnoria.ldstools.util.WebserviceUtil;
import org.valnoria.ldstools.webservice.map.LDSMapsService;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class NearestTemplesListFragment_MembersInjector implements MembersInjector<NearestTemplesListFragment> {
  /**
   * Provider fields stay unresolved until injectMembers; whether get() returns a shared or a new
   * instance depends on how the provider was built, not on this class.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<TempleDetailsManager> templeDetailsManagerProvider;

  private final Provider<WebserviceUtil> webserviceUtilProvider;

  private final Provider<LDSMapsService> ldsMapsServiceProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<TemplesUtil> templesUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * Stores all twelve providers exactly as given, with no null checks; a null provider fails only
   * later, with a NullPointerException when injectMembers calls get() on it.
   */
  public NearestTemplesListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<MapUtil> mapUtilProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider, Provider<TemplesUtil> templesUtilProvider,
      Provider<StringUtil> stringUtilProvider, Provider<DateUtil> dateUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.templeDetailsManagerProvider = templeDetailsManagerProvider;
    this.webserviceUtilProvider = webserviceUtilProvider;
    this.ldsMapsServiceProvider = ldsMapsServiceProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.templesUtilProvider = templesUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  /**
   * Static factory with the same twelve parameters in the same order as the constructor; it
   * returns the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<NearestTemplesListFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<TempleDetailsManager> templeDetailsManagerProvider,
      Provider<WebserviceUtil> webserviceUtilProvider, Provider<LDSMapsService> ldsMapsServiceProvider,
      Provider<MapUtil> mapUtilProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider, Provider<TemplesUtil> templesUtilProvider,
      Provider<StringUtil> stringUtilProvider, Provider<DateUtil> dateUtilProvider) {
    return new NearestTemplesListFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, templeDetailsManagerProvider, webserviceUtilProvider, ldsMapsServiceProvider, mapUtilProvider, internalIntentsProvider, networkUtilProvider, templesUtilProvider, stringUtilProvider, dateUtilProvider);
  }

  @Override
  public void injectMembers(NearestTemplesListFragment instance) {
    // The inherited bus, analytics and coroutine-context fields are set first, through the shared
    // helper rather than through setters in this class.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // The fragment's own fields follow in declaration order; if one get() throws, injection stops
    // and the remaining fields keep whatever values they had before.
    injectTempleDetailsManager(instance, templeDetailsManagerProvider.get());
    injectWebserviceUtil(instance, webserviceUtilProvider.get());
    injectLdsMapsService(instance, ldsMapsServiceProvider.get());
    injectMapUtil(instance, mapUtilProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectTemplesUtil(instance, templesUtilProvider.get());
    injectStringUtil(instance, stringUtilProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  public static void injectTempleDetailsManager(NearestTemplesListFragment instance,
      TempleDetailsManager templeDetailsManager) {
    // Plain assignment with no null check, which requires the fragment field to be non-private and
    // in this package.
    instance.templeDetailsManager = templeDetailsManager;
  }

  public static void injectWebserviceUtil(NearestTemplesListFragment instance,
      WebserviceUtil webserviceUtil) {
    instance.webserviceUtil = webserviceUtil;
  }

  public static void injectLdsMapsService(NearestTemplesListFragment instance,
      LDSMapsService ldsMapsService) {
    instance.ldsMapsService = ldsMapsService;
  }

  public static void injectMapUtil(NearestTemplesListFragment instance, MapUtil mapUtil) {
    instance.mapUtil = mapUtil;
  }

  public static void injectInternalIntents(NearestTemplesListFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * The setter is named after the fragment field networkUtil, while its value has the type
   * LdsNetworkUtil.
   */
  public static void injectNetworkUtil(NearestTemplesListFragment instance,
      LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  public static void injectTemplesUtil(NearestTemplesListFragment instance,
      TemplesUtil templesUtil) {
    instance.templesUtil = templesUtil;
  }

  public static void injectStringUtil(NearestTemplesListFragment instance,
      StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }

  /**
   * The last setter called by injectMembers, so dateUtil is the last field filled; nothing else
   * happens after it.
   */
  public static void injectDateUtil(NearestTemplesListFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
