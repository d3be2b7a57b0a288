/*
 * Injects a BirthdayListByDateFragment with the same eleven kinds of dependency as the by-age
 * variant. The providers are stored when the injector is built and queried only inside
 * injectMembers, once per provider per call. Three values land in fields of the base fragment type
 * through LDSToolsFragment_MembersInjector; the remaining eight are written by this class's own
 * static setters. The order is fixed: base fields first, then internal intents, prefs, unit
 * manager, the two view managers, the menu utility, date utility and string utility.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.birthdaylistview.BirthdayListViewManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.organizationmembersview.OrganizationMembersViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class BirthdayListByDateFragment_MembersInjector implements MembersInjector<BirthdayListByDateFragment> {
  /**
   * Kept as a provider, not an instance, so injecting two fragments asks the provider twice;
   * scoping decides whether both get the same object.
   */
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<BirthdayListViewManager> birthdayListViewManagerProvider;

  private final Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider;

  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<StringUtil> stringUtilProvider;

  /**
   * The constructor stores the eleven references and calls nothing, so a provider that would fail
   * is not noticed until injection.
   */
  public BirthdayListByDateFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<BirthdayListViewManager> birthdayListViewManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.birthdayListViewManagerProvider = birthdayListViewManagerProvider;
    this.organizationMembersViewManagerProvider = organizationMembersViewManagerProvider;
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.stringUtilProvider = stringUtilProvider;
  }

  /**
   * The factory only wraps the constructor; its parameter list must stay in step with it when a
   * dependency is added or removed.
   */
  public static MembersInjector<BirthdayListByDateFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<BirthdayListViewManager> birthdayListViewManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    return new BirthdayListByDateFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, prefsProvider, unitManagerProvider, birthdayListViewManagerProvider, organizationMembersViewManagerProvider, actionableListItemsMenuUtilProvider, dateUtilProvider, stringUtilProvider);
  }

  @Override
  public void injectMembers(BirthdayListByDateFragment instance) {
    // These three calls fill fields of the shared base fragment type, using the same helpers the
    // other fragment injectors use.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // Each get() happens now, in this order. A throwing provider aborts the rest, and a provider
    // returning null leaves that field null.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectBirthdayListViewManager(instance, birthdayListViewManagerProvider.get());
    injectOrganizationMembersViewManager(instance, organizationMembersViewManagerProvider.get());
    injectActionableListItemsMenuUtil(instance, actionableListItemsMenuUtilProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectStringUtil(instance, stringUtilProvider.get());
  }

  /**
   * The static setters below each assign one field directly and can be called on their own, for
   * example to swap in a single replacement dependency.
   */
  public static void injectInternalIntents(BirthdayListByDateFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * No validation or copying; the fragment keeps a reference to the exact Prefs passed in.
   */
  public static void injectPrefs(BirthdayListByDateFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Overwrites any unit manager already present, so calling it after injectMembers replaces the
   * injected one.
   */
  public static void injectUnitManager(BirthdayListByDateFragment instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  public static void injectBirthdayListViewManager(BirthdayListByDateFragment instance,
      BirthdayListViewManager birthdayListViewManager) {
    instance.birthdayListViewManager = birthdayListViewManager;
  }

  /**
   * Writes only this field; the birthday list view manager set just before is left untouched.
   */
  public static void injectOrganizationMembersViewManager(BirthdayListByDateFragment instance,
      OrganizationMembersViewManager organizationMembersViewManager) {
    instance.organizationMembersViewManager = organizationMembersViewManager;
  }

  /**
   * Direct field write, so the field must not become private or this assignment stops compiling.
   */
  public static void injectActionableListItemsMenuUtil(BirthdayListByDateFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }

  /**
   * Plain assignment; a null argument is stored as null.
   */
  public static void injectDateUtil(BirthdayListByDateFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  /**
   * The final setter in the injectMembers sequence, so it runs only after every earlier provider
   * has returned.
   */
  public static void injectStringUtil(BirthdayListByDateFragment instance, StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
