/*
 * Builds CustomListSyncWorker_AssistedFactory objects for Dagger's Factory interface. The two
 * providers, for ListsSyncRepository and SyncPrefs, are captured when this object is made and then
 * passed, still unresolved, through get() into newInstance, which creates a new factory on every
 * call.
 */
package org.valnoria.ldstools.work.customlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.SyncPrefs;
import org.valnoria.ldstools.model.sync.list.ListsSyncRepository;

public final class CustomListSyncWorker_AssistedFactory_Factory implements Factory<CustomListSyncWorker_AssistedFactory> {
  private final Provider<ListsSyncRepository> listsSyncRepositoryProvider;

  private final Provider<SyncPrefs> syncPrefsProvider;

  public CustomListSyncWorker_AssistedFactory_Factory(
      Provider<ListsSyncRepository> listsSyncRepositoryProvider,
      Provider<SyncPrefs> syncPrefsProvider) {
    this.listsSyncRepositoryProvider = listsSyncRepositoryProvider;
    this.syncPrefsProvider = syncPrefsProvider;
  }

  @Override
  public CustomListSyncWorker_AssistedFactory get() {
    return newInstance(listsSyncRepositoryProvider, syncPrefsProvider);
  }

  /**
   * Same effect as the public constructor; both only store the providers and call neither of them,
   * so no repository or prefs object is obtained here.
   */
  public static CustomListSyncWorker_AssistedFactory_Factory create(
      Provider<ListsSyncRepository> listsSyncRepositoryProvider,
      Provider<SyncPrefs> syncPrefsProvider) {
    return new CustomListSyncWorker_AssistedFactory_Factory(listsSyncRepositoryProvider, syncPrefsProvider);
  }

  public static CustomListSyncWorker_AssistedFactory newInstance(
      Provider<ListsSyncRepository> listsSyncRepository, Provider<SyncPrefs> syncPrefs) {
    return new CustomListSyncWorker_AssistedFactory(listsSyncRepository, syncPrefs);
  }
}
