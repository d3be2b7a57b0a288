/*
 * A dagger module that contributes the district assisted factory to a map of ViewModel factories
 * keyed by string.
 */
package org.valnoria.ldstools.ux.ministering.district;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MinisteringDistrictViewModel_HiltModule {
  /**
   * The key is the view model's fully qualified class name, so only a lookup with exactly that
   * string finds this factory.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.ministering.district.MinisteringDistrictViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      MinisteringDistrictViewModel_AssistedFactory factory);
}
