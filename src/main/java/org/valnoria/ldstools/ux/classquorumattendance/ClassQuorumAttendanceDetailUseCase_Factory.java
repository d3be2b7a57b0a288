/*
 * Builds ClassQuorumAttendanceDetailUseCase objects from a provider of
 * ClassQuorumAttendanceRepository and a provider of DateUtil. get() resolves the repository first,
 * then the date utility, and passes both to newInstance, which calls the constructor. No result is
 * cached, so every get() gives a new use case.
 */
package org.valnoria.ldstools.ux.classquorumattendance;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class ClassQuorumAttendanceDetailUseCase_Factory implements Factory<ClassQuorumAttendanceDetailUseCase> {
  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public ClassQuorumAttendanceDetailUseCase_Factory(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public ClassQuorumAttendanceDetailUseCase get() {
    // Dependencies are fetched at call time; the factory itself holds only providers.
    return newInstance(classQuorumAttendanceRepositoryProvider.get(), dateUtilProvider.get());
  }

  public static ClassQuorumAttendanceDetailUseCase_Factory create(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new ClassQuorumAttendanceDetailUseCase_Factory(classQuorumAttendanceRepositoryProvider, dateUtilProvider);
  }

  /**
   * Direct construction from resolved dependencies; the repository must come before the date
   * utility to match the constructor.
   */
  public static ClassQuorumAttendanceDetailUseCase newInstance(
      ClassQuorumAttendanceRepository classQuorumAttendanceRepository, DateUtil dateUtil) {
    return new ClassQuorumAttendanceDetailUseCase(classQuorumAttendanceRepository, dateUtil);
  }
}
