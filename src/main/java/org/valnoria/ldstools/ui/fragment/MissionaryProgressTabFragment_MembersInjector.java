/*
 * Fills the injectable fields of a MissionaryProgressTabFragment from eight providers passed in at
 * construction. injectMembers calls get() once on each provider. It first hands the bus, analytics
 * and coroutine-context values to the LDSToolsFragment_MembersInjector helpers that set the
 * inherited fields, then assigns the five fields declared on the fragment through this class's
 * static setters. The injector keeps no state besides its final provider fields, so one instance
 * can fill any number of fragments, and each static setter can also be called alone to set a
 * single field.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class MissionaryProgressTabFragment_MembersInjector implements MembersInjector<MissionaryProgressTabFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  /**
   * Stores the providers without calling get(), so no dependency is resolved until injectMembers
   * runs; no argument is checked, and a null provider only fails with a NullPointerException when
   * injectMembers reaches it.
   */
  public MissionaryProgressTabFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<DateUtil> dateUtilProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  /**
   * Static factory taking the same eight providers in the same order as the constructor, returned
   * through the MembersInjector interface.
   */
  public static MembersInjector<MissionaryProgressTabFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<DateUtil> dateUtilProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new MissionaryProgressTabFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, emailUtilProvider, phoneNumberUtilProvider, addressUtilProvider, dateUtilProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(MissionaryProgressTabFragment instance) {
    // The three inherited fields are set before the fragment's own fields; if any get() throws,
    // the method stops there and every later field keeps its previous value.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  /**
   * Direct assignment with no null check, which needs the fragment field to be non-private and in
   * this package; passing null simply clears the field.
   */
  public static void injectEmailUtil(MissionaryProgressTabFragment instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  public static void injectPhoneNumberUtil(MissionaryProgressTabFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectAddressUtil(MissionaryProgressTabFragment instance,
      AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }

  public static void injectDateUtil(MissionaryProgressTabFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectInternalIntents(MissionaryProgressTabFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
