/*
 * Fills a ProxySearchFragment's injectable fields from four stored providers. Construction only
 * records the providers. injectMembers resolves each one with get once per call and passes
 * analytics, the security manager and internal intents to ToolsFragment_MembersInjector's static
 * setters. It then sets syncPrefs itself. Unlike the recent-units injector, this one takes no
 * Prefs provider.
 */
package org.valnoria.ldstools.ux.proxy.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;

public final class ProxySearchFragment_MembersInjector implements MembersInjector<ProxySearchFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  /**
   * The only provider feeding a field declared by ProxySearchFragment itself; the other three feed
   * base-class fields.
   */
  private final Provider<SyncPrefs> syncPrefsProvider;

  public ProxySearchFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<SyncPrefs> syncPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.syncPrefsProvider = syncPrefsProvider;
  }

  public static MembersInjector<ProxySearchFragment> create(Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<SyncPrefs> syncPrefsProvider) {
    // Static shortcut to the constructor, with the same four providers in the same order.
    return new ProxySearchFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, syncPrefsProvider);
  }

  @Override
  public void injectMembers(ProxySearchFragment instance) {
    // Base fragment fields first, then this fragment's own fields
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectSyncPrefs(instance, syncPrefsProvider.get());
  }

  public static void injectSyncPrefs(ProxySearchFragment instance, SyncPrefs syncPrefs) {
    // Direct field write, so syncPrefs must be visible to this package; the value, null included,
    // is stored as given.
    instance.syncPrefs = syncPrefs;
  }
}
