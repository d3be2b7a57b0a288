/*
 * Fills an UnitStatisticsFragment's injected fields from seven providers. It first sets the base
 * fragment's bus, analytics and coroutine context through that class's setters, then the
 * fragment's internal intents, prefs, unit manager and leader report manager. The fragment reads
 * prefs, unitManager and leaderReportManager in onActivityCreated, so injectMembers has to have
 * run before then.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

/**
 * Unlike the leader fragment's injector, this one sets no bus field on the fragment itself, only
 * the base fragment's.
 */
public final class UnitStatisticsFragment_MembersInjector
    implements MembersInjector<UnitStatisticsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  /**
   * Providers are only stored here; values are fetched when injectMembers runs.
   */
  public UnitStatisticsFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
  }

  public static MembersInjector<UnitStatisticsFragment> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider) {
    return new UnitStatisticsFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, prefsProvider, unitManagerProvider, leaderReportManagerProvider);
  }

  /**
   * Each provider is asked once per call, and a second call replaces all seven fields with
   * whatever the providers return at that time.
   */
  @Override
  public void injectMembers(UnitStatisticsFragment instance) {
    // Base-class fields are set first, through the base fragment's injector, because this class
    // does not declare them.
    org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // Direct assignment works because these fields have package access and this class is in the
    // fragment's package.
    instance.internalIntents = internalIntentsProvider.get();
    instance.prefs = prefsProvider.get();
    instance.unitManager = unitManagerProvider.get();
    instance.leaderReportManager = leaderReportManagerProvider.get();
  }

  /**
   * Each static setter sets one field by itself, without using the providers.
   */
  public static void injectInternalIntents(
      UnitStatisticsFragment instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPrefs(
      UnitStatisticsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectUnitManager(
      UnitStatisticsFragment instance, LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  public static void injectLeaderReportManager(
      UnitStatisticsFragment instance,
      LeaderReportManager leaderReportManager) {
    instance.leaderReportManager = leaderReportManager;
  }
}
