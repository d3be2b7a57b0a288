/*
 * Fills the injectable fields of a ToolsMapFragment from seven providers. injectMembers first sets
 * three values through ToolsFragment_MembersInjector's static setters. It then sets the UI helper,
 * map menu helper, map helper and external intents through this class's own static setters. Those
 * setters assign fields directly, so each one can also be called on its own without building this
 * class.
 */
package org.valnoria.ldstools.ux.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.MapUtil;
import org.valnoria.mobile.ui.util.LdsUiUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToolsMapFragment_MembersInjector implements MembersInjector<ToolsMapFragment> {
  private final Provider<Analytics> analyticsProvider;

  // The fully qualified name keeps this type distinct from java.lang.SecurityManager, which every
  // Java file sees by default.
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<LdsUiUtil> uiUtilProvider;

  private final Provider<MapMenuViewUtil> mapMenuViewUtilProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public ToolsMapFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<LdsUiUtil> uiUtilProvider,
      Provider<MapMenuViewUtil> mapMenuViewUtilProvider, Provider<MapUtil> mapUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.mapMenuViewUtilProvider = mapMenuViewUtilProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  // Has the same effect as the constructor, but the result is typed as MembersInjector, so callers
  // depend only on that interface.
  public static MembersInjector<ToolsMapFragment> create(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<LdsUiUtil> uiUtilProvider,
      Provider<MapMenuViewUtil> mapMenuViewUtilProvider, Provider<MapUtil> mapUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new ToolsMapFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, uiUtilProvider, mapMenuViewUtilProvider, mapUtilProvider, externalIntentsProvider);
  }

  @Override
  public void injectMembers(ToolsMapFragment instance) {
    // Providers are read at injection time, not at construction, so each injectMembers call takes
    // their current values. The three ToolsFragment_MembersInjector setters run before the four
    // fragment-specific ones.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectUiUtil(instance, uiUtilProvider.get());
    injectMapMenuViewUtil(instance, mapMenuViewUtilProvider.get());
    injectMapUtil(instance, mapUtilProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
  }

  // Writes the field directly, so ToolsMapFragment must keep uiUtil visible to this package; a
  // null argument is stored as is.
  public static void injectUiUtil(ToolsMapFragment instance, LdsUiUtil uiUtil) {
    instance.uiUtil = uiUtil;
  }

  public static void injectMapMenuViewUtil(ToolsMapFragment instance,
      MapMenuViewUtil mapMenuViewUtil) {
    instance.mapMenuViewUtil = mapMenuViewUtil;
  }

  // Like the other setters here, it performs a plain assignment with no check, so calling it again
  // replaces the earlier value.
  public static void injectMapUtil(ToolsMapFragment instance, MapUtil mapUtil) {
    instance.mapUtil = mapUtil;
  }

  public static void injectExternalIntents(ToolsMapFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }
}
