/*
 * Adds CustomListSyncWorker's assisted factory to the string-keyed map of worker factories.
 */
package org.valnoria.ldstools.work.customlist;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CustomListSyncWorker_HiltModule {
  /**
   * The key must match the worker's fully qualified class name exactly, because the map is looked
   * up by that name.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.customlist.CustomListSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CustomListSyncWorker_AssistedFactory factory);
}
