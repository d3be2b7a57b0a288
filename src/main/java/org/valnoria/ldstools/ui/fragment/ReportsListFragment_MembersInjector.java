/*
 * Fills the dependency fields of a ReportsListFragment from six providers held since construction.
 * injectMembers sets the bus, analytics and coroutine context through LDSToolsFragment's injector.
 * It then sets the preferences, intent helper and report manager that ReportsListFragment reads in
 * updateUnitReports and onReportClick. The fragment requests injection in onCreate, so these
 * fields must be set before its list is first built.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class ReportsListFragment_MembersInjector implements MembersInjector<ReportsListFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  public ReportsListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
  }

  /**
   * Takes the same six providers, in the same order, as the constructor.
   */
  public static MembersInjector<ReportsListFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider) {
    return new ReportsListFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, prefsProvider, internalIntentsProvider, leaderReportManagerProvider);
  }

  @Override
  public void injectMembers(ReportsListFragment instance) {
    // Each provider is asked once per call; the three base-class fields are written by
    // LDSToolsFragment's injector, not here.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // The fragment's own fields follow the base ones; each setter only assigns one field, so their
    // order among themselves does not matter.
    injectPrefs(instance, prefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectLeaderReportManager(instance, leaderReportManagerProvider.get());
  }

  /**
   * These setters assign the fragment's package-visible fields directly, so prefs, internalIntents
   * and leaderReportManager must keep package access or this class stops compiling.
   */
  public static void injectPrefs(ReportsListFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectInternalIntents(ReportsListFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectLeaderReportManager(ReportsListFragment instance,
      LeaderReportManager leaderReportManager) {
    instance.leaderReportManager = leaderReportManager;
  }
}
