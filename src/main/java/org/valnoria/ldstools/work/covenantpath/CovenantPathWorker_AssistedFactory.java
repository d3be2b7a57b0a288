/*
 * Declares an assisted factory that builds CovenantPathWorker from a context and worker
 * parameters.
 */
package org.valnoria.ldstools.work.covenantpath;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CovenantPathWorker_AssistedFactory extends WorkerAssistedFactory<CovenantPathWorker> {
}
