package org.valnoria.ldstools.ux.proxy.recent;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The map key must match the view model's fully qualified class name exactly. If the class is
 * renamed or moved without updating the key, the lookup for it fails.
 */
@dagger.Module
public interface RecentAdditionalUnitViewModel_HiltModule {
  // Registers the factory in the view model factory map, keyed by class name
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.proxy.recent.RecentAdditionalUnitViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      RecentAdditionalUnitViewModel_AssistedFactory factory);
}
