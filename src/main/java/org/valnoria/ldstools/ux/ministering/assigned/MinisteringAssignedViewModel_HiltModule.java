/*
 * A dagger module that contributes the assisted factory to a map of ViewModel factories keyed by
 * string.
 */
package org.valnoria.ldstools.ux.ministering.assigned;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MinisteringAssignedViewModel_HiltModule {
  /**
   * The key is the view model's fully qualified class name, so a lookup with any other string will
   * not find this factory.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.ministering.assigned.MinisteringAssignedViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MinisteringAssignedViewModel_AssistedFactory factory);
}
