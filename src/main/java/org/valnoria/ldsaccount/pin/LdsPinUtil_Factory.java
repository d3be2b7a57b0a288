/*
 * Builds a new LdsPinUtil on each get() call and hands it an LdsPinPrefs fetched from the held
 * provider at that moment. The factory keeps no instance of its own, so any reuse depends on that
 * provider.
 */
package org.valnoria.ldsaccount.pin;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.prefs.LdsPinPrefs;

public final class LdsPinUtil_Factory implements Factory<LdsPinUtil> {
  private final Provider<LdsPinPrefs> ldsPinPrefsProvider;

  public LdsPinUtil_Factory(Provider<LdsPinPrefs> ldsPinPrefsProvider) {
    this.ldsPinPrefsProvider = ldsPinPrefsProvider;
  }

  @Override
  public LdsPinUtil get() {
    return new LdsPinUtil(ldsPinPrefsProvider.get());
  }

  public static Factory<LdsPinUtil> create(Provider<LdsPinPrefs> ldsPinPrefsProvider) {
    return new LdsPinUtil_Factory(ldsPinPrefsProvider);
  }
}
