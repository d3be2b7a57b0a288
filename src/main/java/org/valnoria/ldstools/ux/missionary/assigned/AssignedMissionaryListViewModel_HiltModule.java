/*
 * Adds the AssignedMissionaryListViewModel assisted factory to a Dagger map of ViewModel
 * factories, keyed by the ViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.missionary.assigned;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AssignedMissionaryListViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionaryListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      AssignedMissionaryListViewModel_AssistedFactory factory);
}
