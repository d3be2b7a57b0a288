/*
 * Registers the TileWorker assisted factory in the string-keyed map of worker factories. The key
 * must equal the worker's full class name for the lookup to find it.
 */
package org.valnoria.ldstools.work.tile;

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
public interface TileWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.tile.TileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(TileWorker_AssistedFactory factory);
}
