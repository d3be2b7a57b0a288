/*
 * Sets three fields of a SyncActivity from Dagger providers. injectMembers takes one value from
 * each provider and passes it to a static setter per field. Each setter assigns the field
 * directly, so those fields cannot be private. The setters can also be called on their own with a
 * value already at hand.
 */
package org.valnoria.ldstools.ux.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.ldstools.prefs.Prefs;

public final class SyncActivity_MembersInjector implements MembersInjector<SyncActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public SyncActivity_MembersInjector(Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider, Provider<ToolsConfig> toolsConfigProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public static MembersInjector<SyncActivity> create(
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new SyncActivity_MembersInjector(internalIntentsProvider, prefsProvider, toolsConfigProvider);
  }

  @Override
  public void injectMembers(SyncActivity instance) {
    // Each provider's get() runs once per injection, so an unscoped provider may hand back a new
    // object every time. The assignments always happen in the same order: intents, prefs, then
    // config.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectToolsConfig(instance, toolsConfigProvider.get());
  }

  /**
   * Same assignment injectMembers performs, usable without any provider.
   */
  public static void injectInternalIntents(SyncActivity instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPrefs(SyncActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectToolsConfig(SyncActivity instance, ToolsConfig toolsConfig) {
    instance.toolsConfig = toolsConfig;
  }
}
