/*
 * Fills a ClassQuorumAttendanceSummaryFragment's injectable members from four Dagger providers.
 * The constructor or create stores the providers, and each injectMembers call pulls a value from
 * every provider at that moment. Three values go through ToolsFragment_MembersInjector's static
 * methods, and dateUtil is assigned by this class itself.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.DateUtil;

public final class ClassQuorumAttendanceSummaryFragment_MembersInjector implements MembersInjector<ClassQuorumAttendanceSummaryFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public ClassQuorumAttendanceSummaryFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  public static MembersInjector<ClassQuorumAttendanceSummaryFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new ClassQuorumAttendanceSummaryFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, dateUtilProvider);
  }

  @Override
  public void injectMembers(ClassQuorumAttendanceSummaryFragment instance) {
    // The three shared members are set first, in the same order as the providers; whether each
    // get() builds a new object or returns a shared one depends on how that type is bound.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  /**
   * Writes the field directly, so dateUtil has to stay reachable from this package; being static,
   * it can be called without an injector instance, like the ToolsFragment methods above.
   */
  public static void injectDateUtil(ClassQuorumAttendanceSummaryFragment instance,
      DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
