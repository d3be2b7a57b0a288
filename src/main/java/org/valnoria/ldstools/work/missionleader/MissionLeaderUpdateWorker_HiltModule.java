/*
 * Puts the worker's assisted factory into a map keyed by the worker's fully qualified class name,
 * so a job naming that class finds this factory.
 */
package org.valnoria.ldstools.work.missionleader;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MissionLeaderUpdateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.missionleader.MissionLeaderUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      MissionLeaderUpdateWorker_AssistedFactory factory);
}
