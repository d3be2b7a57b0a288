/*
 * Sets NotificationCenterFragment's injected fields from five Providers. injectMembers fills the
 * three ToolsFragment fields through that class's static injectors, then sets the fragment's own
 * internalIntents and dateUtil. Each Provider is asked once per call, so binding scopes decide
 * whether instances are shared. The static create and per-field injectors let other wiring build
 * this injector or set a single field.
 */
package org.valnoria.ldstools.ux.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.DateUtil;

public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Fully qualified so it does not clash with java.lang.SecurityManager, which is imported
   * implicitly.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  /**
   * A second InternalIntents Provider, kept separate from the base-class one. The fragment
   * therefore receives InternalIntents twice: once into the ToolsFragment field and once into its
   * own internalIntents field.
   */
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public NotificationCenterFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<DateUtil> dateUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  public static MembersInjector<NotificationCenterFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<DateUtil> dateUtilProvider) {
    return new NotificationCenterFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, internalIntentsProvider, dateUtilProvider);
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    // The fragment's own fields are set only after all base-class fields are in place.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  public static void injectInternalIntents(NotificationCenterFragment instance,
      InternalIntents internalIntents) {
    // Direct field write, so internalIntents must be non-private and reachable from this package.
    instance.internalIntents = internalIntents;
  }

  public static void injectDateUtil(NotificationCenterFragment instance, DateUtil dateUtil) {
    // Same direct write as above; dateUtil must likewise stay non-private.
    instance.dateUtil = dateUtil;
  }
}
