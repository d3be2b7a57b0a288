/*
 * Fills the injected fields of an AbstractMissionaryProgressInfoFragment from eight providers.
 * injectMembers first sets the three fields inherited from the tools fragment base, using that
 * base injector's static setters. It then sets the five fields declared on this fragment through
 * the static setters here. Each provider's get is called once per injectMembers call, in
 * declaration order, and the public static setters can be reused by other injectors to fill the
 * same fields.
 */
package org.valnoria.ldstools.ux.missionary.progress;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class AbstractMissionaryProgressInfoFragment_MembersInjector implements MembersInjector<AbstractMissionaryProgressInfoFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Fully qualified because the simple name SecurityManager would clash with
   * java.lang.SecurityManager, which is visible without an import.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  /**
   * baseInternalIntentsProvider and internalIntentsProvider both supply InternalIntents but feed
   * two separate fields: the base fragment's and this fragment's. Because the types match,
   * swapping them in the constructor still compiles.
   */
  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  /**
   * Parameters are positional and several share a type, so callers must pass the providers in
   * exactly this order.
   */
  public AbstractMissionaryProgressInfoFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<DateUtil> dateUtilProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<AbstractMissionaryProgressInfoFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<EmailUtil> emailUtilProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      Provider<AddressUtil> addressUtilProvider, Provider<DateUtil> dateUtilProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new AbstractMissionaryProgressInfoFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, emailUtilProvider, phoneNumberUtilProvider, addressUtilProvider, dateUtilProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(AbstractMissionaryProgressInfoFragment instance) {
    // Base fields are set first, through the tools fragment injector's static setters, since this
    // class has no setters for them.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    // Next come the fields declared on this fragment, each filled from a fresh get on its
    // provider.
    injectEmailUtil(instance, emailUtilProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    // This InternalIntents comes from internalIntentsProvider, separate from the one given to the
    // base field above; the two are the same object only if the providers return the same
    // instance.
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  public static void injectEmailUtil(AbstractMissionaryProgressInfoFragment instance,
      EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  public static void injectPhoneNumberUtil(AbstractMissionaryProgressInfoFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectAddressUtil(AbstractMissionaryProgressInfoFragment instance,
      AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }

  public static void injectDateUtil(AbstractMissionaryProgressInfoFragment instance,
      DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectInternalIntents(AbstractMissionaryProgressInfoFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
