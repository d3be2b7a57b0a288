package org.valnoria.ldstools.ux.proxy.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * The map key must equal the view model's fully qualified class name. If it is renamed or moved,
 * the key has to change with it or the lookup fails.
 */
@dagger.Module
public interface ProxySearchViewModel_HiltModule {
  // Registers the factory in the view model factory map, keyed by class name
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.proxy.search.ProxySearchViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ProxySearchViewModel_AssistedFactory factory);
}
