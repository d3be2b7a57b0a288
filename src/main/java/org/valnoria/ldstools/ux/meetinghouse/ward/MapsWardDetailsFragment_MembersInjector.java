/*
 * Fills the dependency fields of a MapsWardDetailsFragment. injectMembers first sets the
 * analytics, security manager and internal intents fields through ToolsFragment_MembersInjector's
 * static helpers. It then sets the external intents, map and date helpers through this class's own
 * static setters. Each provider is asked for a value once per injectMembers call, and the
 * providers are fixed when the injector is built by the constructor or by create.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.util.MapUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MapsWardDetailsFragment_MembersInjector implements MembersInjector<MapsWardDetailsFragment> {
  // This and the next two providers feed fields set through ToolsFragment_MembersInjector; the
  // last three feed fields this class writes itself.
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<MapUtil> mapUtilProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public MapsWardDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<MapUtil> mapUtilProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.mapUtilProvider = mapUtilProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  // Static entry point equivalent to the constructor, returned as the MembersInjector interface
  // type.
  public static MembersInjector<MapsWardDetailsFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<MapUtil> mapUtilProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new MapsWardDetailsFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, externalIntentsProvider, mapUtilProvider, dateUtilProvider);
  }

  // Must run before the fragment reads any of these six fields; calling it again replaces each
  // field with whatever its provider returns at that time.
  @Override
  public void injectMembers(MapsWardDetailsFragment instance) {
    // Provider results are stored as they come, with no null check, so a provider returning null
    // leaves that field null.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectMapUtil(instance, mapUtilProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  // Writes the field directly, so externalIntents, mapUtil and dateUtil on the fragment must stay
  // visible within this package; making them private would stop these setters compiling.
  public static void injectExternalIntents(MapsWardDetailsFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectMapUtil(MapsWardDetailsFragment instance, MapUtil mapUtil) {
    instance.mapUtil = mapUtil;
  }

  public static void injectDateUtil(MapsWardDetailsFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
