/*
 * Registers the MinisteringInterviewUpdateWorker assisted factory in a multibound map keyed by the
 * worker's fully qualified class name, so a Hilt worker factory can look it up by that exact name.
 */
package org.valnoria.ldstools.work.ministering;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MinisteringInterviewUpdateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.ministering.MinisteringInterviewUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MinisteringInterviewUpdateWorker_AssistedFactory factory);
}
