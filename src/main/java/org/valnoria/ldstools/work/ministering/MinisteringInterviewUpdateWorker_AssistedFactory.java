/*
 * Declares the Dagger assisted factory that creates a MinisteringInterviewUpdateWorker from a
 * Context and WorkerParameters.
 */
package org.valnoria.ldstools.work.ministering;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MinisteringInterviewUpdateWorker_AssistedFactory extends WorkerAssistedFactory<MinisteringInterviewUpdateWorker> {
}
