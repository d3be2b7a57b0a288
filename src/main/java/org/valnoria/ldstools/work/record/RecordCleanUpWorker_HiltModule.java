/*
 * Adds the RecordCleanUpWorker assisted factory to a Dagger multibound map of worker factories
 * keyed by string.
 */
package org.valnoria.ldstools.work.record;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RecordCleanUpWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name; a lookup by class name fails to
   * find this factory if the two differ.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.record.RecordCleanUpWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RecordCleanUpWorker_AssistedFactory factory);
}
