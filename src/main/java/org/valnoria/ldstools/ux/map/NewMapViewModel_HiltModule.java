/*
 * Adds NewMapViewModel_AssistedFactory to Dagger's map of ViewModel assisted factories under a key
 * equal to NewMapViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.map;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface NewMapViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.map.NewMapViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NewMapViewModel_AssistedFactory factory);
}
