/*
 * Adds the RecommendOrdinationWorker assisted factory to a Dagger multibound map of worker
 * factories keyed by string.
 */
package org.valnoria.ldstools.work.record;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RecommendOrdinationWorker_HiltModule {
  /**
   * The string must equal the worker's fully qualified class name, because a lookup by class name
   * finds this entry only when they match.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.record.RecommendOrdinationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RecommendOrdinationWorker_AssistedFactory factory);
}
