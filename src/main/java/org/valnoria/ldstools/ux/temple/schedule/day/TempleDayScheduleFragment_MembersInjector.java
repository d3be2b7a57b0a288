/*
 * Injects a TempleDayScheduleFragment's fields from five Providers. injectMembers sets the three
 * ToolsFragment fields (analytics, security manager, internal intents) through ToolsFragment's
 * static helpers, then assigns dateUtil and phoneNumberUtil directly. Each Provider's get runs
 * once per injectMembers call, and the static inject helpers let other code set a single field
 * without building the injector.
 */
package org.valnoria.ldstools.ux.temple.schedule.day;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class TempleDayScheduleFragment_MembersInjector implements MembersInjector<TempleDayScheduleFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public TempleDayScheduleFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<DateUtil> dateUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  /**
   * Wraps the five Providers in a new injector, in the same order the constructor takes them.
   */
  public static MembersInjector<TempleDayScheduleFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<DateUtil> dateUtilProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new TempleDayScheduleFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, dateUtilProvider, phoneNumberUtilProvider);
  }

  @Override
  public void injectMembers(TempleDayScheduleFragment instance) {
    // Superclass fields are filled first through ToolsFragment's injector, in the same order
    // TempleScheduleFragment_MembersInjector uses, and only then the two fields this fragment
    // declares.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  /**
   * Assigns the field directly, so dateUtil and phoneNumberUtil must stay visible to this package;
   * a null argument is stored as is.
   */
  public static void injectDateUtil(TempleDayScheduleFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectPhoneNumberUtil(TempleDayScheduleFragment instance,
      PhoneNumberUtil phoneNumberUtil) {
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
