/*
 * Declares the assisted factory that builds FeatureConfigUpdateWorker from a Context and
 * WorkerParameters given at run time.
 */
package org.valnoria.ldstools.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FeatureConfigUpdateWorker_AssistedFactory extends WorkerAssistedFactory<FeatureConfigUpdateWorker> {
}
