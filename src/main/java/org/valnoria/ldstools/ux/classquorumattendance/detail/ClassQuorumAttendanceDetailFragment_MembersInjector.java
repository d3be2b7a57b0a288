/*
 * Fills a ClassQuorumAttendanceDetailFragment's injected fields from four providers. injectMembers
 * first passes analytics, the security manager and internal intents to
 * ToolsFragment_MembersInjector's static setters. It then sets the fragment's own dateUtil through
 * injectDateUtil. The static create is a shortcut to the constructor.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.DateUtil;

public final class ClassQuorumAttendanceDetailFragment_MembersInjector implements MembersInjector<ClassQuorumAttendanceDetailFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public ClassQuorumAttendanceDetailFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  public static MembersInjector<ClassQuorumAttendanceDetailFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new ClassQuorumAttendanceDetailFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, dateUtilProvider);
  }

  @Override
  public void injectMembers(ClassQuorumAttendanceDetailFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's dateUtil cannot be private. It must stay visible
   * within this package for this static setter to reach it.
   */
  public static void injectDateUtil(ClassQuorumAttendanceDetailFragment instance,
      DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
