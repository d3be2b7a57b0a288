/*
 * Fills a UnitLeaderFragment's injected fields from six providers. It first sets the three fields
 * that belong to the base fragment, through that class's own setters, then the fragment's own
 * internal intents, phone and email helpers and bus. The static setters let each of these fields
 * be set on its own.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

/**
 * Holds one provider per dependency, and each injectMembers call asks the providers for values
 * again.
 */
public final class UnitLeaderFragment_MembersInjector
    implements MembersInjector<UnitLeaderFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  /**
   * Providers are only stored, not called, so no dependency is created until injectMembers runs.
   */
  public UnitLeaderFragment_MembersInjector(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<EmailUtil> emailUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
  }

  public static MembersInjector<UnitLeaderFragment> create(
      Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<EmailUtil> emailUtilProvider) {
    return new UnitLeaderFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, internalIntentsProvider, phoneNumberUtilProvider, emailUtilProvider);
  }

  /**
   * The bus provider is asked twice, once for the base fragment's bus and once for this fragment's
   * own bus field, so both are set; whether they get the same object depends on the provider.
   */
  @Override
  public void injectMembers(UnitLeaderFragment instance) {
    org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    // These assignments reach package-access fields, so this class must stay in the fragment's
    // package.
    instance.internalIntents = internalIntentsProvider.get();
    instance.phoneNumberUtil = phoneNumberUtilProvider.get();
    instance.emailUtil = emailUtilProvider.get();
    instance.bus = busProvider.get();
  }

  public static void injectInternalIntents(
      UnitLeaderFragment instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPhoneNumberUtil(
      UnitLeaderFragment instance, PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectEmailUtil(
      UnitLeaderFragment instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  /**
   * Sets only the bus field declared in UnitLeaderFragment, not the base fragment's.
   */
  public static void injectBus(
      UnitLeaderFragment instance, Bus bus) {
    instance.bus = bus;
  }
}
