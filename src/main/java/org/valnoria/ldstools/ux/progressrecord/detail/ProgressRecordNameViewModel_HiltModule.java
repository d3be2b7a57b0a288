/*
 * Puts ProgressRecordNameViewModel_AssistedFactory into Dagger's map of ViewModel factories, keyed
 * by the ViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.progressrecord.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProgressRecordNameViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordNameViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ProgressRecordNameViewModel_AssistedFactory factory);
}
