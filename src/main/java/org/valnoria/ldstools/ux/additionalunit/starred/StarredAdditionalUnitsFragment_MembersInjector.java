/*
 * Fills the dependency fields of a StarredAdditionalUnitsFragment through Dagger member injection.
 * The bus, analytics and coroutine context fields inherited from the base fragment are set through
 * the LDSToolsFragment_MembersInjector helpers. The fragment's own prefs and presenter fields are
 * then written directly. Each of the five providers is asked once per injectMembers call.
 */
package org.valnoria.ldstools.ux.additionalunit.starred;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class StarredAdditionalUnitsFragment_MembersInjector implements MembersInjector<StarredAdditionalUnitsFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<StarredAdditionalUnitPresenter> presenterProvider;

  public StarredAdditionalUnitsFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider, Provider<StarredAdditionalUnitPresenter> presenterProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StarredAdditionalUnitsFragment> create(
      Provider<Bus> busProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider, Provider<Prefs> prefsProvider,
      Provider<StarredAdditionalUnitPresenter> presenterProvider) {
    return new StarredAdditionalUnitsFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, prefsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StarredAdditionalUnitsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // Own fields are written after the inherited ones. Both must be fields visible from this
    // package, or these writes and the helpers below would not compile.
    instance.prefs = prefsProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only prefs and leaves every other field as it was, so a caller can supply this one
   * dependency by hand.
   */
  public static void injectPrefs(StarredAdditionalUnitsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Like injectPrefs, this touches one field only. The inherited base fields are not set by either
   * helper.
   */
  public static void injectPresenter(StarredAdditionalUnitsFragment instance,
      StarredAdditionalUnitPresenter presenter) {
    instance.presenter = presenter;
  }
}
