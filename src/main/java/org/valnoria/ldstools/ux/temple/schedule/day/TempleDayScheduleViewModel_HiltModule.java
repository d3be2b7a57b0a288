/*
 * Adds TempleDayScheduleViewModel_AssistedFactory to Dagger's string-keyed map of view model
 * assisted factories, with the view model's fully qualified class name as its key.
 */
package org.valnoria.ldstools.ux.temple.schedule.day;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TempleDayScheduleViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.temple.schedule.day.TempleDayScheduleViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      TempleDayScheduleViewModel_AssistedFactory factory);
}
