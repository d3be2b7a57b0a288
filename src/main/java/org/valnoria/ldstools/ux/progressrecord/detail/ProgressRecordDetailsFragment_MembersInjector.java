/*
 * Fills the injectable fields of a ProgressRecordDetailsFragment from seven providers. Analytics,
 * the security manager and the internal intents are set through static setters of
 * ToolsFragment_MembersInjector. The date, phone, email and address utilities are set by this
 * class's own static methods. injectMembers asks every provider for a value on each call, so
 * injecting the same fragment twice reads all seven providers again.
 */
package org.valnoria.ldstools.ux.progressrecord.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class ProgressRecordDetailsFragment_MembersInjector implements MembersInjector<ProgressRecordDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * The name is fully qualified because a plain SecurityManager would resolve to
   * java.lang.SecurityManager, which every Java file sees without an import.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<PhoneNumberUtil> phoneUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  private final Provider<AddressUtil> addressUtilProvider;

  public ProgressRecordDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<DateUtil> dateUtilProvider,
      Provider<PhoneNumberUtil> phoneUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<AddressUtil> addressUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.phoneUtilProvider = phoneUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<ProgressRecordDetailsFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<DateUtil> dateUtilProvider,
      Provider<PhoneNumberUtil> phoneUtilProvider, Provider<EmailUtil> emailUtilProvider,
      Provider<AddressUtil> addressUtilProvider) {
    return new ProgressRecordDetailsFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, dateUtilProvider, phoneUtilProvider, emailUtilProvider, addressUtilProvider);
  }

  /**
   * The three delegated assignments run first and the four local ones after, in the order listed.
   * Each provider is read once per call, and the returned value is assigned as it is.
   */
  @Override
  public void injectMembers(ProgressRecordDetailsFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectPhoneUtil(instance, phoneUtilProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
    injectAddressUtil(instance, addressUtilProvider.get());
  }

  /**
   * Assigns the fragment's field directly, so the field must not be private. These static setters
   * can be called without an injector instance, with a value the caller already has.
   */
  public static void injectDateUtil(ProgressRecordDetailsFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectPhoneUtil(ProgressRecordDetailsFragment instance,
      PhoneNumberUtil phoneUtil) {
    instance.phoneUtil = phoneUtil;
  }

  public static void injectEmailUtil(ProgressRecordDetailsFragment instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }

  public static void injectAddressUtil(ProgressRecordDetailsFragment instance,
      AddressUtil addressUtil) {
    instance.addressUtil = addressUtil;
  }
}
