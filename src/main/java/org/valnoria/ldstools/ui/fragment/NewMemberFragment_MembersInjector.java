/*
 * Fills the seven injectable fields of a NewMemberFragment from providers given at construction.
 * injectMembers calls get() once on each provider. It sets the bus, analytics and
 * coroutine-context fields through LDSToolsFragment_MembersInjector, then prefs, internalIntents,
 * unitManager and actionableListItemsMenuUtil through this class's static setters. The injector
 * holds only its final provider fields, so one instance can be reused for many fragments.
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

public final class NewMemberFragment_MembersInjector implements MembersInjector<NewMemberFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  /**
   * Keeps the seven providers without calling them and without null checks; a null provider
   * surfaces as a NullPointerException only inside injectMembers.
   */
  public NewMemberFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
  }

  /**
   * Static factory with the constructor's parameters in the same order, returned as a
   * MembersInjector.
   */
  public static MembersInjector<NewMemberFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    return new NewMemberFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, prefsProvider, internalIntentsProvider, unitManagerProvider, actionableListItemsMenuUtilProvider);
  }

  @Override
  public void injectMembers(NewMemberFragment instance) {
    // The inherited fields are filled before the fragment's own; if a get() throws, the fields
    // after it stay unset.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // NewMemberFragment reads prefs and unitManager together in onLoadFinished, so both must be
    // injected before a load can finish.
    injectPrefs(instance, prefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
  }

  /**
   * Direct field assignment, possible only because the fragment field is non-private and in this
   * package; null is stored as given.
   */
  public static void injectPrefs(NewMemberFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectInternalIntents(NewMemberFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectUnitManager(NewMemberFragment instance, LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  /**
   * The menu helper set here is used by all three menu callbacks of NewMemberFragment, so it must
   * be present before the options menu is created.
   */
  public static void injectActionableListItemsMenuUtil(NewMemberFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }
}
