/*
 * Adds the FeatureConfigUpdateWorker assisted factory to the worker factory map under the worker's
 * fully qualified class name.
 */
package org.valnoria.ldstools.work;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FeatureConfigUpdateWorker_HiltModule {
  /**
   * The key has to equal the worker class name exactly, or a lookup by that name will not find
   * this factory.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.FeatureConfigUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      FeatureConfigUpdateWorker_AssistedFactory factory);
}
