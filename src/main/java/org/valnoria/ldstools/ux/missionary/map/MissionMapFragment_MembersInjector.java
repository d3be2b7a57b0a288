/*
 * Fills a MissionMapFragment's dependency fields from seven providers kept since construction.
 * Each injectMembers call resolves every provider once. It sets the three base-type fields through
 * ToolsFragment_MembersInjector, then sets the fragment's own four fields through the static
 * setters below. InternalIntents comes from two separate providers: one for the base-type field
 * and one for the fragment's own internalIntents field.
 */
package org.valnoria.ldstools.ux.missionary.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.MapMenuViewUtil;
import org.valnoria.ldstools.util.MapUtil;

public final class MissionMapFragment_MembersInjector implements MembersInjector<MissionMapFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  /**
   * Kept apart from baseInternalIntentsProvider, so the fragment's own field and the base-type
   * field are each filled by their own get call. They may therefore hold different instances if
   * the binding is unscoped.
   */
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<MapMenuViewUtil> mapMenuViewUtilProvider;

  private final Provider<Prefs> prefsProvider;

  public MissionMapFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<MapUtil> mapUtilProvider,
      Provider<MapMenuViewUtil> mapMenuViewUtilProvider, Provider<Prefs> prefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.mapMenuViewUtilProvider = mapMenuViewUtilProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MissionMapFragment> create(Provider<Analytics> analyticsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<MapUtil> mapUtilProvider,
      Provider<MapMenuViewUtil> mapMenuViewUtilProvider, Provider<Prefs> prefsProvider) {
    // create only stores the providers; nothing is resolved until injectMembers.
    return new MissionMapFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, internalIntentsProvider, mapUtilProvider, mapMenuViewUtilProvider, prefsProvider);
  }

  @Override
  public void injectMembers(MissionMapFragment instance) {
    // Base-type fields are assigned first, following the constructor's parameter order.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectMapUtil(instance, mapUtilProvider.get());
    injectMapMenuViewUtil(instance, mapMenuViewUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Assigns the field directly, so it needs at least package access. Null is stored unchanged.
   */
  public static void injectInternalIntents(MissionMapFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectMapUtil(MissionMapFragment instance, MapUtil mapUtil) {
    instance.mapUtil = mapUtil;
  }

  public static void injectMapMenuViewUtil(MissionMapFragment instance,
      MapMenuViewUtil mapMenuViewUtil) {
    instance.mapMenuViewUtil = mapMenuViewUtil;
  }

  /**
   * prefs is written last in injectMembers, so a provider that throws earlier leaves this field
   * unset.
   */
  public static void injectPrefs(MissionMapFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
