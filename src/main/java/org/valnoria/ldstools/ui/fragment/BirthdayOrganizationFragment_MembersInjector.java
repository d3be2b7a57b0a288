/*
 * Supplies a BirthdayOrganizationFragment with seven dependencies. Providers are stored at
 * construction and read only when injectMembers runs. The event bus, analytics and coroutine
 * context provider go to base-type fields through LDSToolsFragment_MembersInjector. Internal
 * intents, prefs, the organization list manager and the string utility are then written by this
 * class's static setters, in that order.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.organizationlistitemview.OrganizationListItemViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.StringUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class BirthdayOrganizationFragment_MembersInjector implements MembersInjector<BirthdayOrganizationFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * The only dependency specific to this fragment: the organization list item view manager, which
   * fills the field named orgListManager.
   */
  private final Provider<OrganizationListItemViewManager> orgListManagerProvider;

  private final Provider<StringUtil> stringUtilProvider;

  /**
   * Saves the providers without calling them, so no dependency is created until injection.
   */
  public BirthdayOrganizationFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<OrganizationListItemViewManager> orgListManagerProvider,
      Provider<StringUtil> stringUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.orgListManagerProvider = orgListManagerProvider;
    this.stringUtilProvider = stringUtilProvider;
  }

  public static MembersInjector<BirthdayOrganizationFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<OrganizationListItemViewManager> orgListManagerProvider,
      Provider<StringUtil> stringUtilProvider) {
    return new BirthdayOrganizationFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, prefsProvider, orgListManagerProvider, stringUtilProvider);
  }

  /**
   * With seven get() calls per injection, injecting a second fragment repeats all of them. Whether
   * the values are shared depends on each binding's scope.
   */
  @Override
  public void injectMembers(BirthdayOrganizationFragment instance) {
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // Runs only after the three base-type fields are set. If a provider throws, the fields after
    // it are never written.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectOrgListManager(instance, orgListManagerProvider.get());
    injectStringUtil(instance, stringUtilProvider.get());
  }

  /**
   * The public static setters can be used alone to replace one dependency. Each assigns a
   * package-visible field directly, with no null check.
   */
  public static void injectInternalIntents(BirthdayOrganizationFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPrefs(BirthdayOrganizationFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Overwrites whatever manager the fragment already holds, so a later call replaces the injected
   * one.
   */
  public static void injectOrgListManager(BirthdayOrganizationFragment instance,
      OrganizationListItemViewManager orgListManager) {
    instance.orgListManager = orgListManager;
  }

  public static void injectStringUtil(BirthdayOrganizationFragment instance,
      StringUtil stringUtil) {
    instance.stringUtil = stringUtil;
  }
}
