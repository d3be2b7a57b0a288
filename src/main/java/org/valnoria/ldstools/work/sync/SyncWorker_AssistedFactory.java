package org.valnoria.ldstools.work.sync;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * A factory for creating instances of type {@link SyncWorker} using Dagger's assisted injection.
 */
@SuppressWarnings("deprecation")
@AssistedFactory
public interface SyncWorker_AssistedFactory extends WorkerAssistedFactory<SyncWorker> {}
