/*
 * Declares the factory type that builds an AppUpdateDeviceRegistrationWorker from an app context
 * and worker parameters.
 */
package org.valnoria.ldstools.work.push;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AppUpdateDeviceRegistrationWorker_AssistedFactory extends WorkerAssistedFactory<AppUpdateDeviceRegistrationWorker> {}
