/*
 * Supplies Dagger with ClassQuorumAttendanceDetailViewModel_AssistedFactory instances. It stores
 * the four providers given to its constructor, and get forwards them unchanged through
 * newInstance. As a result, no dependency is resolved until the assisted factory's create runs.
 * The static create is a shortcut to this class's constructor.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

public final class ClassQuorumAttendanceDetailViewModel_AssistedFactory_Factory implements Factory<ClassQuorumAttendanceDetailViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public ClassQuorumAttendanceDetailViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public ClassQuorumAttendanceDetailViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, classQuorumAttendanceRepositoryProvider, individualRepositoryProvider, userPrefsProvider);
  }

  /**
   * Takes the same four providers in the same order as the constructor and stores them for later
   * get calls.
   */
  public static ClassQuorumAttendanceDetailViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new ClassQuorumAttendanceDetailViewModel_AssistedFactory_Factory(applicationProvider, classQuorumAttendanceRepositoryProvider, individualRepositoryProvider, userPrefsProvider);
  }

  /**
   * Lets callers build the assisted factory from providers without going through this supplier.
   * The providers are passed along as they are, not resolved.
   */
  public static ClassQuorumAttendanceDetailViewModel_AssistedFactory newInstance(
      Provider<Application> application,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository,
      Provider<IndividualRepository> individualRepository, Provider<UserPrefs> userPrefs) {
    return new ClassQuorumAttendanceDetailViewModel_AssistedFactory(application, classQuorumAttendanceRepository, individualRepository, userPrefs);
  }
}
