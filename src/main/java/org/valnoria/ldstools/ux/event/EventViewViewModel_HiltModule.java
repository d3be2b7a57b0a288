/*
 * Registers EventViewViewModel_AssistedFactory in the string-keyed ViewModelAssistedFactory map,
 * under EventViewViewModel's fully qualified class name.
 */
package org.valnoria.ldstools.ux.event;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface EventViewViewModel_HiltModule {
  /**
   * The key string must match EventViewViewModel's fully qualified name, because that string is
   * what locates this factory in the map.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.event.EventViewViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(EventViewViewModel_AssistedFactory factory);
}
