/*
 * Registers the MoveOutWorker assisted factory in the map of worker factories that Hilt keys by
 * worker class name.
 */
package org.valnoria.ldstools.work.record.move;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MoveOutWorker_HiltModule {
  /**
   * The string key has to equal MoveOutWorker's fully qualified name, or the lookup by worker
   * class name finds no factory.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.record.move.MoveOutWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(MoveOutWorker_AssistedFactory factory);
}
