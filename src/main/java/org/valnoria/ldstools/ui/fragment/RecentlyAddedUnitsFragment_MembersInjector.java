/*
 * Fills the dependency fields of a RecentlyAddedUnitsFragment from six providers held since
 * construction. injectMembers first sets the three fields shared with LDSToolsFragment through
 * that class's injector. It then sets the fragment's own unit manager, preferences and date helper
 * through the static methods below. Each call pulls one value from each provider, so a fragment
 * injected twice gets whatever the providers hand out on the second pass.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.additionalunit.AdditionalUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class RecentlyAddedUnitsFragment_MembersInjector implements MembersInjector<RecentlyAddedUnitsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<AdditionalUnitManager> additionalUnitManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public RecentlyAddedUnitsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<AdditionalUnitManager> additionalUnitManagerProvider, Provider<Prefs> prefsProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.additionalUnitManagerProvider = additionalUnitManagerProvider;
    this.prefsProvider = prefsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  /**
   * Takes the same six providers, in the same order, as the constructor, and only wraps them in a
   * new instance.
   */
  public static MembersInjector<RecentlyAddedUnitsFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<AdditionalUnitManager> additionalUnitManagerProvider, Provider<Prefs> prefsProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new RecentlyAddedUnitsFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, additionalUnitManagerProvider, prefsProvider, dateUtilProvider);
  }

  @Override
  public void injectMembers(RecentlyAddedUnitsFragment instance) {
    // Base-class fields are written by LDSToolsFragment's own injector, so the code that owns
    // those fields sets them instead of this class repeating it.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectAdditionalUnitManager(instance, additionalUnitManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so additionalUnitManager, prefs and dateUtil there
   * must stay visible to this package; making any of them private breaks these setters.
   */
  public static void injectAdditionalUnitManager(RecentlyAddedUnitsFragment instance,
      AdditionalUnitManager additionalUnitManager) {
    instance.additionalUnitManager = additionalUnitManager;
  }

  public static void injectPrefs(RecentlyAddedUnitsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectDateUtil(RecentlyAddedUnitsFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
