/*
 * Sets four fields on a MinisteringDistrictFragment, each from its own Provider, as a dagger
 * MembersInjector. The providers are stored at construction, and injectMembers calls get() on each
 * of them once per call. The analytics, security manager and internal-intents values go through
 * the static setters of ToolsFragment_MembersInjector. The TabLayoutUtil field is written by this
 * class's own setter.
 */
package org.valnoria.ldstools.ux.ministering.district;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.TabLayoutUtil;

public final class MinisteringDistrictFragment_MembersInjector implements MembersInjector<MinisteringDistrictFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<TabLayoutUtil> tabLayoutUtilProvider;

  public MinisteringDistrictFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.tabLayoutUtilProvider = tabLayoutUtilProvider;
  }

  /**
   * Builds the same object as the constructor, so its arguments must keep the same order.
   */
  public static MembersInjector<MinisteringDistrictFragment> create(
      Provider<Analytics> analyticsProvider, Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<TabLayoutUtil> tabLayoutUtilProvider) {
    return new MinisteringDistrictFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, tabLayoutUtilProvider);
  }

  /**
   * The three values handled by ToolsFragment_MembersInjector are set first, and tabLayoutUtil is
   * set last. Every call fetches new values from all four providers.
   */
  @Override
  public void injectMembers(MinisteringDistrictFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectTabLayoutUtil(instance, tabLayoutUtilProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance. It assigns the value directly,
   * with no null check.
   */
  public static void injectTabLayoutUtil(MinisteringDistrictFragment instance,
      TabLayoutUtil tabLayoutUtil) {
    instance.tabLayoutUtil = tabLayoutUtil;
  }
}
