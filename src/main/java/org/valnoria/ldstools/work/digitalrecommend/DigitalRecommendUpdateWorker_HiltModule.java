/*
 * Adds DigitalRecommendUpdateWorker's assisted factory to the string-keyed map of worker
 * factories.
 */
package org.valnoria.ldstools.work.digitalrecommend;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DigitalRecommendUpdateWorker_HiltModule {
  /**
   * The key has to equal the worker's fully qualified class name, because the map is looked up by
   * that name.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.digitalrecommend.DigitalRecommendUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DigitalRecommendUpdateWorker_AssistedFactory factory);
}
