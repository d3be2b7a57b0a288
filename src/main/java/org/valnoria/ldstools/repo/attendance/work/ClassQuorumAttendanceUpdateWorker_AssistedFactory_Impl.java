/*
 * Forwards each create(context, parameters) call to ClassQuorumAttendanceUpdateWorker_Factory,
 * which adds the repository, config and scheduler.
 */
package org.valnoria.ldstools.repo.attendance.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public final class ClassQuorumAttendanceUpdateWorker_AssistedFactory_Impl implements ClassQuorumAttendanceUpdateWorker_AssistedFactory {
  private final ClassQuorumAttendanceUpdateWorker_Factory delegateFactory;

  ClassQuorumAttendanceUpdateWorker_AssistedFactory_Impl(
      ClassQuorumAttendanceUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The declared return type is the broader ListenableWorker, but the delegate's get always yields
   * a ClassQuorumAttendanceUpdateWorker.
   */
  @Override
  public final ListenableWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }
}
