/*
 * Fills the injectable fields of a HouseholdTabFragment for Dagger. The constructor or create
 * stores eight providers, and each injectMembers call takes one value from each and writes it into
 * the fragment. The bus, analytics and cc values go through the static helpers of
 * LDSToolsFragment_MembersInjector. The view model factory, internal intents and the phone, email
 * and address utilities go through this class's own static methods. No value is kept between
 * calls, so a second injection asks every provider again.
 */
package org.valnoria.ldstools.ux.household;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.LDSToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

import pocketbus.Bus;

public final class HouseholdTabFragment_MembersInjector implements MembersInjector<HouseholdTabFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  /**
   * Like every provider here, it is read only inside injectMembers, so the fragment keeps the
   * value it got then until it is injected again.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  public HouseholdTabFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<AddressUtil> addressUtilProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
  }

  /**
   * Gives the same result as the constructor. The providers are not checked, so a null one shows
   * up only as a NullPointerException when injectMembers runs.
   */
  public static MembersInjector<HouseholdTabFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<AddressUtil> addressUtilProvider) {
    return new HouseholdTabFragment_MembersInjector(busProvider, analyticsProvider, ccProvider,
        viewModelFactoryProvider, internalIntentsProvider, phoneNumberUtilProvider, emailUtilProvider,
        addressUtilProvider);
  }

  @Override
  public void injectMembers(HouseholdTabFragment instance) {
    // Assignments happen in this order. An exception from any get leaves the earlier fields set
    // and the rest untouched, so a partly filled fragment is possible.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
  }

  public static void injectViewModelFactory(HouseholdTabFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInternalIntents(HouseholdTabFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * Each static setter writes one package-visible field with no check, so passing null clears that
   * field; they can be called on their own, without an injector instance.
   */
  public static void injectPhoneNumberUtil(HouseholdTabFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectEmailUtil(HouseholdTabFragment instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  public static void injectAddressUtil(HouseholdTabFragment instance, AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }
}
