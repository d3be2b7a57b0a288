/*
 * Fills the list fragment's injected fields from seven providers. injectMembers first sets the
 * bus, analytics and coroutine context fields of the base fragment through that class's own static
 * helpers, then sets this fragment's four fields. It calls get on each provider once per
 * injection. The public static inject methods let a single field be set on its own, and create is
 * a factory that does the same as the constructor.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

@SuppressWarnings("WeakerAccess")
public final class UnitStatisticsIndividualsListFragment_MembersInjector implements MembersInjector<UnitStatisticsIndividualsListFragment> {

  /**
   * The first three providers serve the base fragment's fields, and the remaining four serve this
   * fragment's own fields.
   */
  private final Provider<Bus> busProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<CoroutineContextProvider> ccProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<LdsUnitManager> unitManagerProvider;
  private final Provider<Prefs> prefsProvider;
  private final Provider<ActionableListItemsMenuUtil>
      actionableListItemsMenuUtilProvider;

  public UnitStatisticsIndividualsListFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.prefsProvider = prefsProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
  }

  /**
   * Returns an injector wired to exactly the given providers, passed on in the same order as the
   * constructor's parameters.
   */
  public static MembersInjector<UnitStatisticsIndividualsListFragment> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<Prefs> prefsProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    return new UnitStatisticsIndividualsListFragment_MembersInjector(
        busProvider,
        analyticsProvider,
        ccProvider,
        internalIntentsProvider,
        unitManagerProvider,
        prefsProvider,
        actionableListItemsMenuUtilProvider);
  }

  @Override
  public void injectMembers(UnitStatisticsIndividualsListFragment instance) {
    // Base class fields are set first, then this fragment's own ones. Whether each get returns a
    // new or a shared instance depends on the provider.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
  }

  /**
   * Writes straight to the package-visible field, so this class has to stay in the fragment's
   * package.
   */
  public static void injectInternalIntents(
      UnitStatisticsIndividualsListFragment instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectUnitManager(
      UnitStatisticsIndividualsListFragment instance, LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  public static void injectPrefs(
      UnitStatisticsIndividualsListFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectActionableListItemsMenuUtil(
      UnitStatisticsIndividualsListFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }
}
