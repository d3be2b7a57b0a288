/*
 * Sets the two fields a SetupAuthenticationDialog needs, its preferences and its internal intents,
 * from providers supplied at construction. injectMembers asks each provider for a value and hands
 * it to a static setter. The static setters can also be called on their own to assign one field
 * directly.
 */
package org.valnoria.ldstools.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.prefs.Prefs;

@SuppressWarnings("MissingSuperCall")
public final class SetupAuthenticationDialog_MembersInjector
    implements MembersInjector<SetupAuthenticationDialog> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public SetupAuthenticationDialog_MembersInjector(
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  /**
   * Factory that wraps the two providers in a new injector; it does the same as calling the
   * constructor.
   */
  public static MembersInjector<SetupAuthenticationDialog> create(
      Provider<Prefs> prefsProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new SetupAuthenticationDialog_MembersInjector(prefsProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(SetupAuthenticationDialog instance) {
    // Each call asks both providers again, so whether two dialogs share one Prefs instance depends
    // on the provider, not on this class.
    injectPrefs(instance, prefsProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  public static void injectPrefs(SetupAuthenticationDialog instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectInternalIntents(
      SetupAuthenticationDialog instance, InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}
