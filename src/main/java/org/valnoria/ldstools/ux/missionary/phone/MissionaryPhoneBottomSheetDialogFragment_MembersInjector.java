/*
 * Fills the analytics and phoneNumberUtil fields of a MissionaryPhoneBottomSheetDialogFragment
 * from two providers. The constructor, or create, stores the providers. For each fragment,
 * injectMembers then calls get on each provider once and hands the result to the matching static
 * setter, which writes the field directly.
 */
package org.valnoria.ldstools.ux.missionary.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class MissionaryPhoneBottomSheetDialogFragment_MembersInjector implements MembersInjector<MissionaryPhoneBottomSheetDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public MissionaryPhoneBottomSheetDialogFragment_MembersInjector(
      Provider<Analytics> analyticsProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  public static MembersInjector<MissionaryPhoneBottomSheetDialogFragment> create(
      Provider<Analytics> analyticsProvider, Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new MissionaryPhoneBottomSheetDialogFragment_MembersInjector(analyticsProvider, phoneNumberUtilProvider);
  }

  @Override
  public void injectMembers(MissionaryPhoneBottomSheetDialogFragment instance) {
    // Analytics is assigned before phoneNumberUtil, and every call asks the providers again, so
    // whether fragments share instances depends on the providers, not on this class.
    injectAnalytics(instance, analyticsProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  /**
   * The setters are public and static, so another injector can fill these fields without an
   * instance of this class.
   */
  public static void injectAnalytics(MissionaryPhoneBottomSheetDialogFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPhoneNumberUtil(MissionaryPhoneBottomSheetDialogFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
