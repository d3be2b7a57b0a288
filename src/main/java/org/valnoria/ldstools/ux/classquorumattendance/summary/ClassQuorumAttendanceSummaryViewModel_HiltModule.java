/*
 * Registers the summary view model's assisted factory in Dagger's string-keyed map of ViewModel
 * factories, keyed by the view model's fully qualified class name.
 */
package org.valnoria.ldstools.ux.classquorumattendance.summary;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ClassQuorumAttendanceSummaryViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.classquorumattendance.summary.ClassQuorumAttendanceSummaryViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ClassQuorumAttendanceSummaryViewModel_AssistedFactory factory);
}
