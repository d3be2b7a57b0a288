/*
 * Fills all ten injectable fields of an IndividualBottomSheetDialogFragment from Dagger providers.
 * The constructor and create only store the providers. injectMembers calls get() on each and
 * passes the value to a static setter that assigns one field. Analytics and cc are set here by
 * this injector's own setters, with no delegation to LDSToolsFragment_MembersInjector. Every field
 * receives a resolved value; none receives a Provider.
 */
package org.valnoria.ldstools.ui.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;
import org.valnoria.mobile.coroutine.CoroutineContextProvider;

public final class IndividualBottomSheetDialogFragment_MembersInjector implements MembersInjector<IndividualBottomSheetDialogFragment> {
  /**
   * Each field holds a provider, not a value. Resolution happens only inside injectMembers.
   */
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<IndividualManager> individualManagerProvider;

  private final Provider<HouseholdManager> householdManagerProvider;

  private final Provider<CustomListManager> customListManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<CoroutineContextProvider> ccProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  /**
   * Stores the ten providers without resolving them. The parameter order must match the call in
   * create, because arguments are matched by position.
   */
  public IndividualBottomSheetDialogFragment_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider, Provider<Analytics> analyticsProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<CustomListManager> customListManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<AddressUtil> addressUtilProvider,
      Provider<EmailUtil> emailUtilProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.analyticsProvider = analyticsProvider;
    this.individualManagerProvider = individualManagerProvider;
    this.householdManagerProvider = householdManagerProvider;
    this.customListManagerProvider = customListManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.ccProvider = ccProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
  }

  /**
   * Static factory that takes the ten providers in constructor order and returns a new injector.
   */
  public static MembersInjector<IndividualBottomSheetDialogFragment> create(
      Provider<InternalIntents> internalIntentsProvider, Provider<Analytics> analyticsProvider,
      Provider<IndividualManager> individualManagerProvider,
      Provider<HouseholdManager> householdManagerProvider,
      Provider<CustomListManager> customListManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<CoroutineContextProvider> ccProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<AddressUtil> addressUtilProvider,
      Provider<EmailUtil> emailUtilProvider) {
    return new IndividualBottomSheetDialogFragment_MembersInjector(internalIntentsProvider, analyticsProvider, individualManagerProvider, householdManagerProvider, customListManagerProvider, unitManagerProvider, ccProvider, phoneNumberUtilProvider, addressUtilProvider, emailUtilProvider);
  }

  /**
   * Resolves each provider once per call, so injecting the same fragment twice calls every get()
   * again. The result may be the same or a new object, depending on the binding's scope. Setters
   * run in a fixed order, and none depends on a field set earlier.
   */
  @Override
  public void injectMembers(IndividualBottomSheetDialogFragment instance) {
    // Each value is resolved just before its setter runs. A failing provider stops injection, so
    // the fields after it stay unset.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectIndividualManager(instance, individualManagerProvider.get());
    injectHouseholdManager(instance, householdManagerProvider.get());
    injectCustomListManager(instance, customListManagerProvider.get());
    injectUnitManager(instance, unitManagerProvider.get());
    injectCc(instance, ccProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
  }

  /**
   * Each static setter assigns one field directly and does no null check, so a null argument is
   * stored as is.
   */
  public static void injectInternalIntents(IndividualBottomSheetDialogFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectAnalytics(IndividualBottomSheetDialogFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectIndividualManager(IndividualBottomSheetDialogFragment instance,
      IndividualManager individualManager) {
    instance.individualManager = individualManager;
  }

  public static void injectHouseholdManager(IndividualBottomSheetDialogFragment instance,
      HouseholdManager householdManager) {
    instance.householdManager = householdManager;
  }

  public static void injectCustomListManager(IndividualBottomSheetDialogFragment instance,
      CustomListManager customListManager) {
    instance.customListManager = customListManager;
  }

  public static void injectUnitManager(IndividualBottomSheetDialogFragment instance,
      LdsUnitManager unitManager) {
    instance.unitManager = unitManager;
  }

  /**
   * The fragment's own cc field is set here. This setter has nothing to do with
   * LDSToolsFragment_MembersInjector.injectCc.
   */
  public static void injectCc(IndividualBottomSheetDialogFragment instance,
      CoroutineContextProvider cc) {
    instance.cc = cc;
  }

  public static void injectPhoneNumberUtil(IndividualBottomSheetDialogFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectAddressUtil(IndividualBottomSheetDialogFragment instance,
      AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }

  /**
   * Last setter called by injectMembers. It completes the ten assignments.
   */
  public static void injectEmailUtil(IndividualBottomSheetDialogFragment instance,
      EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }
}
