/*
 * Declares the factory type that builds an UpdateDeviceRegistrationWorker from an app context and
 * worker parameters.
 */
package org.valnoria.ldstools.work.push;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateDeviceRegistrationWorker_AssistedFactory extends WorkerAssistedFactory<UpdateDeviceRegistrationWorker> {}
