/*
 * Places the delete-photo worker's assisted factory in the string-keyed worker factory map under
 * the worker's fully qualified class name, used to find it at run time.
 */
package org.valnoria.ldstools.work.photo;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DeletePhotoWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.photo.DeletePhotoWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DeletePhotoWorker_AssistedFactory factory);
}
