/*
 * Registers the UpdateDeviceRegistrationWorker assisted factory in the worker-factory map, keyed
 * by the worker's fully qualified class name.
 */
package org.valnoria.ldstools.work.push;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UpdateDeviceRegistrationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.push.UpdateDeviceRegistrationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      UpdateDeviceRegistrationWorker_AssistedFactory factory);
}
