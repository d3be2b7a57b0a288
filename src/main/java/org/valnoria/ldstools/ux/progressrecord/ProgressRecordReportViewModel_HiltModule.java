/*
 * Puts ProgressRecordReportViewModel_AssistedFactory into Dagger's map of ViewModel factories,
 * keyed by the ViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.progressrecord;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProgressRecordReportViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.progressrecord.ProgressRecordReportViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ProgressRecordReportViewModel_AssistedFactory factory);
}
