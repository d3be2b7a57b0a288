/*
 * Dagger members injector that fills the prefs field of an already built MapMenuViewUtil from a
 * Prefs provider. injectPrefs lets a caller set that field with a Prefs it already holds.
 */
package org.valnoria.ldstools.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;

public final class MapMenuViewUtil_MembersInjector implements MembersInjector<MapMenuViewUtil> {
  private final Provider<Prefs> prefsProvider;

  public MapMenuViewUtil_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<MapMenuViewUtil> create(Provider<Prefs> prefsProvider) {
    return new MapMenuViewUtil_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(MapMenuViewUtil instance) {
    // The provider's get is called once per injectMembers call.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(MapMenuViewUtil instance, Prefs prefs) {
    // A direct field write, so prefs must not be private and must be visible from this package.
    instance.prefs = prefs;
  }
}
