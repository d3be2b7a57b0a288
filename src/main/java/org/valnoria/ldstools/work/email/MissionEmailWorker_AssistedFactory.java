/*
 * Declares the assisted factory that turns a runtime Context and WorkerParameters into a
 * MissionEmailWorker.
 */
package org.valnoria.ldstools.work.email;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface MissionEmailWorker_AssistedFactory extends WorkerAssistedFactory<MissionEmailWorker> {
}
