/*
 * Supplies ClassQuorumAttendanceSummaryViewModel_AssistedFactory objects to Dagger as a Factory.
 * It keeps the three providers it was built with and passes those same provider objects, not
 * resolved values, into each new assisted factory. Resolution of the application, repository and
 * prefs therefore waits until that factory's create runs. get returns a new assisted factory on
 * every call.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;

public final class ClassQuorumAttendanceSummaryViewModel_AssistedFactory_Factory implements Factory<ClassQuorumAttendanceSummaryViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public ClassQuorumAttendanceSummaryViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Delegates to newInstance so construction is the same whether a caller goes through get or
   * through the static newInstance.
   */
  @Override
  public ClassQuorumAttendanceSummaryViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, classQuorumAttendanceRepositoryProvider, userPrefsProvider);
  }

  /**
   * Static counterpart of the public constructor, taking the same three providers in the same
   * order.
   */
  public static ClassQuorumAttendanceSummaryViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new ClassQuorumAttendanceSummaryViewModel_AssistedFactory_Factory(applicationProvider, classQuorumAttendanceRepositoryProvider, userPrefsProvider);
  }

  /**
   * Passes the providers through unchanged; nothing is resolved here, so a missing binding only
   * shows up later, when create is called on the result.
   */
  public static ClassQuorumAttendanceSummaryViewModel_AssistedFactory newInstance(
      Provider<Application> application,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository,
      Provider<UserPrefs> userPrefs) {
    return new ClassQuorumAttendanceSummaryViewModel_AssistedFactory(application, classQuorumAttendanceRepository, userPrefs);
  }
}
