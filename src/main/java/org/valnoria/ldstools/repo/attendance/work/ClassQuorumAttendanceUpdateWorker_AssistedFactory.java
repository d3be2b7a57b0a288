/*
 * Ties WorkerAssistedFactory to ClassQuorumAttendanceUpdateWorker and declares no methods of its
 * own.
 */
package org.valnoria.ldstools.repo.attendance.work;

import androidx.hilt.work.WorkerAssistedFactory;

public interface ClassQuorumAttendanceUpdateWorker_AssistedFactory extends WorkerAssistedFactory<ClassQuorumAttendanceUpdateWorker> {
}
