/*
 * Adds SyncUnitSelectionViewModel_AssistedFactory to the Dagger map of ViewModel factories under
 * the view model's fully qualified class name.
 */
package org.valnoria.ldstools.ux.sync.unitselection;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncUnitSelectionViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(SyncUnitSelectionViewModel_AssistedFactory factory);
}
