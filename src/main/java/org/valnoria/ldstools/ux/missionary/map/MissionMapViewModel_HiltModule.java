/*
 * Registers the MissionMapViewModel assisted factory in a Dagger map of ViewModel factories, keyed
 * by the ViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.missionary.map;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MissionMapViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.missionary.map.MissionMapViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MissionMapViewModel_AssistedFactory factory);
}
