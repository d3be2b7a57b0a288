/*
 * Adds CovenantPathWorker's assisted factory to a string-keyed map of worker factories.
 */
package org.valnoria.ldstools.work.covenantpath;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CovenantPathWorker_HiltModule {
  /**
   * The key has to match the worker's fully qualified class name exactly, because the map is
   * looked up by that name.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.covenantpath.CovenantPathWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CovenantPathWorker_AssistedFactory factory);
}
