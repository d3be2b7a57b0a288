/*
 * Adds the UnregisterDeviceWorker assisted factory to the worker-factory map under the worker's
 * fully qualified class name.
 */
package org.valnoria.ldstools.work.push;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UnregisterDeviceWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.push.UnregisterDeviceWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UnregisterDeviceWorker_AssistedFactory factory);
}
