/*
 * Fills the injectable fields of a TempleScheduleFragment from four Providers. injectMembers first
 * sets the three fields declared in ToolsFragment through that class's own static injector
 * helpers, then sets the fragment's dateUtil field itself. Each Provider's get runs once per
 * injectMembers call, so injecting a second fragment calls every Provider again.
 */
package org.valnoria.ldstools.ux.temple.schedule;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.DateUtil;

public final class TempleScheduleFragment_MembersInjector implements MembersInjector<TempleScheduleFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public TempleScheduleFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<DateUtil> dateUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  /**
   * Wraps the four Providers in a new injector, passing them in the order the constructor takes
   * them: analytics, security manager, internal intents, then date util.
   */
  public static MembersInjector<TempleScheduleFragment> create(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<DateUtil> dateUtilProvider) {
    return new TempleScheduleFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, dateUtilProvider);
  }

  @Override
  public void injectMembers(TempleScheduleFragment instance) {
    // Superclass fields are filled first through ToolsFragment's injector, in the same order
    // TempleDayScheduleFragment_MembersInjector uses, and only then the field this fragment
    // declares.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  /**
   * Public and static so other code can set this one field without building the whole injector; it
   * assigns the field directly, so dateUtil must be visible to this package, and a null argument
   * is stored as is.
   */
  public static void injectDateUtil(TempleScheduleFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
