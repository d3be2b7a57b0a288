/*
 * Implements the ClassQuorumAttendanceUpdateWorker assisted factory by delegating each create call
 * to a ClassQuorumAttendanceUpdateWorker_Factory, which fills in the repository and config. The
 * static methods wrap one implementation in a provider that always returns it. The graph uses that
 * provider to satisfy the assisted factory type.
 */
package org.valnoria.ldstools.work.report;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ClassQuorumAttendanceUpdateWorker_AssistedFactory_Impl implements ClassQuorumAttendanceUpdateWorker_AssistedFactory {
  /**
   * The single delegate holds the dependency providers, so this class only routes calls and keeps
   * no state of its own.
   */
  private final ClassQuorumAttendanceUpdateWorker_Factory delegateFactory;

  ClassQuorumAttendanceUpdateWorker_AssistedFactory_Impl(
      ClassQuorumAttendanceUpdateWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClassQuorumAttendanceUpdateWorker create(Context appContext, WorkerParameters workerParams) {
    // The context and WorkerParameters come from WorkManager for each run, and the delegate
    // resolves the remaining dependencies.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<ClassQuorumAttendanceUpdateWorker_AssistedFactory> create(
      ClassQuorumAttendanceUpdateWorker_Factory delegateFactory) {
    // InstanceFactory wraps this one instance, so every get on the returned provider yields the
    // same factory object.
    return InstanceFactory.create(new ClassQuorumAttendanceUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same behaviour as create, returning the dagger.internal.Provider type instead.
   */
  public static dagger.internal.Provider<ClassQuorumAttendanceUpdateWorker_AssistedFactory> createFactoryProvider(
      ClassQuorumAttendanceUpdateWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ClassQuorumAttendanceUpdateWorker_AssistedFactory_Impl(delegateFactory));
  }
}
