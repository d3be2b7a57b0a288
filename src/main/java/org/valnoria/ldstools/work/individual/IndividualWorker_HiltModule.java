/*
 * Registers the IndividualWorker assisted factory in a multibound map keyed by the worker's fully
 * qualified class name, so a Hilt worker factory can find it by that name.
 */
package org.valnoria.ldstools.work.individual;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface IndividualWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.individual.IndividualWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(IndividualWorker_AssistedFactory factory);
}
