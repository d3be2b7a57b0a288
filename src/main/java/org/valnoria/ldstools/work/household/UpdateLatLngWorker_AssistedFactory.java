/*
 * Declares the Dagger assisted factory that builds an UpdateLatLngWorker from a Context and
 * WorkerParameters.
 */
package org.valnoria.ldstools.work.household;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateLatLngWorker_AssistedFactory extends WorkerAssistedFactory<UpdateLatLngWorker> {
}
