package org.valnoria.ldstools.work.blacklist;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Allows Hilt to automatically inject this Factory into the Application class.
 */
@AssistedFactory
public interface CheckBlacklistWorker_AssistedFactory extends WorkerAssistedFactory<org.valnoria.ldstools.work.blacklist.CheckBlacklistWorker> {
}
