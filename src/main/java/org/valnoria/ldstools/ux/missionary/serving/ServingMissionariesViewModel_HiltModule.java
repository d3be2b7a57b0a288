/*
 * Registers the serving-missionaries assisted factory in a multibound map of
 * ViewModelAssistedFactory values keyed by string.
 */
package org.valnoria.ldstools.ux.missionary.serving;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ServingMissionariesViewModel_HiltModule {
  /**
   * The key must equal the view model's fully qualified class name, or looking up a factory by
   * that name finds none.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.missionary.serving.ServingMissionariesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      ServingMissionariesViewModel_AssistedFactory factory);
}
