/*
 * Fills an AssignedMissionaryListFragment's dependency fields from six providers kept since
 * construction. Each injectMembers call asks every provider for a value once and assigns the
 * results. The three fields of the fragment's base type go through ToolsFragment_MembersInjector's
 * static setters, and the other three go through this class's own static setters, which write the
 * fields directly. Because those setters take a ready value rather than a provider, other code can
 * set a single field without building this injector.
 */
package org.valnoria.ldstools.ux.missionary.assigned;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class AssignedMissionaryListFragment_MembersInjector implements MembersInjector<AssignedMissionaryListFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private final Provider<EmailUtil> emailUtilProvider;

  public AssignedMissionaryListFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
  }

  public static MembersInjector<AssignedMissionaryListFragment> create(
      Provider<Analytics> analyticsProvider, Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider, Provider<EmailUtil> emailUtilProvider) {
    // create only wraps the providers. No provider is asked for a value until injectMembers runs.
    return new AssignedMissionaryListFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, externalIntentsProvider, phoneNumberUtilProvider, emailUtilProvider);
  }

  @Override
  public void injectMembers(AssignedMissionaryListFragment instance) {
    // Base-type fields are set before the fragment's own, in the constructor's parameter order. If
    // a get call throws, the fields after it stay unset.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    // Each get call may return a new or a shared instance, depending on how that dependency is
    // bound.
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
    injectEmailUtil(instance, emailUtilProvider.get());
  }

  /**
   * Assigns the field directly, so the field needs at least package access. A null argument is
   * stored as it is.
   */
  public static void injectExternalIntents(AssignedMissionaryListFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectPhoneNumberUtil(AssignedMissionaryListFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }

  public static void injectEmailUtil(AssignedMissionaryListFragment instance, EmailUtil emailUtil) {
    instance.emailUtil = emailUtil;
  }
}
