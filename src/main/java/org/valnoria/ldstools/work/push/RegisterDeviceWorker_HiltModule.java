/*
 * Registers the RegisterDeviceWorker assisted factory in the worker-factory map, keyed by the
 * worker's fully qualified class name.
 */
package org.valnoria.ldstools.work.push;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RegisterDeviceWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.push.RegisterDeviceWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RegisterDeviceWorker_AssistedFactory factory);
}
