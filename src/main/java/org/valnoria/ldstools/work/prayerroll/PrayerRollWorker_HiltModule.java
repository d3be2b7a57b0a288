/*
 * Registers the PrayerRollWorker assisted factory in a map of worker factories keyed by the
 * worker's fully qualified class name.
 */
package org.valnoria.ldstools.work.prayerroll;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PrayerRollWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.work.prayerroll.PrayerRollWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(PrayerRollWorker_AssistedFactory factory);
}
