/*
 * Binds MapsWardDetailsViewModel_AssistedFactory into a multibound map of view model factories
 * under the view model's fully qualified class name, which must stay in step with that class's
 * real name.
 */
package org.valnoria.ldstools.ux.meetinghouse.ward;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MapsWardDetailsViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.meetinghouse.ward.MapsWardDetailsViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MapsWardDetailsViewModel_AssistedFactory factory);
}
