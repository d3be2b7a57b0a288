package org.valnoria.ldstools.work.photo;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * The Assisted Injection factory for {@link DeletePhotoWorker}.
 */
@AssistedFactory
public interface DeletePhotoWorker_AssistedFactory
        extends WorkerAssistedFactory<DeletePhotoWorker> {
}
