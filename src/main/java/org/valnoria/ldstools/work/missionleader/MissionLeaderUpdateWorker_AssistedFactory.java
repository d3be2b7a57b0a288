package org.valnoria.ldstools.work.missionleader;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * The Assisted Injection factory for {@link MissionLeaderUpdateWorker}.
 */
@AssistedFactory
public interface MissionLeaderUpdateWorker_AssistedFactory
        extends WorkerAssistedFactory<MissionLeaderUpdateWorker> {
}
