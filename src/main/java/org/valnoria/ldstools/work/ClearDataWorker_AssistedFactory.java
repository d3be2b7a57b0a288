/*
 * Declares the assisted factory that builds ClearDataWorker from a Context and WorkerParameters
 * supplied at run time.
 */
package org.valnoria.ldstools.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ClearDataWorker_AssistedFactory extends WorkerAssistedFactory<ClearDataWorker> {
}
