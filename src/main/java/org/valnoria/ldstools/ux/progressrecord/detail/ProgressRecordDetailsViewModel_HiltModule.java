/*
 * Puts ProgressRecordDetailsViewModel_AssistedFactory into Dagger's map of ViewModel factories,
 * keyed by the ViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.progressrecord.detail;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ProgressRecordDetailsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.progressrecord.detail.ProgressRecordDetailsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ProgressRecordDetailsViewModel_AssistedFactory factory);
}
