/*
 * Builds ClassQuorumAttendanceListUseCase objects from four providers: the attendance repository,
 * the use case that looks up an individual's photo reference, DateUtil and the Application. The
 * constructor stores the providers. get() resolves them in that fixed order and passes them to
 * newInstance, which calls the use case constructor. A fresh use case results from each get(),
 * since nothing is cached in this class.
 */
package org.valnoria.ldstools.ux.classquorumattendance;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.member.GetIndividualPhotoRefUseCase;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;
import org.valnoria.ldstools.util.DateUtil;

public final class ClassQuorumAttendanceListUseCase_Factory implements Factory<ClassQuorumAttendanceListUseCase> {
  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  private final Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * Holds the app-wide Application object, an ordinary dependency here, so the use case receives
   * the application context rather than an activity's.
   */
  private final Provider<Application> applicationProvider;

  public ClassQuorumAttendanceListUseCase_Factory(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Application> applicationProvider) {
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
    this.getIndividualPhotoRefUseCaseProvider = getIndividualPhotoRefUseCaseProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ClassQuorumAttendanceListUseCase get() {
    // The four providers are resolved left to right in the same order as the constructor
    // parameters; reordering them here without the constructor would mismatch types at compile
    // time.
    return newInstance(classQuorumAttendanceRepositoryProvider.get(), getIndividualPhotoRefUseCaseProvider.get(), dateUtilProvider.get(), applicationProvider.get());
  }

  public static ClassQuorumAttendanceListUseCase_Factory create(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<GetIndividualPhotoRefUseCase> getIndividualPhotoRefUseCaseProvider,
      Provider<DateUtil> dateUtilProvider, Provider<Application> applicationProvider) {
    return new ClassQuorumAttendanceListUseCase_Factory(classQuorumAttendanceRepositoryProvider, getIndividualPhotoRefUseCaseProvider, dateUtilProvider, applicationProvider);
  }

  /**
   * Builds the use case from already resolved dependencies: repository, photo lookup, date
   * utility, then application.
   */
  public static ClassQuorumAttendanceListUseCase newInstance(
      ClassQuorumAttendanceRepository classQuorumAttendanceRepository,
      GetIndividualPhotoRefUseCase getIndividualPhotoRefUseCase, DateUtil dateUtil,
      Application application) {
    return new ClassQuorumAttendanceListUseCase(classQuorumAttendanceRepository, getIndividualPhotoRefUseCase, dateUtil, application);
  }
}
