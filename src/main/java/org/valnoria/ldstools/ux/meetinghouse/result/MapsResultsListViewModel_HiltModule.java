/*
 * Binds MapsResultsListViewModel_AssistedFactory into a multibound map of view model factories
 * under the view model's fully qualified class name, which must stay in step with that class's
 * real name.
 */
package org.valnoria.ldstools.ux.meetinghouse.result;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MapsResultsListViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.meetinghouse.result.MapsResultsListViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MapsResultsListViewModel_AssistedFactory factory);
}
