/*
 * Adds the MissionEmailWorker assisted factory to a map of worker factories keyed by class name,
 * where a worker factory looks it up.
 */
package org.valnoria.ldstools.work.email;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MissionEmailWorker_HiltModule {
  /**
   * The key must match the worker's fully qualified class name, or the lookup by class name finds
   * no entry.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.email.MissionEmailWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MissionEmailWorker_AssistedFactory factory);
}
