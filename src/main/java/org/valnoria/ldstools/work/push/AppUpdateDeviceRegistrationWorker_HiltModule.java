/*
 * Adds the AppUpdateDeviceRegistrationWorker assisted factory to the worker-factory map under the
 * worker's fully qualified class name.
 */
package org.valnoria.ldstools.work.push;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AppUpdateDeviceRegistrationWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.push.AppUpdateDeviceRegistrationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      AppUpdateDeviceRegistrationWorker_AssistedFactory factory);
}
