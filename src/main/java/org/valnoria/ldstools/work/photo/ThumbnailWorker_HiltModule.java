/*
 * Registers ThumbnailWorker_AssistedFactory in a Dagger map of worker factories, keyed by the
 * string naming ThumbnailWorker's fully qualified class, so a lookup by that string finds this
 * factory.
 */
package org.valnoria.ldstools.work.photo;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ThumbnailWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.photo.ThumbnailWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ThumbnailWorker_AssistedFactory factory);
}
