/*
 * Fills in the three dependency fields of the reset-data preference. Each field has a provider
 * that is stored at construction. injectMembers calls get on each provider and assigns the results
 * in a fixed order: services, then intents, then prefs. Each static inject method assigns one
 * public field directly and can also be called alone to set a single dependency without going
 * through a provider.
 */
package org.valnoria.ldstools.ui.widgets;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.webservice.LDSToolsServices;

public final class ResetDataPreference_MembersInjector
    implements MembersInjector<ResetDataPreference> {
  private final Provider<LDSToolsServices> ldsToolsServicesProvider;
  private final Provider<InternalIntents> internalIntentsProvider;
  private final Provider<Prefs> prefsProvider;

  public ResetDataPreference_MembersInjector(
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider) {
    this.ldsToolsServicesProvider = ldsToolsServicesProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<ResetDataPreference> create(
      Provider<LDSToolsServices> ldsToolsServicesProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<Prefs> prefsProvider) {
    return new ResetDataPreference_MembersInjector(
        ldsToolsServicesProvider, internalIntentsProvider, prefsProvider);
  }

  @Override
  public void injectMembers(ResetDataPreference instance) {
    // All three fields are set in one call, and the preference's onClick uses every one of them on
    // the positive button.
    injectLdsToolsServices(instance, ldsToolsServicesProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * A direct assignment, so the field must stay accessible from this package.
   */
  public static void injectLdsToolsServices(
      ResetDataPreference instance, LDSToolsServices ldsToolsServices) {
    instance.ldsToolsServices = ldsToolsServices;
  }

  public static void injectInternalIntents(
      ResetDataPreference instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectPrefs(ResetDataPreference instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
