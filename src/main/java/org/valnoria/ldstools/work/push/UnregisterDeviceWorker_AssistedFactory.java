/*
 * Declares the factory type that builds an UnregisterDeviceWorker from an app context and worker
 * parameters.
 */
package org.valnoria.ldstools.work.push;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UnregisterDeviceWorker_AssistedFactory extends WorkerAssistedFactory<UnregisterDeviceWorker> {}
