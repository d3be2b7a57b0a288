/*
 * Fills the dependency fields of a BirthdayListByAgeFragment from eleven providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. That method calls get() on each provider in turn and writes the result into the fragment.
 * The first three values go to fields of the base fragment type through
 * LDSToolsFragment_MembersInjector, and the other eight go through this class's static inject
 * methods, so the base fields are set before the subclass ones.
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

public final class BirthdayListByAgeFragment_MembersInjector implements MembersInjector<BirthdayListByAgeFragment> {
  /**
   * Providers are held rather than values, so each injection makes its own get() call; whether
   * that yields a shared instance or a new one depends on how the binding is scoped.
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
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependencies.
   */
  public BirthdayListByAgeFragment_MembersInjector(Provider<Bus> busProvider,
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
   * Forwards to the constructor and hands the injector back as the MembersInjector interface type;
   * the argument order is the same as the constructor's.
   */
  public static MembersInjector<BirthdayListByAgeFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<BirthdayListViewManager> birthdayListViewManagerProvider,
      Provider<OrganizationMembersViewManager> organizationMembersViewManagerProvider,
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<DateUtil> dateUtilProvider, Provider<StringUtil> stringUtilProvider) {
    return new BirthdayListByAgeFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, prefsProvider, unitManagerProvider, birthdayListViewManagerProvider, organizationMembersViewManagerProvider, actionableListItemsMenuUtilProvider, dateUtilProvider, stringUtilProvider);
  }

  @Override
  public void injectMembers(BirthdayListByAgeFragment instance) {
    // Base-type fields come first. The bus, analytics and coroutine context provider are set
    // through the shared helpers, so every fragment injector assigns them the same way.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // Subclass fields follow one at a time. If a provider throws, injection stops partway and the
    // fields after it keep their previous values.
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
   * This public static setter, and each one below, lets code assign a single field without a full
   * injectMembers pass. Each writes the field directly, so the field must stay visible to this
   * package.
   */
  public static void injectInternalIntents(BirthdayListByAgeFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPrefs(BirthdayListByAgeFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Plain assignment with no null check; calling it again replaces the earlier manager.
   */
  public static void injectUnitManager(BirthdayListByAgeFragment instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  /**
   * Stores the manager exactly as given; a null argument leaves the field null.
   */
  public static void injectBirthdayListViewManager(BirthdayListByAgeFragment instance,
      BirthdayListViewManager birthdayListViewManager) {
    instance.birthdayListViewManager = birthdayListViewManager;
  }

  public static void injectOrganizationMembersViewManager(BirthdayListByAgeFragment instance,
      OrganizationMembersViewManager organizationMembersViewManager) {
    instance.organizationMembersViewManager = organizationMembersViewManager;
  }

  /**
   * Same direct write as the other setters, so the fragment sees whatever object the caller
   * passes, with no copy made.
   */
  public static void injectActionableListItemsMenuUtil(BirthdayListByAgeFragment instance,
      ActionableListItemsMenuUtil actionableListItemsMenuUtil) {
    instance.actionableListItemsMenuUtil = actionableListItemsMenuUtil;
  }

  /**
   * Setting this field here does not touch the other ten; each setter changes only its own field.
   */
  public static void injectDateUtil(BirthdayListByAgeFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  /**
   * Last in the injectMembers sequence, so it is assigned only after every earlier provider has
   * returned.
   */
  public static void injectStringUtil(BirthdayListByAgeFragment instance, StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
