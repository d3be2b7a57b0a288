/*
 * Puts the SyncWorker assisted factory into a string-keyed map of worker factories under the
 * worker's full class name, so a lookup by that name reaches it.
 */
package org.valnoria.ldstools.work.sync;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@SuppressWarnings({
    "rawtypes",
    "deprecation"
})
public interface SyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.sync.SyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncWorker_AssistedFactory factory);
}
