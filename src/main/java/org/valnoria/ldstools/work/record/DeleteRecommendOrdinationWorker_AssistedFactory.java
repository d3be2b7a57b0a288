/*
 * Declares the assisted factory type that builds a DeleteRecommendOrdinationWorker from a Context
 * and WorkerParameters.
 */
package org.valnoria.ldstools.work.record;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DeleteRecommendOrdinationWorker_AssistedFactory extends WorkerAssistedFactory<DeleteRecommendOrdinationWorker> {
}
