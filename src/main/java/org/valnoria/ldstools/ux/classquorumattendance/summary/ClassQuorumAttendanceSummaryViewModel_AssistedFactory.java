/*
 * Builds ClassQuorumAttendanceSummaryViewModel instances on request. It holds providers rather
 * than values, so each create call resolves the application, repository and user preferences at
 * that moment.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;

public final class ClassQuorumAttendanceSummaryViewModel_AssistedFactory implements ViewModelAssistedFactory<ClassQuorumAttendanceSummaryViewModel> {
  private final Provider<Application> application;

  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository;

  private final Provider<UserPrefs> userPrefs;

  @Inject
  ClassQuorumAttendanceSummaryViewModel_AssistedFactory(Provider<Application> application,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository,
      Provider<UserPrefs> userPrefs) {
    this.application = application;
    this.classQuorumAttendanceRepository = classQuorumAttendanceRepository;
    this.userPrefs = userPrefs;
  }

  /**
   * Arguments must follow the view model constructor's order: application, repository, prefs.
   * Every call returns a new view model built from freshly resolved dependencies.
   */
  @Override
  public ClassQuorumAttendanceSummaryViewModel create(SavedStateHandle handle) {
    return new ClassQuorumAttendanceSummaryViewModel(application.get(), classQuorumAttendanceRepository.get(), userPrefs.get());
  }
}
