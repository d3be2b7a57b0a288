/*
 * Builds PrefsConfig objects for Dagger around a SharedPreferences instance, resolving the held
 * provider once per get call; create only wraps the supplied provider.
 */
package org.valnoria.ldstools.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsConfig_Factory implements Factory<PrefsConfig> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PrefsConfig_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PrefsConfig get() {
    return new PrefsConfig(preferencesProvider.get());
  }

  public static Factory<PrefsConfig> create(Provider<SharedPreferences> preferencesProvider) {
    return new PrefsConfig_Factory(preferencesProvider);
  }
}
