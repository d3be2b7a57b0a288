/*
 * Fills a RecentAdditionalUnitFragment's injectable fields from five providers held since
 * construction. The constructor and create only store providers, so nothing is fetched until
 * injectMembers runs. Each injectMembers call invokes get on every provider once and writes the
 * results: three through ToolsFragment_MembersInjector's static setters and two through this
 * class's own. injectPrefs and injectSyncPrefs are static, so either can also be called alone to
 * set one field on an existing fragment.
 */
package org.valnoria.ldstools.ux.proxy.recent;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.ui.fragment.ToolsFragment_MembersInjector;

public final class RecentAdditionalUnitFragment_MembersInjector implements MembersInjector<RecentAdditionalUnitFragment> {
  /**
   * Providers are kept unresolved, so each injectMembers call asks them again rather than reusing
   * one value captured at construction.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  public RecentAdditionalUnitFragment_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<Prefs> prefsProvider,
      Provider<SyncPrefs> syncPrefsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.syncPrefsProvider = syncPrefsProvider;
  }

  public static MembersInjector<RecentAdditionalUnitFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> baseSecurityManagerProvider,
      Provider<InternalIntents> baseInternalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<SyncPrefs> syncPrefsProvider) {
    // Static entry point equivalent to the constructor, taking the same five providers in the same
    // order.
    return new RecentAdditionalUnitFragment_MembersInjector(analyticsProvider, baseSecurityManagerProvider, baseInternalIntentsProvider, prefsProvider, syncPrefsProvider);
  }

  @Override
  public void injectMembers(RecentAdditionalUnitFragment instance) {
    // Base fragment fields first, then this fragment's own fields
    ToolsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    ToolsFragment_MembersInjector.injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
    ToolsFragment_MembersInjector.injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectSyncPrefs(instance, syncPrefsProvider.get());
  }

  public static void injectPrefs(RecentAdditionalUnitFragment instance, Prefs prefs) {
    // Plain field write, so the fragment's prefs field must be visible to this package; whatever
    // is passed, null included, is stored as given.
    instance.prefs = prefs;
  }

  public static void injectSyncPrefs(RecentAdditionalUnitFragment instance, SyncPrefs syncPrefs) {
    // Same direct assignment as injectPrefs, for the syncPrefs field declared on the fragment
    // itself.
    instance.syncPrefs = syncPrefs;
  }
}
