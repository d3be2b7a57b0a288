/*
 * Registers StartupViewModel_AssistedFactory in a string-keyed map of view model assisted
 * factories; lookups must use exactly the fully qualified class name given as the key.
 */
package org.valnoria.ldstools.ux.startup;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface StartupViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.startup.StartupViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(StartupViewModel_AssistedFactory factory);
}
