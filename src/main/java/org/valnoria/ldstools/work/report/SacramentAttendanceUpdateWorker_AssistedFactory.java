/*
 * Assisted factory contract that lets Hilt build SacramentAttendanceUpdateWorker from a context
 * and WorkerParameters.
 */
package org.valnoria.ldstools.work.report;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface SacramentAttendanceUpdateWorker_AssistedFactory extends WorkerAssistedFactory<SacramentAttendanceUpdateWorker> {
}
