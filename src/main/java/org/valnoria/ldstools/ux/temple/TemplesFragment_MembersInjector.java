/*
 * Fills six fields of a TemplesFragment from Dagger providers. Three are set through
 * ToolsFragment_MembersInjector's static setters, which accept this fragment. The other three are
 * set by this class's own static setters. injectMembers runs the ToolsFragment setters first and
 * then the fragment's own, resolving each provider exactly once per call.
 */
package org.valnoria.ldstools.ux.temple;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;

public final class TemplesFragment_MembersInjector implements MembersInjector<TemplesFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * The fully qualified type keeps this apart from java.lang.SecurityManager. The value goes only
   * to ToolsFragment_MembersInjector.injectBaseSecurityManager.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  /**
   * Used only for ToolsFragment_MembersInjector.injectBaseInternalIntents; this class has no
   * setter of its own for InternalIntents.
   */
  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  /**
   * The six provider types all differ, so a mismatched argument order here or in create fails to
   * compile rather than injecting the wrong object.
   */
  public TemplesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public static MembersInjector<TemplesFragment> create(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<UserPrefs> userPrefsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new TemplesFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, userPrefsProvider, externalIntentsProvider, toolsConfigProvider);
  }

  @Override
  public void injectMembers(TemplesFragment instance) {
    // The three ToolsFragment fields are assigned before the fragment's own. By the time userPrefs
    // is set, analytics, the security manager and the base intents are already in place. Each
    // get() runs once, so unscoped providers give a new object on every injection.
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectToolsConfig(instance, toolsConfigProvider.get());
  }

  /**
   * Public and static so one field can be set without any provider. injectMembers goes through
   * this same assignment.
   */
  public static void injectUserPrefs(TemplesFragment instance, UserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Assigns the field directly; the provider is not consulted here.
   */
  public static void injectExternalIntents(TemplesFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  /**
   * Last of the six assignments made by injectMembers.
   */
  public static void injectToolsConfig(TemplesFragment instance, ToolsConfig toolsConfig) {
    instance.toolsConfig = toolsConfig;
  }
}
