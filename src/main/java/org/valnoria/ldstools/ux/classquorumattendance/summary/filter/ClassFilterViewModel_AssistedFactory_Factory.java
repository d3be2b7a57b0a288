/*
 * Gives Dagger a Factory for ClassFilterViewModel_AssistedFactory. It stores the repository and
 * prefs providers and passes those provider objects unchanged into each new assisted factory, so
 * nothing is resolved until that factory's create is called. get builds a new instance every time.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary.filter;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;

public final class ClassFilterViewModel_AssistedFactory_Factory implements Factory<ClassFilterViewModel_AssistedFactory> {
  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public ClassFilterViewModel_AssistedFactory_Factory(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    this.classQuorumAttendanceRepositoryProvider = classQuorumAttendanceRepositoryProvider;
    this.userPrefsProvider = userPrefsProvider;
  }

  /**
   * Routes through newInstance so both construction paths share one body.
   */
  @Override
  public ClassFilterViewModel_AssistedFactory get() {
    return newInstance(classQuorumAttendanceRepositoryProvider, userPrefsProvider);
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static ClassFilterViewModel_AssistedFactory_Factory create(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepositoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new ClassFilterViewModel_AssistedFactory_Factory(classQuorumAttendanceRepositoryProvider, userPrefsProvider);
  }

  /**
   * Wraps the providers without calling get on them, so building the assisted factory never
   * triggers creation of a repository or prefs object.
   */
  public static ClassFilterViewModel_AssistedFactory newInstance(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository,
      Provider<UserPrefs> userPrefs) {
    return new ClassFilterViewModel_AssistedFactory(classQuorumAttendanceRepository, userPrefs);
  }
}
