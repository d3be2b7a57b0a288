/*
 * Registers CustomListSelectionViewModel_AssistedFactory in a Dagger map of ViewModel assisted
 * factories. The entry is keyed by the ViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.customlist.selection;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CustomListSelectionViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.customlist.selection.CustomListSelectionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      CustomListSelectionViewModel_AssistedFactory factory);
}
