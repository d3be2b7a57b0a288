/*
 * Creates ClassFilterViewModel instances, resolving the repository and user preferences from
 * providers on each create call.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary.filter;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;

public final class ClassFilterViewModel_AssistedFactory implements ViewModelAssistedFactory<ClassFilterViewModel> {
  private final Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository;

  private final Provider<UserPrefs> userPrefs;

  @Inject
  ClassFilterViewModel_AssistedFactory(
      Provider<ClassQuorumAttendanceRepository> classQuorumAttendanceRepository,
      Provider<UserPrefs> userPrefs) {
    this.classQuorumAttendanceRepository = classQuorumAttendanceRepository;
    this.userPrefs = userPrefs;
  }

  /**
   * The SavedStateHandle comes from the caller rather than from Dagger and is handed to the view
   * model unchanged. Argument order must match ClassFilterViewModel's constructor: repository,
   * prefs, handle.
   */
  @Override
  public ClassFilterViewModel create(SavedStateHandle handle) {
    return new ClassFilterViewModel(classQuorumAttendanceRepository.get(), userPrefs.get(), handle);
  }
}
