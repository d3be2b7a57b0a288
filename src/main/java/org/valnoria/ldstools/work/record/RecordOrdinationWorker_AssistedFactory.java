/*
 * Declares the assisted factory type that produces a RecordOrdinationWorker from a Context and
 * WorkerParameters.
 */
package org.valnoria.ldstools.work.record;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface RecordOrdinationWorker_AssistedFactory extends WorkerAssistedFactory<RecordOrdinationWorker> {
}
