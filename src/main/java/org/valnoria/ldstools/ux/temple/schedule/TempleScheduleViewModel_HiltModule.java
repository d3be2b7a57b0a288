/*
 * Binds TempleScheduleViewModel_AssistedFactory into Dagger's map of view model assisted factories
 * under the view model's fully qualified class name, so the factory can be found by that string
 * key.
 */
package org.valnoria.ldstools.ux.temple.schedule;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TempleScheduleViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.temple.schedule.TempleScheduleViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TempleScheduleViewModel_AssistedFactory factory);
}
