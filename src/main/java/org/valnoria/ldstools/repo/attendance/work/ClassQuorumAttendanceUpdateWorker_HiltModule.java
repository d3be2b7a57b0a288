/*
 * Declares no members and carries no code of its own.
 */
package org.valnoria.ldstools.repo.attendance.work;

public interface ClassQuorumAttendanceUpdateWorker_HiltModule {
}
