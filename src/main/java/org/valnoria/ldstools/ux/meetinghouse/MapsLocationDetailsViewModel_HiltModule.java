/*
 * Adds MapsLocationDetailsViewModel_AssistedFactory to Dagger's map of ViewModel assisted
 * factories, keyed by MapsLocationDetailsViewModel's fully qualified class name string; @Binds
 * makes the factory itself the map value.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MapsLocationDetailsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.meetinghouse.MapsLocationDetailsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MapsLocationDetailsViewModel_AssistedFactory factory);
}
