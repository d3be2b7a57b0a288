/*
 * Gives Dagger a Factory for SyncWorker_AssistedFactory from a Sync provider and a SyncPrefs
 * provider. create and the constructor store both, and each get call hands them unresolved to
 * newInstance, so every call returns a new assisted factory.
 */
package org.valnoria.ldstools.work.sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.sync.Sync;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SyncWorker_AssistedFactory_Factory implements Factory<SyncWorker_AssistedFactory> {
  private final Provider<Sync> syncProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  public SyncWorker_AssistedFactory_Factory(Provider<Sync> syncProvider,
      Provider<SyncPrefs> syncPrefsProvider) {
    this.syncProvider = syncProvider;
    this.syncPrefsProvider = syncPrefsProvider;
  }

  @Override
  public SyncWorker_AssistedFactory get() {
    // Because it passes providers instead of values, no Sync or SyncPrefs object is created when
    // this method runs.
    return newInstance(syncProvider, syncPrefsProvider);
  }

  public static SyncWorker_AssistedFactory_Factory create(Provider<Sync> syncProvider,
      Provider<SyncPrefs> syncPrefsProvider) {
    return new SyncWorker_AssistedFactory_Factory(syncProvider, syncPrefsProvider);
  }

  public static SyncWorker_AssistedFactory newInstance(Provider<Sync> sync,
      Provider<SyncPrefs> syncPrefs) {
    return new SyncWorker_AssistedFactory(sync, syncPrefs);
  }
}
