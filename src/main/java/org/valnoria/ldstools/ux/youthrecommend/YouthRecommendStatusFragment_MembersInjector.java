/*
 * Fills four fields of a YouthRecommendStatusFragment from Dagger providers. The constructor, or
 * create, stores the providers, and injectMembers resolves each one with get. Three values are
 * written through the static setters of ToolsFragment_MembersInjector, so changes to how those
 * fields are assigned belong there. Only tabLayoutUtil is set by this class's own setter.
 */
package org.valnoria.ldstools.ux.youthrecommend;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.TabLayoutUtil;

public final class YouthRecommendStatusFragment_MembersInjector implements MembersInjector<YouthRecommendStatusFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Uses the fully qualified name so it does not clash with java.lang.SecurityManager, which every
   * Java file imports implicitly.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<TabLayoutUtil> tabLayoutUtilProvider;

  public YouthRecommendStatusFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.tabLayoutUtilProvider = tabLayoutUtilProvider;
  }

  public static MembersInjector<YouthRecommendStatusFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider) {
    return new YouthRecommendStatusFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, tabLayoutUtilProvider);
  }

  /**
   * Calls get on every provider on each call. The analytics, security manager and internal intents
   * values go through the shared ToolsFragment_MembersInjector setters before tabLayoutUtil is set
   * here.
   */
  @Override
  public void injectMembers(YouthRecommendStatusFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the field must be visible from this package.
   */
  public static void injectTabLayoutUtil(YouthRecommendStatusFragment instance,
      TabLayoutUtil tabLayoutUtil) {
    instance.tabLayoutUtil = tabLayoutUtil;
  }
}
