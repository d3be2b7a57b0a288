/*
 * Sets six fields on a MinisteringAssignedFragment, each from its own javax.inject Provider, as a
 * dagger MembersInjector. The six providers are stored once at construction. injectMembers calls
 * get() on every one of them on each call, so a fragment receives whatever instance each provider
 * yields at that moment. Three values go through the static setters of
 * ToolsFragment_MembersInjector, and three through this class's own static setters, which write
 * the fragment's fields directly.
 */
package org.valnoria.ldstools.ux.ministering.assigned;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.MapUtil;

public final class MinisteringAssignedFragment_MembersInjector implements MembersInjector<MinisteringAssignedFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  /**
   * Two distinct InternalIntents providers are held. This one feeds the setter in
   * ToolsFragment_MembersInjector, while internalIntentsProvider feeds the fragment's own
   * internalIntents field, so the two fields can receive different instances.
   */
  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  public MinisteringAssignedFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<MapUtil> mapUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
  }

  /**
   * Builds the same object as the constructor, with the arguments in the same order. Two
   * parameters share the type Provider<InternalIntents>, so swapping them still compiles but sends
   * each value to the other field.
   */
  public static MembersInjector<MinisteringAssignedFragment> create(
      Provider<Analytics> analyticsProvider, Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<MapUtil> mapUtilProvider,
      Provider<ExternalIntents> externalIntentsProvider) {
    return new MinisteringAssignedFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, internalIntentsProvider, mapUtilProvider, externalIntentsProvider);
  }

  /**
   * The three values handled by ToolsFragment_MembersInjector are set first, then the three fields
   * this class writes itself. Each provider is queried exactly once per call.
   */
  @Override
  public void injectMembers(MinisteringAssignedFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectMapUtil(instance, mapUtilProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
  }

  /**
   * Static, so a single field can be set without building an injector. It assigns whatever it is
   * given, null included, with no check.
   */
  public static void injectInternalIntents(MinisteringAssignedFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectMapUtil(MinisteringAssignedFragment instance, MapUtil mapUtil) {
    instance.mapUtil = mapUtil;
  }

  public static void injectExternalIntents(MinisteringAssignedFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }
}
