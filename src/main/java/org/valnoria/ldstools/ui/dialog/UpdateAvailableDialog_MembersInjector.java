/*
 * Fills the three dependency fields of an UpdateAvailableDialog from providers handed in at
 * construction. Callers build the injector through create or the constructor, then call
 * injectMembers on each dialog. That method asks every provider for a value and passes it to the
 * matching static setter. The setters can also be called on their own to assign one field
 * directly.
 */
package org.valnoria.ldstools.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.UpdateUtil;

public final class UpdateAvailableDialog_MembersInjector implements MembersInjector<UpdateAvailableDialog> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<UpdateUtil> updateUtilProvider;

  public UpdateAvailableDialog_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<UpdateUtil> updateUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.updateUtilProvider = updateUtilProvider;
  }

  public static MembersInjector<UpdateAvailableDialog> create(Provider<Prefs> prefsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<UpdateUtil> updateUtilProvider) {
    return new UpdateAvailableDialog_MembersInjector(prefsProvider, externalIntentsProvider, updateUtilProvider);
  }

  /**
   * Each call asks the providers anew, so whether two dialogs share a Prefs or UpdateUtil depends
   * on how those providers were bound.
   */
  @Override
  public void injectMembers(UpdateAvailableDialog instance) {
    injectPrefs(instance, prefsProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectUpdateUtil(instance, updateUtilProvider.get());
  }

  /**
   * Writes the field directly, so the field must be reachable from this package; no null check is
   * made.
   */
  public static void injectPrefs(UpdateAvailableDialog instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectExternalIntents(UpdateAvailableDialog instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectUpdateUtil(UpdateAvailableDialog instance, UpdateUtil updateUtil) {
    instance.updateUtil = updateUtil;
  }
}
