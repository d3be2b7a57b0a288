/*
 * Creates ThumbnailWorker instances through Hilt's WorkerAssistedFactory contract: repository and
 * prefs providers are injected once, while Context and WorkerParameters arrive with each create
 * call.
 */
package org.valnoria.ldstools.work.photo;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.WorkerParameters;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.photo.PhotoRepository;
import org.valnoria.ldstools.prefs.Prefs;

public final class ThumbnailWorker_AssistedFactory implements WorkerAssistedFactory<ThumbnailWorker> {
  private final Provider<PhotoRepository> photoRepository;

  private final Provider<Prefs> prefs;

  @Inject
  ThumbnailWorker_AssistedFactory(Provider<PhotoRepository> photoRepository,
      Provider<Prefs> prefs) {
    this.photoRepository = photoRepository;
    this.prefs = prefs;
  }

  @Override
  public ThumbnailWorker create(Context appContext, WorkerParameters params) {
    // Both providers are resolved here, once per worker, so each worker gets whatever instances
    // they return at that moment.
    return new ThumbnailWorker(appContext, params, photoRepository.get(), prefs.get());
  }
}
