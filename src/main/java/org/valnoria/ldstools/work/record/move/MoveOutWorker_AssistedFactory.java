/*
 * Assisted factory contract that lets Hilt build MoveOutWorker from a context and
 * WorkerParameters.
 */
package org.valnoria.ldstools.work.record.move;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MoveOutWorker_AssistedFactory extends WorkerAssistedFactory<MoveOutWorker> {
}
