/*
 * Sets the injected fields of HtvtReportListFragment from six stored providers, as a Dagger
 * MembersInjector. injectMembers first fills the three fields inherited from LDSToolsFragment
 * through that class's injector. It then uses the static helpers at the end of this class to set
 * the fragment's own intents, preferences and view-model factory fields. Each injection asks every
 * provider for a new value.
 */
package org.valnoria.ldstools.ux.htvt.reportlist;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class HtvtReportListFragment_MembersInjector implements MembersInjector<HtvtReportListFragment> {
  /**
   * The provider fields are kept and not resolved at construction, so each injected fragment gets
   * whatever its provider returns at that moment.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HtvtReportListFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HtvtReportListFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Takes the providers in the same order as the constructor and returns the injector typed as
    // the MembersInjector interface.
    return new HtvtReportListFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, prefsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HtvtReportListFragment instance) {
    // The base-class fields are filled before the fragment's own. A provider that throws stops
    // injection, leaving every later field unset.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * These static helpers write the fragment's fields directly, so the fields must be visible to
   * this package. Code holding a value can call a helper directly without a provider.
   */
  public static void injectInternalIntents(HtvtReportListFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPrefs(HtvtReportListFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectViewModelFactory(HtvtReportListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
