/*
 * Binds ProgressRecordSacramentAttendanceViewModel_AssistedFactory into the multibound map of
 * ViewModel assisted factories under the view model's fully qualified class name. Lookup fails
 * unless this key string exactly matches that class name.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.sacrament;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProgressRecordSacramentAttendanceViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.progressrecord.detail.sacrament.ProgressRecordSacramentAttendanceViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ProgressRecordSacramentAttendanceViewModel_AssistedFactory factory);
}
