/*
 * Declares an assisted factory that builds DigitalRecommendUpdateWorker from a context and worker
 * parameters.
 */
package org.valnoria.ldstools.work.digitalrecommend;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DigitalRecommendUpdateWorker_AssistedFactory extends WorkerAssistedFactory<DigitalRecommendUpdateWorker> {
}
