/*
 * Registers the ClearDataWorker assisted factory in a map of worker factories keyed by the
 * worker's fully qualified class name.
 */
package org.valnoria.ldstools.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ClearDataWorker_HiltModule {
  /**
   * The key must match the worker's class name exactly, because worker factories are looked up by
   * that name.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.ClearDataWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ClearDataWorker_AssistedFactory factory);
}
