/*
 * Fills the injectable fields of a CustomListEditFragment from four Dagger providers. The injector
 * keeps one Provider per dependency, passed in through the constructor or the static create
 * method. Each call to injectMembers asks every provider for a value. The first three values go
 * through the ToolsFragment_MembersInjector helpers, so the base fragment's fields are set before
 * the fragment's own uiUtil field.
 */
package org.valnoria.ldstools.ux.customlist.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;
import org.valnoria.mobile.ui.util.LdsUiUtil;

public final class CustomListEditFragment_MembersInjector implements MembersInjector<CustomListEditFragment> {
  /**
   * Holds the provider itself rather than a resolved value, so nothing is resolved until
   * injectMembers runs.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<LdsUiUtil> uiUtilProvider;

  public CustomListEditFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<LdsUiUtil> uiUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.uiUtilProvider = uiUtilProvider;
  }

  public static MembersInjector<CustomListEditFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<LdsUiUtil> uiUtilProvider) {
    return new CustomListEditFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, uiUtilProvider);
  }

  /**
   * Call this before the fragment reads any of these fields. A second call reads the providers
   * again and overwrites the fields with whatever they return then.
   */
  @Override
  public void injectMembers(CustomListEditFragment instance) {
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectUiUtil(instance, uiUtilProvider.get());
  }

  /**
   * Writes the package-visible uiUtil field exactly as given, with no null check, and needs no
   * injector instance.
   */
  public static void injectUiUtil(CustomListEditFragment instance, LdsUiUtil uiUtil) {
    instance.uiUtil = uiUtil;
  }
}
