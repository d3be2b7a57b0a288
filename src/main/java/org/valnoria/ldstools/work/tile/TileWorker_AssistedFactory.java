package org.valnoria.ldstools.work.tile;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * A factory for creating instances of type {@link TileWorker} using Dagger's assisted injection.
 */
@SuppressWarnings("deprecation")
@AssistedFactory
public interface TileWorker_AssistedFactory extends WorkerAssistedFactory<TileWorker> {}
