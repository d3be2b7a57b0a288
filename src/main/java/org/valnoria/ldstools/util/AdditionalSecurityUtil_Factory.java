/*
 * Builds AdditionalSecurityUtil objects for dependency injection. The constructor and create only
 * store four providers, so no dependency is resolved when the factory is set up. Each get call
 * pulls one value from every provider and constructs a new AdditionalSecurityUtil from them.
 */
package org.valnoria.ldstools.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.LdsPinPrefs;
import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager;
import org.valnoria.ldstools.prefs.Prefs;

public final class AdditionalSecurityUtil_Factory implements Factory<AdditionalSecurityUtil> {
  private final Provider<LdsPinPrefs> ldsPinPrefsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LeaderReportManager> leaderReportManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public AdditionalSecurityUtil_Factory(
      Provider<LdsPinPrefs> ldsPinPrefsProvider,
      Provider<Prefs> prefsProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.ldsPinPrefsProvider = ldsPinPrefsProvider;
    this.prefsProvider = prefsProvider;
    this.leaderReportManagerProvider = leaderReportManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public AdditionalSecurityUtil get() {
    // Providers are queried at call time, in the order of the AdditionalSecurityUtil constructor's
    // parameters: PIN prefs, prefs, leader report manager, internal intents.
    return new AdditionalSecurityUtil(
        ldsPinPrefsProvider.get(),
        prefsProvider.get(),
        leaderReportManagerProvider.get(),
        internalIntentsProvider.get());
  }

  /**
   * Static alternative to the public constructor. Unlike the dependency-free factories here, which
   * share one instance, it returns a new factory on every call.
   */
  public static Factory<AdditionalSecurityUtil> create(
      Provider<LdsPinPrefs> ldsPinPrefsProvider,
      Provider<Prefs> prefsProvider,
      Provider<LeaderReportManager> leaderReportManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new AdditionalSecurityUtil_Factory(
        ldsPinPrefsProvider,
        prefsProvider,
        leaderReportManagerProvider,
        internalIntentsProvider);
  }
}
