/*
 * Adds the DeleteRecommendOrdinationWorker assisted factory to a Dagger multibound map of worker
 * factories keyed by string.
 */
package org.valnoria.ldstools.work.record;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DeleteRecommendOrdinationWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name; a lookup by class name finds this
   * factory only while the two match.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.record.DeleteRecommendOrdinationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DeleteRecommendOrdinationWorker_AssistedFactory factory);
}
