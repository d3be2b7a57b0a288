/*
 * Declares an assisted factory that builds CustomListSyncWorker from a context and worker
 * parameters.
 */
package org.valnoria.ldstools.work.customlist;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CustomListSyncWorker_AssistedFactory extends WorkerAssistedFactory<CustomListSyncWorker> {
}
