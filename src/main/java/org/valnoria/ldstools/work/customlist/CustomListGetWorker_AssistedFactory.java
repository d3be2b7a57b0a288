/*
 * Declares an assisted factory that builds CustomListGetWorker from a context and worker
 * parameters.
 */
package org.valnoria.ldstools.work.customlist;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CustomListGetWorker_AssistedFactory extends WorkerAssistedFactory<CustomListGetWorker> {
}
