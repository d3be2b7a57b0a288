/*
 * Sets nine fields of a TempleRecommendStatusFragment from nine Providers stored when the injector
 * is built. injectMembers calls each provider's get() once, in a fixed order. It passes the bus,
 * analytics and cc values to static methods of LDSToolsFragment_MembersInjector. The other six are
 * assigned through the static inject methods here, each a plain field write that can also be
 * called alone.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.templerecommendstatusview.TempleRecommendStatusViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class TempleRecommendStatusFragment_MembersInjector implements MembersInjector<TempleRecommendStatusFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * This provider supplies an LdsUnitManager, but the matching method and fragment field are named
   * unitManager rather than after the type.
   */
  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<TempleRecommendStatusViewManager> templeRecommendStatusViewManagerProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  /**
   * The constructor stores the providers without resolving or null-checking them. A null provider
   * only fails when injectMembers calls its get().
   */
  public TempleRecommendStatusFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider, Provider<LdsUnitManager> unitManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<TempleRecommendStatusViewManager> templeRecommendStatusViewManagerProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.templeRecommendStatusViewManagerProvider = templeRecommendStatusViewManagerProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
  }

  /**
   * The factory forwards its arguments in the constructor's order. The nine provider types are all
   * distinct, so swapping two of them does not compile.
   */
  public static MembersInjector<TempleRecommendStatusFragment> create(
      Provider<Bus> busProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<TempleRecommendStatusViewManager> templeRecommendStatusViewManagerProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    return new TempleRecommendStatusFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, prefsProvider, unitManagerProvider, internalIntentsProvider, templeRecommendStatusViewManagerProvider, dateUtilProvider, stringUtilProvider);
  }

  /**
   * Each call overwrites all nine fields with fresh get() results. A provider that throws leaves
   * the earlier fields assigned and the later ones unchanged, which means null on a new fragment.
   */
  @Override
  public void injectMembers(TempleRecommendStatusFragment instance) {
    // These three values go through LDSToolsFragment_MembersInjector, so their fields are written
    // by that class's methods. They are resolved before the six fragment-specific fields below.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectTempleRecommendStatusViewManager(instance, templeRecommendStatusViewManagerProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectStringUtil(instance, stringUtilProvider.get());
  }

  /**
   * Each inject method assigns directly to the fragment's field, which therefore cannot be
   * private. No null check is made, so a null from a provider is stored.
   */
  public static void injectPrefs(TempleRecommendStatusFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUnitManager(TempleRecommendStatusFragment instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  public static void injectInternalIntents(TempleRecommendStatusFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * The method takes the fragment first and the value second, like every inject method here, so it
   * can be called outside injectMembers to set just this field.
   */
  public static void injectTempleRecommendStatusViewManager(
      TempleRecommendStatusFragment instance,
      TempleRecommendStatusViewManager templeRecommendStatusViewManager) {
    instance.templeRecommendStatusViewManager = templeRecommendStatusViewManager;
  }

  public static void injectDateUtil(TempleRecommendStatusFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  /**
   * This is the last field set by injectMembers. After a normal return, all nine fields hold what
   * the providers returned on that call.
   */
  public static void injectStringUtil(TempleRecommendStatusFragment instance,
      StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
