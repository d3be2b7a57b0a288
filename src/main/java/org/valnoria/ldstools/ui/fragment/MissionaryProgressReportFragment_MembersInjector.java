/*
 * Puts dependencies into MissionaryProgressReportFragment through Dagger's MembersInjector
 * interface. It holds one Provider per dependency and fetches a value from each one every time
 * injectMembers runs. The three base-class fields are filled first through
 * LDSToolsFragment_MembersInjector, then the fragment's own four package-private fields. Each
 * static inject method writes one field directly, so a test can also call it on its own.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.MissionaryProgressFilterUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class MissionaryProgressReportFragment_MembersInjector
        implements MembersInjector<MissionaryProgressReportFragment> {
  /**
   * Providers are stored unresolved; get() runs only during injection, so each injection receives
   * whatever the provider returns at that moment.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<MissionaryProgressFilterUtil> filterUtilProvider;

  /**
   * The parameter order matches create() and must stay the same, since both take seven same-shaped
   * Provider parameters.
   */
  public MissionaryProgressReportFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<MissionaryProgressFilterUtil> filterUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.filterUtilProvider = filterUtilProvider;
  }

  /**
   * Static factory that does the same as the constructor while returning the MembersInjector
   * interface type.
   */
  public static MembersInjector<MissionaryProgressReportFragment> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<MissionaryProgressFilterUtil> filterUtilProvider) {
    return new MissionaryProgressReportFragment_MembersInjector(
        busProvider,
        analyticsProvider,
        ccProvider,
        prefsProvider,
        internalIntentsProvider,
        individualManagerProvider,
        filterUtilProvider);
  }

  @Override
  public void injectMembers(MissionaryProgressReportFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectFilterUtil(instance, filterUtilProvider.get());
  }

  /**
   * Each of these writes one field with no checks, so a null argument leaves that field null.
   */
  public static void injectPrefs(
      MissionaryProgressReportFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectInternalIntents(
      MissionaryProgressReportFragment instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectIndividualManager(
      MissionaryProgressReportFragment instance, IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectFilterUtil(
      MissionaryProgressReportFragment instance, MissionaryProgressFilterUtil filterUtil) {
    instance.filterUtil = filterUtil;
  }
}
