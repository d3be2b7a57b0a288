/*
 * Declares the factory type that builds a PrayerRollWorker from an app context and worker
 * parameters.
 */
package org.valnoria.ldstools.work.prayerroll;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface PrayerRollWorker_AssistedFactory extends WorkerAssistedFactory<PrayerRollWorker> {}
