/*
 * Fills every injected field of ActionInterviewSectionItemsFragment from nine providers. Three of
 * them serve fields declared higher up the fragment hierarchy and are set through
 * LDSToolsFragment_MembersInjector; the other six serve this fragment's own fields. injectMembers
 * calls each provider once per injection. The static setters let a single field be assigned
 * without going through a provider.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.actioninterviewpersonview.ActionInterviewPersonViewManager;
import org.valnoria.ldstools.domain.actioninterviewsection.ActionInterviewSectionManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

@SuppressWarnings("MissingSuperCall")
public final class ActionInterviewSectionItemsFragment_MembersInjector
    implements MembersInjector<ActionInterviewSectionItemsFragment> {
  /**
   * The bus, analytics and coroutine context providers serve fields inherited from
   * LDSToolsFragment, not fields of this fragment.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ActionInterviewPersonViewManager> viewManagerProvider;

  private final Provider<ActionInterviewSectionManager> sectionManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  /**
   * Keeps the providers as given; nothing is fetched until injectMembers runs.
   */
  public ActionInterviewSectionItemsFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ActionInterviewPersonViewManager> viewManagerProvider,
      Provider<ActionInterviewSectionManager> sectionManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.viewManagerProvider = viewManagerProvider;
    this.sectionManagerProvider = sectionManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
  }

  /**
   * Factory with the same parameter order as the constructor; swapping two providers of matching
   * type would silently wire the wrong dependency.
   */
  public static MembersInjector<ActionInterviewSectionItemsFragment> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ActionInterviewPersonViewManager> viewManagerProvider,
      Provider<ActionInterviewSectionManager> sectionManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider) {
    return new ActionInterviewSectionItemsFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, prefsProvider, internalIntentsProvider, viewManagerProvider, sectionManagerProvider, unitManagerProvider, actionableListItemsMenuUtilProvider);
  }

  /**
   * Inherited fields are set first, then this fragment's own fields. This runs from the fragment's
   * constructor, so all nine fields are set before onActivityCreated reads prefs, the managers and
   * the menu helper.
   */
  @Override
  public void injectMembers(ActionInterviewSectionItemsFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // Each get() asks the provider again, so whether instances are shared across fragments is
    // decided by the provider's scope.
    injectPrefs(instance, prefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectViewManager(instance, viewManagerProvider.get());
    injectSectionManager(instance, sectionManagerProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
  }

  /**
   * The static setters write package-private fields directly, which is why this class sits in the
   * fragment's package.
   */
  public static void injectPrefs(ActionInterviewSectionItemsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectInternalIntents(
      ActionInterviewSectionItemsFragment instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectViewManager(ActionInterviewSectionItemsFragment instance,
      ActionInterviewPersonViewManager viewManager) {
    instance.viewManager = viewManager;
  }

  public static void injectSectionManager(ActionInterviewSectionItemsFragment instance,
      ActionInterviewSectionManager sectionManager) {
    instance.sectionManager = sectionManager;
  }

  public static void injectUnitManager(ActionInterviewSectionItemsFragment instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  public static void injectActionableListItemsMenuUtil(ActionInterviewSectionItemsFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }
}
