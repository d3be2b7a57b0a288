/*
 * Binds UpdatePrinciplesViewModel_AssistedFactory into the multibound map of ViewModel assisted
 * factories, keyed by the view model's fully qualified class name. The key must match that name
 * exactly for the factory to be found.
 */
package org.valnoria.ldstools.ux.progressrecord.detail.principles;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UpdatePrinciplesViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.progressrecord.detail.principles.UpdatePrinciplesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(UpdatePrinciplesViewModel_AssistedFactory factory);
}
