/*
 * Adds MapTypePrefViewModel_AssistedFactory to Dagger's map of ViewModel assisted factories, keyed
 * by MapTypePrefViewModel's fully qualified class name string.
 */
package org.valnoria.ldstools.ux.meetinghouse;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MapTypePrefViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.meetinghouse.MapTypePrefViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MapTypePrefViewModel_AssistedFactory factory);
}
