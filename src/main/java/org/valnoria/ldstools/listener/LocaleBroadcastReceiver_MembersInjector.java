/*
 * Sets a LocaleBroadcastReceiver's prefs field from a Dagger Provider. injectMembers asks the
 * provider for a value on every call and hands it to the static injectPrefs. A caller already
 * holding a Prefs can use injectPrefs without a provider.
 */
package org.valnoria.ldstools.listener;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocaleBroadcastReceiver_MembersInjector implements MembersInjector<LocaleBroadcastReceiver> {
  private final Provider<Prefs> prefsProvider;

  public LocaleBroadcastReceiver_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<LocaleBroadcastReceiver> create(Provider<Prefs> prefsProvider) {
    return new LocaleBroadcastReceiver_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(LocaleBroadcastReceiver instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(LocaleBroadcastReceiver instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}
