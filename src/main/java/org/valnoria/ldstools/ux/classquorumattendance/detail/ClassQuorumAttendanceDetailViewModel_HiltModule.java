/*
 * Registers ClassQuorumAttendanceDetailViewModel_AssistedFactory in Dagger's multibound map of
 * view model factories. The entry is keyed by the view model's fully qualified class name, which
 * must stay in step with that class's actual name.
 */
package org.valnoria.ldstools.ux.classquorumattendance.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ClassQuorumAttendanceDetailViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.classquorumattendance.detail.ClassQuorumAttendanceDetailViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ClassQuorumAttendanceDetailViewModel_AssistedFactory factory);
}
