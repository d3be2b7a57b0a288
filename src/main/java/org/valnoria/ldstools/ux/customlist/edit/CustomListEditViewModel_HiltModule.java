/*
 * Registers CustomListEditViewModel_AssistedFactory in a Dagger map of ViewModel assisted
 * factories. The entry is keyed by the ViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.customlist.edit;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CustomListEditViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.customlist.edit.CustomListEditViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      CustomListEditViewModel_AssistedFactory factory);
}
