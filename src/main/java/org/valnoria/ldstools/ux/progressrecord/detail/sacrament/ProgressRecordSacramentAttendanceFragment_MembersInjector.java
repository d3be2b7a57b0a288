/*
 * Sets the injected fields of a ProgressRecordSacramentAttendanceFragment. Three of them,
 * analytics, security manager and internal intents, are set through the static helpers of
 * ToolsFragment_MembersInjector. The fragment's own dateUtil field is set by this class. Each
 * provider is called once for every injectMembers call, so every injection takes its values from
 * the graph at that moment. The static create and injectDateUtil methods can be used without an
 * instance of this class.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.sacrament;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.DateUtil;

public final class ProgressRecordSacramentAttendanceFragment_MembersInjector implements MembersInjector<ProgressRecordSacramentAttendanceFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * The type is written out in full so it does not clash with java.lang.SecurityManager, which
   * every Java file imports implicitly.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public ProgressRecordSacramentAttendanceFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<DateUtil> dateUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  public static MembersInjector<ProgressRecordSacramentAttendanceFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<DateUtil> dateUtilProvider) {
    return new ProgressRecordSacramentAttendanceFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, dateUtilProvider);
  }

  @Override
  public void injectMembers(ProgressRecordSacramentAttendanceFragment instance) {
    // The three fields handled by ToolsFragment_MembersInjector are set first, in the same order
    // as the constructor's providers, and dateUtil comes last.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  /**
   * This method is static so other injectors can set dateUtil without building this class. It
   * writes the field directly, so the field must not be private.
   */
  public static void injectDateUtil(ProgressRecordSacramentAttendanceFragment instance,
      DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
