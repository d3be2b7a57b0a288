/*
 * Builds ClassQuorumAttendanceDetailViewModel instances for Hilt's view model factory. It holds
 * providers for the application, the class quorum attendance repository, the individual repository
 * and user preferences. create resolves all four and passes them, followed by the
 * SavedStateHandle, to the view model's constructor.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail;

import android.app.Application;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;

public final class ClassQuorumAttendanceDetailViewModel_AssistedFactory implements ViewModelAssistedFactory<ClassQuorumAttendanceDetailViewModel> {
  private final Provider<Application> application;

  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository;

  private final Provider<IndividualRepository> individualRepository;

  private final Provider<UserPrefs> userPrefs;

  @Inject
  ClassQuorumAttendanceDetailViewModel_AssistedFactory(Provider<Application> application,
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository,
      Provider<IndividualRepository> individualRepository, Provider<UserPrefs> userPrefs) {
    this.application = application;
    this.classQuorumAttendanceRepository = classQuorumAttendanceRepository;
    this.individualRepository = individualRepository;
    this.userPrefs = userPrefs;
  }

  @Override
  public ClassQuorumAttendanceDetailViewModel create(SavedStateHandle arg0) {
    return new ClassQuorumAttendanceDetailViewModel(application.get(), classQuorumAttendanceRepository.get(), individualRepository.get(), userPrefs.get(), arg0);
  }
}
