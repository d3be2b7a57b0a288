/*
 * Builds ClassQuorumAttendanceFilterUseCase objects that depend on one
 * ClassQuorumAttendanceRepository. The constructor stores the provider. get() resolves it and
 * passes it to newInstance, the single place where the use case constructor is called. create()
 * offers the same construction as a static method.
 */
package org.valnoria.ldstools.ux.classquorumattendance;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;

public final class ClassQuorumAttendanceFilterUseCase_Factory implements Factory<ClassQuorumAttendanceFilterUseCase> {
  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  public ClassQuorumAttendanceFilterUseCase_Factory(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider) {
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
  }

  @Override
  public ClassQuorumAttendanceFilterUseCase get() {
    // The repository provider is asked on every call, so each new use case gets whatever the
    // provider returns then.
    return newInstance(classQuorumAttendanceRepositoryProvider.get());
  }

  public static ClassQuorumAttendanceFilterUseCase_Factory create(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider) {
    return new ClassQuorumAttendanceFilterUseCase_Factory(classQuorumAttendanceRepositoryProvider);
  }

  /**
   * Builds the use case directly when the repository is already in hand, skipping the provider.
   */
  public static ClassQuorumAttendanceFilterUseCase newInstance(
      ClassQuorumAttendanceRepository classQuorumAttendanceRepository) {
    return new ClassQuorumAttendanceFilterUseCase(classQuorumAttendanceRepository);
  }
}
