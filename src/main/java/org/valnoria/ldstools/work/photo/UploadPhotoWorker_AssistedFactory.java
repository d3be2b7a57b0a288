package org.valnoria.ldstools.work.photo;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * The Assisted Injection factory for {@link UploadPhotoWorker}.
 */
@AssistedFactory
public interface UploadPhotoWorker_AssistedFactory
        extends WorkerAssistedFactory<UploadPhotoWorker> {
}
