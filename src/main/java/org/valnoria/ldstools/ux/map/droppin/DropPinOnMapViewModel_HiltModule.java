/*
 * Adds DropPinOnMapViewModel_AssistedFactory to Dagger's map of ViewModel assisted factories,
 * keyed by DropPinOnMapViewModel's fully qualified class name string.
 */
package org.valnoria.ldstools.ux.map.droppin;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DropPinOnMapViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.map.droppin.DropPinOnMapViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(DropPinOnMapViewModel_AssistedFactory factory);
}
