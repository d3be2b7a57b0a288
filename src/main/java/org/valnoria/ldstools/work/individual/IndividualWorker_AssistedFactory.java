/*
 * Declares the Dagger assisted factory that builds an IndividualWorker from a Context and
 * WorkerParameters.
 */
package org.valnoria.ldstools.work.individual;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface IndividualWorker_AssistedFactory extends WorkerAssistedFactory<IndividualWorker> {
}
