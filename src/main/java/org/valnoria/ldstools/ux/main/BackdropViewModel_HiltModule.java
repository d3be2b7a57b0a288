/*
 * Registers BackdropViewModel_AssistedFactory in Dagger's multibound map of ViewModel assisted
 * factories, keyed by the BackdropViewModel fully qualified class name string.
 */
package org.valnoria.ldstools.ux.main;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface BackdropViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.ldstools.ux.main.BackdropViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(BackdropViewModel_AssistedFactory factory);
}
