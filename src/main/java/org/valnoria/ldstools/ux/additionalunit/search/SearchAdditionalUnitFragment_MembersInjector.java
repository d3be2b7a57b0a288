/*
 * Fills the dependency fields of a SearchAdditionalUnitFragment through Dagger member injection.
 * injectMembers first sets the three fields the fragment inherits (bus, analytics, coroutine
 * context) through the LDSToolsFragment_MembersInjector helpers. It then writes the fragment's own
 * prefs, networkUtil and presenter fields directly, taking one value from each of the six stored
 * providers. The static inject helpers each set a single field, so other injection code can fill
 * one of them without building this injector.
 */
package org.valnoria.ldstools.ux.additionalunit.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.ux.additionalunit.sync.SearchAdditionalUnitPresenter;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;
import org.valnoria.mobile.util.LdsNetworkUtil;

import pocketbus.Bus;

public final class SearchAdditionalUnitFragment_MembersInjector implements MembersInjector<SearchAdditionalUnitFragment> {
  /**
   * Providers are stored instead of values, so every injectMembers call asks each one again.
   * Whether that gives a fresh or a shared object depends on how the provider is bound, not on
   * this class.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<SearchAdditionalUnitPresenter> presenterProvider;

  public SearchAdditionalUnitFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider, Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<SearchAdditionalUnitPresenter> presenterProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.prefsProvider = prefsProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchAdditionalUnitFragment> create(
      Provider<Bus> busProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<Prefs> prefsProvider,
      Provider<LdsNetworkUtil> networkUtilProvider,
      Provider<SearchAdditionalUnitPresenter> presenterProvider) {
    return new SearchAdditionalUnitFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, prefsProvider, networkUtilProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchAdditionalUnitFragment instance) {
    // Inherited fields are filled before the fragment's own. Every get() runs at injection time,
    // so a provider that throws ends injectMembers and leaves the later fields unset.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // These direct writes need prefs, networkUtil and presenter to be visible from this package.
    // Making any of them private would break these lines and the helpers below.
    instance.prefs = prefsProvider.get();
    instance.networkUtil = networkUtilProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPrefs(SearchAdditionalUnitFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectNetworkUtil(SearchAdditionalUnitFragment instance,
      LdsNetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  public static void injectPresenter(SearchAdditionalUnitFragment instance,
      SearchAdditionalUnitPresenter presenter) {
    instance.presenter = presenter;
  }
}
