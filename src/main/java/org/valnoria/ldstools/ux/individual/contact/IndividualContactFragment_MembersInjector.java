/*
 * Fills the injectable fields of an existing IndividualContactFragment from eight providers,
 * drawing one value from each per injectMembers call. The bus, analytics and cc values go to
 * LDSToolsFragment_MembersInjector's static helpers. The view model factory and the address, phone
 * number, email and internal-intents values are written by this class's own static methods. Each
 * of those methods is a single direct field assignment and can be called alone to set one field
 * without building the injector.
 */
package org.valnoria.ldstools.ux.individual.contact;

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

/**
 * Holds only final provider references, so one injector can be reused for any number of fragments.
 * Each injection draws fresh provider results.
 */
public final class IndividualContactFragment_MembersInjector implements
    MembersInjector<IndividualContactFragment> {
  private final Provider<Bus> busProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  /**
   * Here the view model factory comes fourth and internal intents last, and create takes the same
   * order. Every type is distinct, so swapping two arguments at a call site fails to compile.
   */
  public IndividualContactFragment_MembersInjector(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<EmailUtil> emailUtilProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.busProvider = busProvider;
    this.analyticsProvider = analyticsProvider;
    this.ccProvider = ccProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<IndividualContactFragment> create(Provider<Bus> busProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineContextProvider> ccProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<EmailUtil> emailUtilProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new IndividualContactFragment_MembersInjector(busProvider, analyticsProvider, ccProvider, viewModelFactoryProvider, addressUtilProvider, phoneNumberUtilProvider, emailUtilProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(IndividualContactFragment instance) {
    // Base-fragment fields are set first, then the five fragment-specific ones in constructor
    // order. No assignment reads another field, so this order only matters if a provider's get has
    // side effects.
    LDSToolsFragment_MembersInjector.injectBus(instance, busProvider.get());
    LDSToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    LDSToolsFragment_MembersInjector.injectCc(instance, ccProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  /**
   * Writes the fragment's field directly, so that field must be visible from this package.
   */
  public static void injectViewModelFactory(IndividualContactFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns with no null check, so passing null sets the field to null.
   */
  public static void injectAddressUtil(IndividualContactFragment instance, AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }

  public static void injectPhoneNumberUtil(IndividualContactFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectEmailUtil(IndividualContactFragment instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  /**
   * Like the other helpers, it replaces any earlier value.
   */
  public static void injectInternalIntents(IndividualContactFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
